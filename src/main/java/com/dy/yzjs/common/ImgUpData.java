/*
 * Upload response whose info is itself an ImgUpData, so the path is read through
 * getInfo().getImage().
 */
package com.dy.yzjs.common;

/**
 * 上传图片的返回：info.image 是图片在服务器上的地址
 */
public class ImgUpData extends BaseData<ImgUpData> {
    private String image;

    public String getImage() {
        return image;
    }
}
