package r3;

import com.google.android.gms.ads.nativead.NativeAd;

import v3.WatchAdapter;

/**
 * Puts a loaded native ad into the clock list as its ad row.
 */
public class AdapterNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final WatchAdapter adapter;

    public AdapterNativeAdListener(WatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is kept statically as well, and the adapter then adds the ad row at position 0.
        NativeAdHolder.nativeAd = nativeAd;
        adapter.addNativeAd(nativeAd);
    }
}
