/*
 * Serializable value carrying a start index, address list and delete flag to the gallery screen;
 * every constructor ends in the List one.
 */
package com.example.mybase.utils.PhotoGallery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 看大图：从第 position 张开始浏览 urls（网址或本地路径）
 */
public class PhotoGalleryData implements Serializable {
    /**
     * 预览时可删除图片（调用方都传 false）
     */
    public boolean canDelete;
    public int position;
    public ArrayList<String> urls;

    public PhotoGalleryData(int position, List<String> urls) {
        this(false, position, urls);
    }

    public PhotoGalleryData(boolean canDelete, int position, List<String> urls) {
        this.canDelete = canDelete;
        this.position = position;
        // The copy stops later changes to the caller's list from reaching the gallery.
        this.urls = new ArrayList<>(urls);
    }

    public PhotoGalleryData(boolean canDelete, int position, String[] urls) {
        this(canDelete, position, Arrays.asList(urls));
    }
}
