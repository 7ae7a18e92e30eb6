/*
 * Flips the digital editor's date text between VISIBLE and GONE through ClockApplier.toggle.
 * Nothing is stored here; the choice lives only in that view until Apply reads it.
 */
package y3;

import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesDigitalActivity;

import w3.ClockApplier;

/** Shows or hides the date; Apply records what is shown. */
public class DateShowClickListener implements View.OnClickListener {
    public final WatchesDigitalActivity activity;

    public DateShowClickListener(WatchesDigitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClockApplier.toggle(activity.dateText);
    }
}
