/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package z4;

import android.content.Context;

import com.google.android.gms.internal.ads.az;

// Creates the ad-loader builder.
public class l_2 {

    public l_2(r_2 client, Context context, String adUnitId, az adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
