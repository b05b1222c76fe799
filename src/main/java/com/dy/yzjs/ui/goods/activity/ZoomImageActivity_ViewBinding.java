/*
 * Binds the PhotoView with id photo_view into ZoomImageActivity's photoView field, throwing if the
 * layout lacks it or it has another class, and clears that field on unbind.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.luck.picture.lib.photoview.PhotoView;

public class ZoomImageActivity_ViewBinding implements Unbinder {
    private ZoomImageActivity target;

    public ZoomImageActivity_ViewBinding(ZoomImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZoomImageActivity_ViewBinding(ZoomImageActivity target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ZoomImageActivity target = this.target;
        // unbind may run once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
    }
}
