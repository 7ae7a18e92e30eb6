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

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.MainFragmentApplyingImage;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.PhotoWAtchFragment;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches.SideClockFragment;

/**
 * Full-screen clock activity that turns the screen off while the proximity sensor is covered.
 */
public class ShowClocksActivity extends Activity implements SensorEventListener {
    private static final String TAG = ShowClocksActivity.class.getSimpleName();
    public static ShowClocksActivity showClocksActivity_obj;
    private PowerManager _powerManager;
    private Sensor proximity;
    private SensorManager sensorManager;
    CustomizeSharedPreference sharedPreference_obj;
    PowerManager.WakeLock stayAwakeWakeLock;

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
        // The lock is acquired and released at once; setReferenceCounted(false) lets one release
        // free any number of acquires.
        this.stayAwakeWakeLock = ((PowerManager)this.getApplicationContext().getSystemService("power")).newWakeLock(268435466, "iamind");
        this.stayAwakeWakeLock.setReferenceCounted(false);
        this.stayAwakeWakeLock.acquire();
        this.stayAwakeWakeLock.release();
        this.sharedPreference_obj = new CustomizeSharedPreference(this);
        showClocksActivity_obj = this;
        // Window flags are added before the fragment is attached so the clock shows at first draw.
        this.getWindow().addFlags(6816896);
        // Reuses a fragment kept under the overlay tag after recreation instead of adding a second
        // one.
        Fragment action = this.getFragmentManager().findFragmentByTag(FragmentType.OVERLAY.getTag());
        if(action == null) {
            // Preference order decides the clock: side clock, then picture clock, then photo
            // clock, then the default.
            if(this.sharedPreference_obj.getSideClock()) {
                action = SideClockFragment.newInstance();
            } else if(this.sharedPreference_obj.getPictureClock()) {
                action = PhotoWAtchFragment.newInstance();
            } else if(this.sharedPreference_obj.getPhotoClock()) {
                action = MainFragmentApplyingImage.newInstance();
            } else {
                action = FragmentClocksDisplay.newInstance();
            }
        }

        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        // 16908290 is android.R.id.content, so the fragment fills the activity's content area.
        transaction.replace(16908290, (Fragment)action, FragmentType.OVERLAY.getTag());
        transaction.commit();
        this.hideSystemUi();
        this.sensorManager = (SensorManager)this.getSystemService("sensor");
        // Sensor type 8 is TYPE_PROXIMITY; on a device without one this is null.
        this.proximity = this.sensorManager.getDefaultSensor(8);
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        float distance = sensorEvent.values[0];
        Log.i("iaminf", " onSensorChanged = " + distance);
        // Readings under 2 count as covered and turn the screen off; anything else turns it back
        // on.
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

    public void turnOnScreen() {
        // turn on screen
        try {
            // Releasing the proximity lock lets the screen come back on; a failed release is
            // ignored.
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
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // Volume down (25) closes the activity; every key press is consumed, so no other key
        // reaches the system from here.
        if(keyCode == 25) {
            boolean acceptable = true;
            Log.i("iamind", " Volume Down");
            this.finish();
            return acceptable;
        } else {
            return true;
        }
    }

    /**
     * Records that the screen is off before closing.
     */
    public void finish_layout() {
        this.sharedPreference_obj.setScreen_status(false);
        this.finish();
    }

    public static ShowClocksActivity getShowClocksActivity_obj() {
        return showClocksActivity_obj;
    }
}
