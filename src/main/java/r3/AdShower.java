package r3;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial for the given unit and shows it once it has loaded. While no ad loads
 * (Mobile Ads stand-in in stubs/), nothing is shown.
 */
public class AdShower {
    /**
     * Each call loads a fresh ad and keeps none for later. A failed load shows nothing.
     */
    public void show(final Activity activity, String adUnitId) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The load ends later, so showing is skipped if the activity is finishing by then.
                if (!activity.isFinishing()) {
                    interstitialAd.show(activity);
                }
            }
        });
    }
}
