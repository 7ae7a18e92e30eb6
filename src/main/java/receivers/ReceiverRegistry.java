package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import prefs.PrefsManager;

/**
 * Keeps the battery level the wallpapers draw up to date: registers a battery receiver on the
 * given context that stores each level through PrefsManager. The owner unregisters
 * {@code receiver} from {@code context} when it is destroyed.
 */
public class ReceiverRegistry {
    public Context context;
    public BroadcastReceiver receiver;

    /**
     * The receiver is registered at once, so it is live as soon as this constructor returns.
     */
    public ReceiverRegistry(Context context, final PrefsManager prefsManager) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // A missing level extra stores 0. The value is stored as sent, without dividing by
                // the scale.
                prefsManager.setBatteryLevel(intent.getIntExtra("level", 0));
            }
        };
        // Battery changes are sticky, so the current level arrives right after registering.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
