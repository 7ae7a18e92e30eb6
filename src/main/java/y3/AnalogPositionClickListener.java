/*
 * Click handler that starts PositionAnalogClockActivity from the analog editor. The explicit
 * Intent carries no extras, and the editor is not finished, so it stays open underneath.
 */
package y3;

import android.content.Intent;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.PositionAnalogClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesAnalogsActivity;

/** Opens the screen that places and sizes the analog clock. */
public class AnalogPositionClickListener implements View.OnClickListener {
    public final WatchesAnalogsActivity activity;

    public AnalogPositionClickListener(WatchesAnalogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PositionAnalogClockActivity.class));
    }
}
