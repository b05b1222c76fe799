/*
 * Backs an ExpandableListView with a list of group titles and a parallel list of child string
 * lists, where entry i of the child list holds the rows under group i. Group and child rows are
 * inflated from layout resources only when no recycled view is offered, and their text is set
 * again on every bind. Clicking a group row expands that group and collapses all the others, so
 * clicks leave at most one group open. Clicking a child's text shows that text in a short toast.
 */
package app.auto.runner.base.widget.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliang.auto.R;

import java.util.ArrayList;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<String> mGroup;
    /**
     * Must hold at least as many inner lists as mGroup has titles, because getChildrenCount,
     * getChild and getChildView index it by group position; a missing entry throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<ArrayList<String>> mItemList;
    private final LayoutInflater mInflater;

    public ExpandableAdapter(Context mContext, ArrayList<String> mGroup, ArrayList<ArrayList<String>> mItemList) {
        this.mContext = mContext;
        this.mGroup = mGroup;
        this.mItemList = mItemList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mItemList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mItemList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only unique within one group: the first child of group 0 and the first child of
        // group 2 both get id 0, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.expandable_group, parent, false);

        }
        String mTitle = mGroup.get(groupPosition);
        // Expand the clicked group and collapse all others
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0; i<getGroupCount();i++) {
                    if (i == groupPosition) {
                        ((ExpandableListView)parent).expandGroup(i,true);
                    } else {
                        ((ExpandableListView)parent).collapseGroup(i);
                    }
                }
            }
        });
        TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_group);
        tvGroup.setText(mTitle);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String child = mItemList.get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.expandable_item, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        // As with groups, the listener is replaced on each bind so a recycled row toasts its
        // current child string.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,child, Toast.LENGTH_SHORT).show();
            }
        });
        tvName.setText(child);
        return convertView;
    }
}
