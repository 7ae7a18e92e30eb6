/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Only the members the app calls.
 * No ad ever loads: every load ends in onAdFailedToLoad, so the callers take their no-ad path.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    /** Answers a load with "no fill" on the main thread, as the SDK answers a load asynchronously. */
    public static void postNoFill(Runnable deliver) {
        new Handler(Looper.getMainLooper()).post(deliver);
    }

    public static LoadAdError noFill() {
        return new LoadAdError("No ad service is available");
    }
}
