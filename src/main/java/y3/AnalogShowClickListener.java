/*
 * Switches the analog editor to showing the hands and stores that choice through PrefsManager's
 * static setters.
 */
package y3;

import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesAnalogsActivity;

import prefs.PrefsManager;

/** Shows the clock with its hands, without the digital time. */
public class AnalogShowClickListener implements View.OnClickListener {
    public final WatchesAnalogsActivity activity;

    public AnalogShowClickListener(WatchesAnalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analogClock.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the bare dial's space in the layout, while GONE removes the digital time
        // entirely. The two flags stored next are the reverse of the ones DigitalShowClickListener
        // stores.
        activity.bareDialClock.setVisibility(View.INVISIBLE);
        activity.digitalClock.setVisibility(View.GONE);
        PrefsManager.setNeddleEnable(true);
        PrefsManager.setTimeEnabled(false);
    }
}
