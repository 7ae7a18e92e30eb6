package w3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.ApplyClockActivity;

import constants.ClockConstants;

/**
 * Hands an editor's choice to ApplyClockActivity: the date and battery shown as the editor shows
 * them, the clock kind and which wallpaper it would be. The date and battery toggles switch those
 * views; a screen that wired its own toggles keeps them.
 */
public class ClockApplier {
    public final Activity activity;
    public final TextView dateText;
    public final RelativeLayout batteryLayout;

    public ClockApplier(Activity activity, RelativeLayout dateShowLayout, RelativeLayout batteryShowLayout,
                        TextView dateText, RelativeLayout batteryLayout) {
        this.activity = activity;
        this.dateText = dateText;
        this.batteryLayout = batteryLayout;
        // Each layout is checked on its own, so a screen can keep its own date listener while the
        // battery toggle is wired here.
        if (!dateShowLayout.hasOnClickListeners()) {
            dateShowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(ClockApplier.this.dateText);
                }
            });
        }
        if (!batteryShowLayout.hasOnClickListeners()) {
            batteryShowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(ClockApplier.this.batteryLayout);
                }
            });
        }
    }

    /**
     * Flips between VISIBLE and GONE. An INVISIBLE view becomes VISIBLE.
     */
    public static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** type is "analog" or "digital". */
    public void apply(String type) {
        // Visibility is read at Apply time, so whatever the toggles left shown is what gets
        // recorded.
        ClockConstants.showDate = dateText.getVisibility() == View.VISIBLE;
        ClockConstants.showBattery = batteryLayout.getVisibility() == View.VISIBLE;
        // Any type other than exactly "digital", including null, selects the non-digital
        // wallpaper.
        ClockConstants.useDigitalWallpaper = "digital".equals(type);
        // The type goes through a static field, not through the intent.
        ApplyClockActivity.clockType = type;
        activity.startActivity(new Intent(activity, ApplyClockActivity.class));
    }
}
