package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

/**
 * Tells whether the device is protected by a PIN, pattern, password or SIM lock.
 */
public class LockHandlingClass {

    public static boolean doesDeviceHaveSecuritySetup(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // From API 23 the device lock itself is asked; older releases fall back to the keyguard
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return keyguardManager.isDeviceSecure();
        }
        return keyguardManager.isKeyguardSecure();
    }
}
