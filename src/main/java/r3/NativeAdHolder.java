package r3;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the loaded native ad (static) and the views a screen shows it in.
 */
public class NativeAdHolder {
    /**
     * Static, so one ad is shared by every holder and replaced by each new load.
     */
    public static NativeAd nativeAd;
    public View nativeAdView;
    public View loadingLayout;
}
