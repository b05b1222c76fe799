/*
 * Checks MultiRecycleViewAdapter under Robolectric in two ways. First, rows are bound straight
 * from a Cursor, each through a fresh holder. Second, selected rows are removed from a list added
 * in two parts, and the removal goes by position, so an equal value at another position stays.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.MatrixCursor;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliang.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rows bound from a cursor, and removing the selected rows of a list added in two parts. */
@RunWith(RobolectricTestRunner.class)
public class MultiRecycleViewAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachRowShowsItsOwnCursorRecord() {
        MatrixCursor records = new MatrixCursor(new String[]{"name"});
        records.addRow(new Object[]{"tea"});
        records.addRow(new Object[]{"rice"});
        records.addRow(new Object[]{"salt"});
        MultiRecycleViewAdapter adapter = MultiRecycleViewAdapter.build(context).setViewIds(R.id.name).setObjectFields("name")
                .setListviewItemLayoutId(R.layout.auto_string_item).setItemDataSrc(records).get();
        // The "name" column is mapped to String.class after the adapter is built and before any
        // row is bound.
        adapter.getItemDataSrc().getNameTypePair().put("name", String.class);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own new holder, so the text read back can only come from that
            // position's own bind.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(row, i);
            shown.add(((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        }
        assertEquals(Arrays.asList("tea", "rice", "salt"), shown);
    }

    @Test
    public void removingTheSelectedRowsRemovesOnlyThoseShownSelected() {
        MultiRecycleViewAdapter adapter = MultiRecycleViewAdapter.build(context);
        adapter.addItemDataSrcList(new ArrayList<>(Arrays.asList("tea", "rice")));
        // The second add appends rather than replaces: 2 + 1 gives 3 rows, with "tea" at both 0
        // and 2.
        adapter.addItemDataSrcList(Arrays.asList("tea"));
        assertEquals(3, adapter.getItemCount());

        adapter.toggleSelected(0);
        // Unselecting all drops the toggle on 0, so this removal takes nothing, as the check after
        // the next removal shows.
        adapter.selectAll(false);
        adapter.rmSelectedCollection();
        adapter.toggleSelected(1);
        // Re-initialising for 3 rows leaves nothing selected, so the toggle on 1 is lost and the
        // list stays whole.
        adapter.reinitSelectedAllBck(3);
        adapter.rmSelectedCollection();
        assertEquals(Arrays.asList("tea", "rice", "tea"), adapter.getItemDataSrc().getContent());
        // Only position 2 goes: the equal "tea" at 0 remains, so removal goes by position and not
        // by value.
        adapter.toggleSelected(2);
        adapter.rmSelectedCollection();
        assertEquals(Arrays.asList("tea", "rice"), adapter.getItemDataSrc().getContent());

        adapter.selectAll(true);
        adapter.rmSelectedCollection();
        assertEquals(0, adapter.getItemCount());
    }
}
