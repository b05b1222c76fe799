/*
 * Binds the fragment's RecyclerView field to the view with id rv_part_classify and clears it on
 * unbind; findRequiredViewAsType fails if that view is missing or has another type.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class GuessLikeFragment_ViewBinding implements Unbinder {
    private GuessLikeFragment target;

    public GuessLikeFragment_ViewBinding(GuessLikeFragment target, View source) {
        this.target = target;

        target.recyclerViewGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_part_classify, "field 'recyclerViewGuessLike'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuessLikeFragment target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewGuessLike = null;
    }
}
