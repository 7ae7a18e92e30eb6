/*
 * Confirms that a clock has been applied, and offers a toggle that starts or stops the always-on
 * clock service. It uses ForOreoServiceDisplayClocks on API 26 and later and ShowingWatchService
 * below that. The service is started only when READ_PHONE_STATE is granted and overlays are
 * allowed. Otherwise the user is sent to NotiPermissionActivity, and the checkPermissionOnResume
 * flag makes onResume check again on return. That check also switches the texts and button label
 * between the "Got it" and "Continue" states. Unless the user has purchased or
 * ClockConstants.showNativeAd is off, a native ad is requested into this screen.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.ForOreoServiceDisplayClocks;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.ShowingWatchService;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;
import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.z10;

import d5.k_2;

import prefs.PrefsManager;

import java.util.Locale;

import r3.NativeAdHolder;
import r3.NativeAdViewListener;

import s4.e;
import s4.f_2;

import constants.ClockConstants;

import z4.b3_2;
import z4.c3_2;
import z4.k0_2;
import z4.l_2;
import z4.r_2;
import z4.t_2;

public class AppliedAfterClockActivity extends Activity {

    public PrefsManager preferences;
    public ImageView toggleImage;
    public TextView titleText, descriptionText;
    public Button gotItButton;
    /**
     * checkPermissionOnResume starts true so the first onResume after onCreate runs the check.
     * serviceStarted blocks a second start from the toggle, and overlayAllowed caches the last
     * overlay check.
     */
    public boolean checkPermissionOnResume = true, serviceStarted = false, overlayAllowed = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applied_after_clock);
        preferences = new PrefsManager(this);
        toggleImage = findViewById(R.id.btn_Firstservice);
        titleText = findViewById(R.id.tvTitleApplied);
        descriptionText = findViewById(R.id.tv_amoleddescp);
        gotItButton = findViewById(R.id.btn_gotit);

        // Both conditions must hold; otherwise the ad border is hidden and no request is made.
        if (!preferences.getIsPurchased() && ClockConstants.showNativeAd) {
            NativeAdHolder adHolder = new NativeAdHolder();
            adHolder.nativeAdView = findViewById(R.id.native_smartad);
            adHolder.loadingLayout = findViewById(R.id.native_ad_loading_layout);
            // The loading layout is shown before the request, and the holder carrying both views
            // is passed to the listener below.
            adHolder.loadingLayout.setVisibility(View.VISIBLE);
            String adunit = getString(R.string.native_ad);

            // builds the native ad loader for this screen and requests an ad
            r_2 client = t_2.f.b;
            az adapterCreator = new az();
            k0_2 builder = (k0_2) new l_2(client, this, adunit, adapterCreator).d(this, false);
            NativeAdViewListener listener = new NativeAdViewListener(adHolder);
            try {
                builder.i3(new z10(listener));
            } catch (RemoteException ex) {
                k_2.h("Failed to add google native ad listener", ex);
            }
            e adLoader;
            try {
                // If building throws, a fallback loader is created, so adLoader is always assigned
                // before the request is sent.
                adLoader = new e(this, builder.e());
            } catch (RemoteException ex) {
                k_2.e("Failed to build AdLoader.", ex);
                adLoader = new e(this, new b3_2(new c3_2()));
            }
            adLoader.a(new f_2(new f_2.a_2()));

        } else {
            findViewById(R.id.rel_adborder).setVisibility(View.GONE);
        }


        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the label set in onResume. "Got it" appears only after both
                // permissions passed. Any other label, such as "Continue", re-arms the check and
                // opens the permission screen.
                if (gotItButton.getText().toString().equals("Got it"))
                    finish();
                else {
                    checkPermissionOnResume = true;
                    startActivity(new Intent(AppliedAfterClockActivity.this, NotiPermissionActivity.class));
                }
            }
        });

        toggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current state comes from the saved preference, not from the toggle image.
                if (preferences.isClockEnabled()) {
                    // Disarming the check keeps onResume from starting the service again right
                    // after it is turned off.
                    checkPermissionOnResume = false;
                    toggleImage.setBackgroundResource(R.drawable.toggle_off);

                    Intent serviceIntent;
                    // Picks the same service class that startClockService starts for this API
                    // level, so stopService hits the running one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        serviceIntent = new Intent(AppliedAfterClockActivity.this, ForOreoServiceDisplayClocks.class);
                    } else {
                        serviceIntent = new Intent(AppliedAfterClockActivity.this, ShowingWatchService.class);
                    }
                    stopService(serviceIntent);
                    preferences.setClockEnabled(false);
                    // Cleared so that turning the toggle back on can start the service again.
                    serviceStarted = false;
                } else {
                    // Settings.canDrawOverlays exists only from API 23; below that, overlay access
                    // is treated as allowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        overlayAllowed = Settings.canDrawOverlays(AppliedAfterClockActivity.this);
                    else overlayAllowed = true;


                    // All three conditions are needed. Otherwise the permission screen opens with
                    // the check re-armed, so onResume starts the service once both permissions are
                    // in place.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && overlayAllowed && !serviceStarted) {
                        startClockService();
                    } else {
                        checkPermissionOnResume = true;
                        startActivity(new Intent(AppliedAfterClockActivity.this, NotiPermissionActivity.class));
                    }
                }
            }
        });


        // Shown only on Xiaomi devices on API 23 or later; Locale.ROOT keeps the lowercase
        // comparison independent of the device language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT)))
            findViewById(R.id.iv_setting_per).setVisibility(View.VISIBLE);


        // Restores the saved state on each create: a clock left enabled is started again,
        // otherwise the toggle shows off.
        if (preferences.isClockEnabled())
            startClockService();
        else toggleImage.setBackgroundResource(R.drawable.toggle_off);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check runs only while armed. Success disarms it; failure leaves it armed, so each
        // later resume checks again.
        if (checkPermissionOnResume) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                overlayAllowed = Settings.canDrawOverlays(AppliedAfterClockActivity.this);
            else overlayAllowed = true;
            if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) && overlayAllowed) {
                // Success starts the service and switches the screen to the applied texts with the
                // "Got it" label that the button's listener tests for.
                startClockService();
                checkPermissionOnResume = false;
                gotItButton.setText("Got it");
                titleText.setText(getString(R.string.apply_sucessfuly));
                descriptionText.setText(getString(R.string.amoled_display_descp));
            } else {
                gotItButton.setText("Continue");
                titleText.setText(getString(R.string.permission_nedded));
                descriptionText.setText(getString(R.string.amoled_display_permissiondescp));
            }


        }
    }

    /**
     * The public method taking a View fits an XML onClick hook. It repeats the Xiaomi test from
     * onCreate and builds an intent for the MIUI permission editor for this package.
     * OpenSettingsListener receives that intent, and the dialog cannot be dismissed with back or
     * an outside tap.
     */
    public void InfoSettingPermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getPackageName());


            new android.app.AlertDialog.Builder(this)
                    .setTitle("Need More Permissions !")
                    .setMessage("If Amoled Screen not shown please grant permission in settings.")
                    .setPositiveButton("Go to Settings", new x3.OpenSettingsListener(this, intent))
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * On API 26 and later, startForegroundService is used, and Android requires such a service to
     * call startForeground soon after it starts. The saved flag is set so the next onCreate
     * restarts the service.
     */
    public final void startClockService() {
        serviceStarted = true;
        Intent serviceIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serviceIntent = new Intent(AppliedAfterClockActivity.this, ForOreoServiceDisplayClocks.class);
            startForegroundService(serviceIntent);
        } else {
            serviceIntent = new Intent(AppliedAfterClockActivity.this, ShowingWatchService.class);
            startService(serviceIntent);
        }
        toggleImage.setBackgroundResource(R.drawable.toggle_on);
        preferences.setClockEnabled(true);
    }


}
