/*
 * Click handler that starts PositionDigitalClockActivity from the digital editor. The explicit
 * Intent carries no extras, and the editor is not finished, so it stays open underneath.
 */
package y3;

import android.content.Intent;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.PositionDigitalClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesDigitalActivity;

/** Opens the screen that places and sizes the digital clock. */
public class DigitalPositionClickListener implements View.OnClickListener {
    public final WatchesDigitalActivity activity;

    public DigitalPositionClickListener(WatchesDigitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PositionDigitalClockActivity.class));
    }
}
