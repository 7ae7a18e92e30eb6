/*
 * Switches the analog editor to the bare dial with the digital time instead of the hands, and
 * stores that choice through PrefsManager's static setters.
 */
package y3;

import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesAnalogsActivity;

import prefs.PrefsManager;

/** Shows the bare dial with the digital time instead of the hands. */
public class DigitalShowClickListener implements View.OnClickListener {
    public final WatchesAnalogsActivity activity;

    public DigitalShowClickListener(WatchesAnalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.analogClock.setVisibility(View.INVISIBLE);
        // The hand clock becomes INVISIBLE, so it keeps its space in the layout. The two flags
        // stored next are the reverse of the ones AnalogShowClickListener stores.
        activity.bareDialClock.setVisibility(View.VISIBLE);
        activity.digitalClock.setVisibility(View.VISIBLE);
        PrefsManager.setNeddleEnable(false);
        PrefsManager.setTimeEnabled(true);
    }
}
