/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Only the members the app calls.
 * No ad ever loads: every load ends in onAdFailedToLoad, so the callers take their no-ad path.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
