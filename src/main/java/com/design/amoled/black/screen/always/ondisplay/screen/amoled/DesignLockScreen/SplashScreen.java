/*
 * Shows the splash layout, starts loading an interstitial ad, and after 5000 ms either shows that
 * ad and opens MainActivity once it is dismissed or fails to show, or opens MainActivity at once
 * when no ad has loaded. The back_press flag is set in onDestroy and cleared in onResume, so a
 * timer that fires after the activity is destroyed does not navigate. The static idfromsplash flag
 * is true from each onCreate until this activity starts MainActivity.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashScreen  extends Activity {

    /**
     * Null until onAdLoaded runs, and set back to null when loading fails or the shown ad is
     * dismissed; the timer reads it to choose its path.
     */
    InterstitialAd mInterstitialAd;
    boolean back_press = false;
 /**
  * Static, so other classes can read it; set false just before each launch of MainActivity from
  * here.
  */
 public static boolean idfromsplash = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    idfromsplash = true;


    setContentView(R.layout.content_splash);


        // The load starts before the timer so the ad has the full 5000 ms to arrive; a late ad is
        // ignored because the timer has already taken the direct path.
        requestNewInterstitial();
        new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
             // The Handler callback is never cancelled, so this check is what stops navigation
             // after the activity is destroyed.
             if(!back_press) {
                 // Show the ad if it's ready, otherwise go straight to the main screen.
                 if (mInterstitialAd != null) {
                     mInterstitialAd.show(SplashScreen.this);

                     // The callback is attached right after show(); MainActivity is only started
                     // from onAdDismissedFullScreenContent, so on this path the splash stays until
                     // the ad is closed or fails to show.
                     mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                         @Override
                         public void onAdDismissedFullScreenContent() {
                             // Called when fullscreen content is dismissed.
                             Log.d("TAG", "The ad was dismissed.");
                             // Cleared so a dismissed ad is not shown again.
                             mInterstitialAd = null;
                             // The ad path clears the flag the same way the direct path does
                             // before starting MainActivity.
                             idfromsplash = false;
                             Intent i = new Intent(SplashScreen.this, MainActivity.class);
                             startActivity(i);
                             SplashScreen.this.finish();
                         }

                         @Override
                         public void onAdFailedToShowFullScreenContent(AdError adError) {
                             // An ad that cannot show goes on to the main screen as a closed one.
                             onAdDismissedFullScreenContent();
                         }
                     });
                 } else {
                     idfromsplash = false;
                     Intent i = new Intent(SplashScreen.this, MainActivity.class);
                     startActivity(i);
                     finish();
                 }
             }

         }
     }, 5000);


        ((ProgressBar) findViewById(R.id.pb_sp)).getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.linecolor), PorterDuff.Mode.MULTIPLY);
    Log.i("iamin","OnCreate");

 }

    private void requestNewInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        // With a null ad the timer goes straight to MainActivity.
                        mInterstitialAd = null;
                    }
                });




    }
    protected void onPause()
    {
        super.onPause();
        Log.i("iamin","OnPause");
    }
    protected void onResume()
    {
        super.onResume();
        Log.i("iamin","OnResume");
        // Cleared again when the activity comes back to the foreground.
        back_press=false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after destruction so the pending 5000 ms callback skips its navigation.
        back_press=true;
    }

}
