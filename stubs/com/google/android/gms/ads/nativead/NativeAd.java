/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd, which is not served here. Only the members the
 * app calls. No ad ever loads, so no NativeAd is ever handed to a listener.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    // destroy()
    public abstract void a();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
