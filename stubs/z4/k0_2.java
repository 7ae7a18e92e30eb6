/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (its name in the shrunk app), which is
 * not served here. Only the members the app calls. No ad ever loads: a load ends in no callback.
 */
package z4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.z10;

// The ad-loader builder: takes the native-ad listener, builds the loader.
public class k0_2 {

    public void i3(z10 listener) throws RemoteException {
    }

    public b3_2 e() throws RemoteException {
        return new b3_2(new c3_2());
    }
}
