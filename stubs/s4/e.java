/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package s4;

import android.content.Context;

import z4.b3_2;

// AdLoader.
public class e {

    public e(Context context, b3_2 loader) {
    }

    // loadAd(AdRequest): no ad is served here, and this loader has no failure listener to tell.
    public void a(f_2 request) {
    }
}
