/*
 * Serializable holder of a url, id, type, title and name, each set once through the constructor.
 */
package com.dy.yzjs.ui.home.data;

import java.io.Serializable;

public class ThirdData implements Serializable {
    public String url;//跳转地址

    public String id;//商品id
    public String type;//类型
    public String title;//商品名称
    public String name;

    /**
     * Arguments are assigned by position, and since all five are strings, swapping id and title
     * still compiles and stores them in the wrong fields.
     */
    public ThirdData(String url,String  id,String type,String title,String name){
        this.url=url;
        this.id=id;
        this.type=type;
        this.title=title;
        this.name=name;
    };

}
