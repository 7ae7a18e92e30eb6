package com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad;

import android.app.Activity;

/**
 * The customise screens' banner helper. No ad service is available here (see stubs/), so no
 * banner ever fills and the screen is left as it is.
 */
public class AdaptiveBannerAD {

    public void showAdaptiveBanner(Activity activity) {
    }
}
