package com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.NotiPermissionActivity;

/**
 * Checks the permissions the always-on clock needs before a clock is applied: the phone state
 * (no clock during a call) and drawing over other apps. When one is missing it opens the
 * permission screen and returns false.
 */
public class CheckAllPermissions {

    /**
     * fromService is not read. Both checks must pass, so one missing permission opens the
     * permission screen even if the other is granted.
     */
    public boolean readAllPermissions(Activity activity, boolean fromService) {
        // Drawing over other apps is a runtime setting only from API 23; older releases count it
        // as allowed.
        boolean overlayAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && overlayAllowed) {
            return true;
        }
        activity.startActivity(new Intent(activity, NotiPermissionActivity.class));
        return false;
    }
}
