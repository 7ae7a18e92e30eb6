/*
 * Starts ShowingWatchService for whatever broadcast it receives, but only when
 * getClock_mainservice() is stored true and the device runs below Android O; from O on it starts
 * nothing. A new preference object is built for each broadcast.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;

public class PhoneOnReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        CustomizeSharedPreference sharedPreference_obj;
        sharedPreference_obj = new CustomizeSharedPreference(context);

    Log.i("iamingf"," onrecive = "+sharedPreference_obj.getClock_mainservice());
    if(sharedPreference_obj.getClock_mainservice() && Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
        context.startService(new Intent(context,ShowingWatchService.class));
    }


}
}
