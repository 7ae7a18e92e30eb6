/*
 * Stand-in for the app's adaptive banner helper, whose only work is to show a Google Mobile Ads
 * banner; that SDK is not served here. Only the member the customise screens call. No banner ever
 * fills, so the screen is left as it is.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad;

import android.app.Activity;

public class AdaptiveBannerAD {

    public void showAdaptiveBanner(Activity activity) {
    }
}
