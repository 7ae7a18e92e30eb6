/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Only the members the app calls.
 * No ad ever loads: every load ends in onAdFailedToLoad, so the callers take their no-ad path.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        // Answered on the main thread, as the SDK answers a load asynchronously.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always fails here, unlike the SDK, which can call onAdLoaded.
                callback.onAdFailedToLoad(new LoadAdError("No ad service is available"));
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
