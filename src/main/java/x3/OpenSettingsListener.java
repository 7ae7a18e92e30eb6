package x3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that opens the given settings screen (the MIUI permission editor).
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Intent intent;

    public OpenSettingsListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // startActivity throws when no activity handles the intent. Catching it keeps the tap from
        // crashing the app.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // Not a MIUI device after all: nothing to open.
        }
    }
}
