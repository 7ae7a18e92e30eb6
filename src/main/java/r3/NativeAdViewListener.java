package r3;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in a screen's ad view and hides the loading layout.
 */
public class NativeAdViewListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;

    public NativeAdViewListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // nativeAdView and loadingLayout must be set before the ad loads, or a null one throws
        // here.
        NativeAdHolder.nativeAd = nativeAd;
        holder.nativeAdView.setVisibility(View.VISIBLE);
        holder.loadingLayout.setVisibility(View.GONE);
    }
}
