/*
 * Hosts the lock-screen clock page. On creation it briefly wakes the screen, sets window flags to
 * show over the keyguard, keep the screen on and run full screen, and places one of four clock
 * fragments chosen by preferences. While resumed it listens to the proximity sensor: a near
 * reading takes a proximity screen-off wake lock and a far reading releases it. Volume down closes
 * the page and other keys are swallowed. The static instance and finish_layout let other code
 * close the page and mark the screen status off.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.MainFragmentApplyingImage;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.PhotoWAtchFragment;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches.SideClockFragment;

public class ShowClocksActivity extends Activity implements SensorEventListener {
    private static final String TAG = ShowClocksActivity.class.getSimpleName();
    /**
     * Set in onCreate; onDestroy clears it only while it still points to this activity.
     */
    public static ShowClocksActivity showClocksActivity_obj;
    private PowerManager _powerManager;
    private Sensor proximity;
    private SensorManager sensorManager;
    CustomizeSharedPreference sharedPreference_obj;
    /**
     * Holds the wake-up lock from onCreate at first; turnOffScreen replaces it with a proximity
     * lock, and turnOnScreen releases whichever one is current.
     */
    PowerManager.WakeLock stayAwakeWakeLock;

    /**
     * Its single tag names the hosted fragment, so a recreated activity can find the fragment it
     * already has.
     */
    private enum FragmentType {
        OVERLAY("overlay");
        private String tag;

        private FragmentType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return this.tag;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        Log.i("iamindp", "[onCreate] lock activity");
        super.onCreate(savedInstanceState);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. It is released
        // right after; because it is not reference counted, one release drops it.
        this.stayAwakeWakeLock = ((PowerManager)this.getApplicationContext().getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "iamind");
        this.stayAwakeWakeLock.setReferenceCounted(false);
        this.stayAwakeWakeLock.acquire();
        this.stayAwakeWakeLock.release();
        this.sharedPreference_obj = new CustomizeSharedPreference(this);
        showClocksActivity_obj = this;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // After recreation the fragment manager restores the earlier fragment under this tag, and
        // that one is reused.
        Fragment fragment = this.getFragmentManager().findFragmentByTag(FragmentType.OVERLAY.getTag());
        if(fragment == null) {
            // Priority is side clock, then picture clock, then photo clock; the default clock page
            // is used when none is set.
            if(this.sharedPreference_obj.getSideClock()) {
                fragment = SideClockFragment.newInstance();
            } else if(this.sharedPreference_obj.getPictureClock()) {
                fragment = PhotoWAtchFragment.newInstance();
            } else if(this.sharedPreference_obj.getPhotoClock()) {
                fragment = MainFragmentApplyingImage.newInstance();
            } else {
                fragment = FragmentClocksDisplay.newInstance();
            }
        }

        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(16908290, fragment, FragmentType.OVERLAY.getTag());
        transaction.commit();
        this.hideSystemUi();
        this.sensorManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
        // On a device without a proximity sensor this is null.
        this.proximity = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    /**
     * values[0] is the distance in centimetres, and below 2.0 counts as covered. Example: 0.0
     * turns the screen off, and 5.0 turns it back on.
     */
    public void onSensorChanged(SensorEvent sensorEvent) {
        float distance = sensorEvent.values[0];
        Log.i("iaminf", " onSensorChanged = " + distance);
        if(distance < 2.0f) {
            Log.i("iaminf", "if onSensorChanged = " + distance);
            this.turnOffScreen();
        } else {
            this.turnOnScreen();
            Log.i("iaminf", "else onSensorChanged = " + distance);
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Releasing a reference-counted lock that is not held throws, and that exception is swallowed
     * here.
     */
    public void turnOnScreen() {
        // turn on screen
        try {
            if (stayAwakeWakeLock != null) {
                stayAwakeWakeLock.release();
            }
        } catch (Exception ex) {

        }
    }

    protected void onDestroy() {
        // unregister sensor
        sensorManager.unregisterListener(this);
        // A proximity lock still held while covered is released with the page.
        turnOnScreen();
        if (showClocksActivity_obj == this) {
            showClocksActivity_obj = null;
        }
        super.onDestroy();
    }

    public void turnOffScreen() {
        // turn off screen
        try {
            // A covered reading takes a new proximity lock only while none is held, so the next
            // uncovered reading releases the one lock taken.
            _powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (_powerManager != null && (stayAwakeWakeLock == null || !stayAwakeWakeLock.isHeld())) {
                stayAwakeWakeLock = _powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
                if (stayAwakeWakeLock != null) {
                    stayAwakeWakeLock.acquire();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onResume() {
        // register this class as a listener for the proximity sensor
        super.onResume();
        // Registration happens on every resume; onPause removes it.
        sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
    }

    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    public void hideSystemUi() {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // Volume down closes the activity; every key press is consumed, so no other key
        // reaches the system from here.
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            Log.i("iamind", " Volume Down");
            this.finish();
            return true;
        } else {
            return true;
        }
    }

    /**
     * Marks the screen status off in preferences, then closes the page.
     */
    public void finish_layout() {
        this.sharedPreference_obj.setScreen_status(false);
        this.finish();
    }

    /**
     * Returns null before any onCreate and after this activity's onDestroy.
     */
    public static ShowClocksActivity getShowClocksActivity_obj() {
        return showClocksActivity_obj;
    }
}
