/*
 * Stand-in for the Google Play Billing Library's connection to the Play Store's billing service
 * (obfuscated name), which is not served here. This stand-in cannot talk to a billing service, so a
 * service that answers is let go and the client stays unconnected.
 */
package b3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.android.billingclient.api.a_2;

public final class p_2 implements ServiceConnection {

    private final b_2 client;
    private final c_2 listener;

    public p_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A service that connects is dropped and reported as unavailable here; the library would
        // keep it.
        client.v.unbindService(this);
        client.r = 0;
        listener.a(com.android.billingclient.api.b_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
