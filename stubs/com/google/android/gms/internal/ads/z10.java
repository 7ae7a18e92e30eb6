/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

// Wraps the app's native-ad listener for the loader builder.
public class z10 {
    public z10(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
