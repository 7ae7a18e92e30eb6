/*
 * Tells a GridLayoutManager how many columns each row of the clock list takes, reading the adapter
 * and recycler view from the activity on every call.
 */
package v3;

import androidx.recyclerview.widget.GridLayoutManager;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.ListClocks.WatchesListActivity;

/**
 * The ad row spans the whole grid; every clock takes one cell.
 */
public class WatchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WatchesListActivity activity;

    public WatchSpanSizeLookup(WatchesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Before the activity sets watchAdapter, every position gets one cell.
        if (activity.watchAdapter != null && activity.watchAdapter.isAdRow(position)) {
            return ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount();
        }
        return 1;
    }
}
