/*
 * Handles a tap in the analog editor's texture list. The tapped position becomes
 * ClockConstants.textureIndex, moves the adapter's frame to that row, and its texture goes to the
 * activity's applyTexture.
 */
package y3;

import android.view.View;
import android.widget.AdapterView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesAnalogsActivity;

import constants.ClockConstants;
import w3.ClockListAdapter;

/** Picks a texture on the analog screen and paints the clock texts with it. */
public class AnalogItemClickListener implements AdapterView.OnItemClickListener {
    public final WatchesAnalogsActivity activity;
    public final ClockListAdapter adapter;

    public AnalogItemClickListener(WatchesAnalogsActivity activity, ClockListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes ClockConstants.textures directly, because the list has exactly one
        // row per texture and no header.
        ClockConstants.textureIndex = position;
        adapter.setSelected(position);
        activity.applyTexture(ClockConstants.textures[position]);
    }
}
