/*
 * Backs a dropdown list with strings narrowed by a case-insensitive substring match. setAll stores
 * the full list and copies it into data, which is the list the rows read from. getFilter builds
 * one DataFilter on its first call and hands it that full list, so setAll must run before the
 * first getFilter. Each filtering pass builds a fresh list of matches from the full list, and
 * publishResults replaces the contents of data with it.
 */
package com.dy.yzjs.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dy.yzjs.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter implements Filterable {
    /*
     * 数据源
     */
    ArrayList<String> data = new ArrayList<>();
    /*
     * 过滤器
     */
    DataFilter filter;
    /*
     * 所有数据
     */
    ArrayList<String> all;

    /*
     * 指定所有数据的来源，用于过滤
     */
    public FilterAdapter setAll(List all) {
        // Keeps the caller's list itself as the filtering reference; it must really be an
        // ArrayList or this cast throws.
        this.all = (ArrayList<String>) all;
        // Every item shows before any filtering because data starts as the whole list; a second
        // setAll call appends the list again.
        data.addAll(all);
        return this;
    }

    /*
     * 数据源大小
     */
    @Override
    public int getCount() {
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /*
     * 展示数据
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates a row only when no recycled view is passed in; a reused view keeps its
            // layout and only its text is reset.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.auto_string_item_bg, null);
        }
        TextView tv = view.findViewById(R.id.name);
        tv.setText((String) getItem(i));
        return view;
    }

    /*
     * 返回一个过滤器来开启过滤功能
     */
    @Override
    public Filter getFilter() {
        // The filter is created once and takes the full list as it stood then; a later setAll with
        // a different list does not reach an existing filter.
        if (filter == null) {
            filter = new DataFilter();
            filter.setAll(all);
        }
        return filter;
    }

    /*
     * 过滤器的内部类
     */
    private class DataFilter extends Filter {
        private List allData;

        public DataFilter() {
        }

        /*
         * 设置所有数据来源，此方法仅仅用于过滤时设置数据参考
         */
        public void setAll(List all) {
            this.allData = all;
        }

        /*
         * charSequence表示输入的文字
         * 下面的方法表示过滤方式：不区分大小写的包含匹配
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // Starts empty, so a null input yields no matches rather than the whole list.
            List data = new ArrayList();
            //判断输入的是否为空，不为空执行过滤算法
            if (charSequence != null) {
                for (int i = 0; i < allData.size(); i++) {
                    // Both sides are lower-cased before contains, so input "ab" matches "xAbc"; an
                    // empty input matches every item.
                    if (allData.get(i).toString().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        //只添加匹配的数据
                        data.add(allData.get(i).toString());
                    }
                }
                filterResults.values = data;
                filterResults.count = data.size();
            } else {
                filterResults.values = data;
                filterResults.count = data.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            //获得过滤之后的数据
            List d = (List) filterResults.values;
            if (data == null)
                data = new ArrayList<>();
            // The shown list is emptied before matches are copied in, so when nothing matches it
            // stays empty.
            if (data.size() > 0) {
                data.clear();
                notifyDataSetChanged();
            }
            if (d != null && d.size() > 0) {
                //遍历查询的数据
                for (Object s : d) {
                    data.add(s.toString());
                    // The adapter is notified once for each match as it is added.
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void demo() {

    }
}
