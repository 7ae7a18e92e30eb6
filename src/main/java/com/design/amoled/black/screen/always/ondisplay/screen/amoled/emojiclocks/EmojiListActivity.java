/*
 * Offers twelve emoji clock styles and opens the emoji preview for the one tapped, sometimes after
 * a full-screen ad. Each Cs handler stores a drawable id in emojiDrawable and calls showFullWatch.
 * showFullWatch saves that id to preferences and starts EmojiClockActivity. If an interstitial is
 * loaded, it shows the ad first and opens the preview from the ad callback. One ad is requested in
 * onCreate, and another after each one is dismissed or fails to show.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.emojiclocks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class EmojiListActivity extends AppCompatActivity {
    CustomizeSharedPreference sharedPreference_obj;

    /**
     * Passes the tapped style from a Cs handler to showFullWatch; it is overwritten on every tap.
     */
    int emojiDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_list);

        sharedPreference_obj = new CustomizeSharedPreference(this);

        requestNewInterstitial();
    }


    /**
     * Loading is asynchronous; until onAdLoaded runs, mInterstitialAd stays null, so an early tap
     * skips the ad and opens the preview directly.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(EmojiListActivity.this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // Clearing the field makes the next tap take the no-ad path; no new load
                        // is started from here.
                        mInterstitialAd = null;


                    }
                });
    }

    /**
     * Holds at most one loaded ad. It is set by the load callback and cleared once that ad is
     * dismissed or fails to show.
     */
    InterstitialAd mInterstitialAd;
    public void CsOne(View view) {
        // For example, tapping this tile stores emj_st1, and the preview then shows that image.
        emojiDrawable = R.drawable.emj_st1;
        showFullWatch();
    }

    public void CsTwo(View view) {
        emojiDrawable = R.drawable.emj_st2;
        showFullWatch();
    }

    public void CsThree(View view) {
        emojiDrawable = R.drawable.emj_st3;
        showFullWatch();
    }

    public void CsFour(View view) {
        emojiDrawable = R.drawable.emj_st4;
        showFullWatch();
    }

    public void CsFive(View view) {
        emojiDrawable = R.drawable.emj_st5;
        showFullWatch();
    }

    public void CsSix(View view) {
        emojiDrawable = R.drawable.emj_st6;
        showFullWatch();
    }

    public void CsSeven(View view) {
        emojiDrawable = R.drawable.emj_st7;
        showFullWatch();
    }

    public void CsEight(View view) {
        emojiDrawable = R.drawable.emj_st8;
        showFullWatch();
    }

    public void CsNine(View view) {
        emojiDrawable = R.drawable.emj_st9;
        showFullWatch();
    }

    public void CsTen(View view) {
        emojiDrawable = R.drawable.emj_st10;
        showFullWatch();
    }

    public void CsEvelen(View view) {
        emojiDrawable = R.drawable.emj_st11;
        showFullWatch();
    }

    public void CsTwelve(View view) {
        emojiDrawable = R.drawable.emj_st12;
        showFullWatch();
    }


    void showFullWatch() {
        // Saved before any ad appears, so EmojiClockActivity reads the new choice in its onCreate
        // on both the ad and the no-ad path.
        sharedPreference_obj.setEmojiClockDrawable(emojiDrawable);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // The callback is attached after show() has been called; the preview opens when the
            // ad is dismissed or fails to show.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    // Dropping the used ad keeps it from being shown again; the request below
                    // loads a fresh one for the next tap.
                    mInterstitialAd = null;

                    requestNewInterstitial();

                    // The preview opens only here on the ad path, so a tap that shows an ad leads
                    // to the preview once it is closed.
                    startActivity(new Intent(EmojiListActivity.this, EmojiClockActivity.class));

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The ad that could not show is dropped like a dismissed one.
                    onAdDismissedFullScreenContent();
                }

            });
        } else {
            // No ad is ready, so the preview opens immediately with the drawable saved above.
            startActivity(new Intent(this, EmojiClockActivity.class));

        }


    }
}
