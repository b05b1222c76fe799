/*
 * Shows a list of strings that can be narrowed by substring search. setAll keeps a reference to
 * the full list and copies its entries into data, the list the adapter actually displays. The
 * Filter from getFilter searches the full list in performFiltering, and publishResults refills
 * data from the matches. setAll must run before the first getFilter call, because the filter reads
 * the full list only when it is created.
 */
package app.auto.runner.base.widget.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.aliang.auto.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter implements Filterable {

    ArrayList<String> all;
    /**
     * Rows currently shown; starts empty, so getCount is 0 until setAll or a filter result fills
     * it.
     */
    ArrayList<String> data = new ArrayList<String>();

    /**
     * The raw List is cast to ArrayList, so passing another List type throws ClassCastException; a
     * second call appends to data instead of replacing it.
     */
    public FilterAdapter setAll(List data) {
        this.all = (ArrayList<String>) data;
        this.data.addAll(data);
        return this;
    }

    @Override
    public int getCount() {

        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_string_item, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.name);
        title.setText((String) getItem(position));
        return convertView;
    }


    DataFilter filter;

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new DataFilter();
            filter.setAll(all);
        }
        return filter;
    }

    private class DataFilter extends Filter {
        private List<String> allData;

        public void setAll(List<String> all) {
            allData = all;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            Filter.FilterResults results = new Filter.FilterResults();
            List<String> filterData = new ArrayList<String>();
            // A null constraint yields an empty result and clears the display, while an empty
            // string matches every entry because contains("") is always true.
            if (constraint == null) {
                results.values = filterData;
                results.count = filterData.size();
                return results;
            }

            for (int i = 0; i < allData.size(); i++) {

                // Matching is case-sensitive: the constraint "App" matches "MyApp" but not
                // "myapp".
                if (allData.get(i).contains(constraint.toString())) {
                    filterData.add(allData.get(i));
                }
            }

            results.values = filterData;
            results.count = filterData.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            List<String> filterData = (List<String>) results.values;
            if (data == null) {
                data = new ArrayList<String>();
            }
            // Clearing first makes the new matches replace the old rows instead of being appended
            // to them.
            if (data.size() > 0) {
                data.clear();
            }
            if (filterData != null && filterData.size() > 0) {
                for (String str : filterData) {
                    data.add(str);
                    notifyDataSetChanged();
                }
            }
            notifyDataSetChanged();

        }
    }

}
