/*
 * Pages emoji for a banner-style `RecyclerView`. Each element of `pageData` is itself a list of
 * `EmojiData` forming one page. Binding a page creates an `ItemEmojiAdapter` for that page's inner
 * grid. Tapping an emoji passes its `image` to the click callback. Both setters return `this` so
 * they can be chained.
 */
package com.dy.yzjs.ui.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.EmojiData;
import com.dy.yzjs.ui.live.window.CustomEditTextEmojiPopup2;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageAdapter extends RecyclerView.Adapter {

    /**
     * The list starts empty, so `getItemCount` is 0 until `setPageData` is called. The list passed
     * in is kept as given.
     */
    List pageData = new ArrayList();
    private CustomEditTextEmojiPopup2.BannerViewHolder.HolderItemCilck click;

    public EmojiPageAdapter setPageData(List pageData) {
        this.pageData = pageData;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmojiPageAdapter.EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView rv_emoji = holder.itemView.findViewById(R.id.rv_emoji);
        // Elements must be `List`s. Any other element type fails this cast at bind time.
        List datas = (List) pageData.get(position);
        ItemEmojiAdapter emojiAdapter = new ItemEmojiAdapter(R.layout.item_emoji_img);
        rv_emoji.setAdapter(emojiAdapter);
        // The listener dereferences `click`, so `setClick` must be called before the user can tap
        // an emoji. The tapped item is read from the inner adapter's data, not from `datas`.
        emojiAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            click.addEmoji(emojiAdapter.getData().get(i).image);
        });
        emojiAdapter.setNewData(datas);
    }

    public EmojiPageAdapter setClick(CustomEditTextEmojiPopup2.BannerViewHolder.HolderItemCilck click) {
        this.click = click;
        return this;
    }

    @Override
    public int getItemCount() {
        return pageData.size();
    }


    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
