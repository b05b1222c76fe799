package com.dy.yzjs;

//App 内的网页/富文本页（如店铺协议），同 mybase 的 BaseWebViewActivity
public class BaseWebViewActivity extends com.example.mybase.base.BaseWebViewActivity {
}
