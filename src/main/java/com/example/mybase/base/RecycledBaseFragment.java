package com.example.mybase.base;

/**
 * 视频翻页里用的 Fragment 基类，行为与 BaseFragment 相同。
 */
public abstract class RecycledBaseFragment extends BaseFragment {
}
