package navigation;

import android.app.Activity;
import android.content.Intent;

import prefs.PrefsManager;

/**
 * Moves from one later-version screen to the next: starts the next screen, if there is one, and
 * closes the current one. The interstitial that may be shown in between never loads here (see the
 * Mobile Ads stand-in in stubs/), so the move happens at once.
 */
public class ActivityNavigator {
    private final Activity activity;

    /**
     * prefsManager is not kept.
     */
    public ActivityNavigator(Activity activity, PrefsManager prefsManager) {
        this.activity = activity;
    }

    /**
     * showAd is not read. A null intent with finishCurrent only closes this screen. The next
     * screen starts before this one finishes.
     */
    public void navigate(Intent intent, boolean finishCurrent, boolean showAd) {
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finishCurrent) {
            activity.finish();
        }
    }
}
