package w3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import prefs.PrefsManager;

/**
 * Keeps an editor's battery text and icon current from the battery broadcast, and gives the date
 * label the clocks show. The screen unregisters batteryReceiver from context when it closes.
 */
public class TimeUpdater {
    public final Context context;
    public final BroadcastReceiver batteryReceiver;

    public TimeUpdater(Activity activity, final TextView batteryText, final PrefsManager prefs, final ImageView batteryImage) {
        context = activity;
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Gives the level as a percentage of the scale: level 45 of scale 50 gives 90.
                // Multiplying first keeps integer division from truncating to 0. A missing scale
                // counts as 100.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                        / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                prefs.setBatteryLevel(level);
                batteryText.setText(level + "%");
                batteryImage.setImageResource(batteryIcon(level));
            }
        };
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    // The same steps the wallpapers draw: above 90 full, above 70, 50, 30, else the lowest.
    public static int batteryIcon(int level) {
        // The bounds are exclusive: 91 gets the full icon, 90 the 80 icon, and 30 the 20 icon.
        return level > 90 ? R.drawable.ic_battery_100 : level > 70 ? R.drawable.ic_battery_80
                : level > 50 ? R.drawable.ic_battery_60 : level > 30 ? R.drawable.ic_battery_40
                : R.drawable.ic_battery_20;
    }

    // Day name, a comma and "dd MMMM", e.g. "Mon,05 January", as the wallpapers write it.
    public static String getDateText() {
        Date now = new Date();
        // Both formats read the same Date, so the day name and the date agree. The default locale
        // supplies the names.
        return new SimpleDateFormat("EE").format(now) + "," + new SimpleDateFormat("dd MMMM").format(now);
    }
}
