/*
 * Walks the user through two grants, phone-state access and drawing over other apps, and closes
 * once both are held. The allow button checks READ_PHONE_STATE first. If that permission is
 * missing, the runtime request starts and onRequestPermissionsResult carries on; otherwise the
 * overlay check runs at once. A missing overlay grant opens a dialog whose Ok button sends the
 * user to the system overlay settings. On return, onActivityResult shows the dialog again until
 * the grant is present, then finishes. onActivityResult also handles request code 10 by looking
 * for a running GetNotificationService before going on to the same overlay check.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.GetNotificationService;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

public class NotiPermissionActivity extends AppCompatActivity {
    /**
     * Request code for the overlay settings screen; onActivityResult matches it to know the user
     * has come back from there.
     */
    private static final int OVERLAY_PERMISSION_REQ_CODE = 200;
    public static final int DEFAULT_CODE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contentnoti_permission);

        TranslateAnimation animationLeft,animationRight,animationLeft1,animationRight1,animationLeft2,animationRight2;
        // Each cast assumes the animation resource is a translate animation; any other root type
        // throws ClassCastException here.
        animationLeft = (TranslateAnimation)android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_first_cache);
        animationRight= (TranslateAnimation)android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_second_cache);
        animationLeft1= (TranslateAnimation)android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_third_cache);
        animationRight1= (TranslateAnimation)android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_fourth_cache);
        animationLeft2= (TranslateAnimation)android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_fifth_cache);
        animationRight2= (TranslateAnimation)android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),R.anim.move_sixth_cache);
        findViewById(R.id.one).setAnimation(animationLeft);
        findViewById(R.id.two).setAnimation(animationRight);
        findViewById(R.id.four).setAnimation(animationRight1);
        findViewById(R.id.five).setAnimation(animationLeft2);
        findViewById(R.id.btn_allow).setAnimation(animationRight2);


        findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays true only when phone-state access is already granted, so the overlay step
                // runs in this same click.
                boolean readState = true;
                // If the permission is not granted, a request is started, and the overlay step
                // waits for onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(NotiPermissionActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is not checked in onRequestPermissionsResult, which reacts to
                    // any result.
                    ActivityCompat.requestPermissions(NotiPermissionActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                    readState = false;
                }
                if ((readState) ){
                    if (hasOverlayPermission()) {
                        finish();
                    } else {
                        showOverlayPermissionDialog();
                    }
                }

            }
        });

    }

    /**
     * Called from every path where the overlay grant is missing; each call builds and shows a new
     * dialog.
     */
    public final void showOverlayPermissionDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Please enable Draw Overlay over other apps permission.We need this for Edge light feature which will enable us to show Edge light on your screen corners.");
        // Cancelable, so back or a tap outside closes it with no further step, and the activity
        // stays open.
        dialogBuilder.setCancelable(true);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The package URI makes the settings screen open on this app's own entry.
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                // The result returns to onActivityResult under OVERLAY_PERMISSION_REQ_CODE
                // whatever the user chose there, so that method checks the grant itself.
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
            }
        };
        dialogBuilder.setPositiveButton("Ok", okListener);
        dialogBuilder.setNegativeButton("No", new CancelClickListener());
        dialogBuilder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10 scans the services returned by getRunningServices for GetNotificationService,
        // matching by class name.
        if (requestCode == 10) {
            ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
            boolean found=false;
            // Integer.MAX_VALUE asks for the whole list with no cap.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (GetNotificationService.class.getName().equals(service.service.getClassName())) {
                    found= true;
                    break;
                }
            }

            if(!found){
                // Without the service it only shows a toast, and the user must act again to move
                // on.
                Toast.makeText(getApplicationContext(), "please allow Notification permission", Toast.LENGTH_SHORT).show();
            }else{
                // The overlay check runs 100 ms later through a Handler on the current thread's
                // looper, not inside this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (hasOverlayPermission()) {
                            finish();
                        } else {
                            showOverlayPermissionDialog();
                        }
                    }
                }, 100);

            }
            }
        else if(requestCode==OVERLAY_PERMISSION_REQ_CODE){
            // Coming back without the grant reopens the dialog, so the prompt repeats until the
            // user grants it or dismisses the dialog.
            if(!hasOverlayPermission()){
                showOverlayPermissionDialog();
            }else{
                // With the grant present, the activity finishes after a 100 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       finish();
                    }
                }, 100);
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the user denies, nothing happens and the activity stays open.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasOverlayPermission()) {
                finish();
            } else {
                showOverlayPermissionDialog();
            }
        }
    }

    /**
     * Below API 23 (M) there is no runtime overlay check, so this reports true; from M on it
     * returns Settings.canDrawOverlays.
     */
    public final boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                return false;
            } else
                return true;
        }
        return true;
    }
}
