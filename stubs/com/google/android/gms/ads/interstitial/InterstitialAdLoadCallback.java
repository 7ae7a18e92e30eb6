/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Only the members the app calls.
 * No ad ever loads: every load ends in onAdFailedToLoad, so the callers take their no-ad path.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
