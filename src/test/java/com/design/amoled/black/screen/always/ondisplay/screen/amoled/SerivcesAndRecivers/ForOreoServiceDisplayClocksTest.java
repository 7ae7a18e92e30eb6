/*
 * Drives ForOreoServiceDisplayClocks with screen-off and screen-on broadcasts under Robolectric's
 * paused main looper, and checks whether it starts ShowClocksActivity and after how long. Before
 * each test, startService turns battery mode on, posts a sticky battery level of 80, makes
 * AsyncTask work run inline and starts the service. Helpers then send broadcasts, advance the fake
 * clock and take the next started activity. Each timing is pinned by checking for nothing just
 * before the expected moment and for the page just after it.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForOreoServiceDisplayClocksTest {
    Application app;
    /**
     * Kept so the foreground notification can be read; keyguard is its KeyguardManager, whose
     * shadow fakes a secure lock.
     */
    ForOreoServiceDisplayClocks service;
    KeyguardManager keyguard;

    @Before
    public void startService() {
        app = RuntimeEnvironment.getApplication();
        // Set before the service is created and started.
        new CustomizeSharedPreference(app).setBabttery_mode(true);
        // Sticky, so any later registration for ACTION_BATTERY_CHANGED receives this level at
        // once.
        battery(80);
        // Runs AsyncTask bodies on the calling thread, so such work finishes within the looper
        // idles below.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(ForOreoServiceDisplayClocks.class).create().startCommand(0, 1).get();
        keyguard = service.getSystemService(KeyguardManager.class);
    }

    void battery(int level) {
        // Level over a scale of 100; for example, 80 means 80 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Sends screen-off, waits from its delivery, and returns the class of the activity started
     * meanwhile, or null.
     */
    String screenOffThenWait(long millis) {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // idle() delivers the broadcast without advancing the clock, so the wait that follows
        // counts from its delivery.
        shadowOf(Looper.getMainLooper()).idle();
        return waitFor(millis);
    }

    String waitFor(long millis) {
        // idleFor advances the fake clock and runs every task due by then, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // getNextStartedActivity consumes the entry, so each start is returned once and a later
        // call sees only newer starts.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void screenOffOpensTheClockPageTwoSecondsLater() {
        // Nothing has started at 1900 ms and the page has started by 2000 ms, which pins the delay
        // at two seconds.
        assertNull(screenOffThenWait(1900));
        assertEquals(ShowClocksActivity.class.getName(), waitFor(100));
    }

    @Test
    public void theForegroundNotificationHasAnIcon() {
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());
    }

    @Test
    public void screenBackOnWithinTwoSecondsOpensNothing() {
        // Screen-on at 1000 ms must cancel the pending start; the further 2000 ms passes the
        // original two-second mark by 1000 ms.
        assertNull(screenOffThenWait(1000));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(waitFor(2000));
    }

    @Test
    public void screenOffOpensNothingBelow30PercentOrInACall() {
        // Level 20 starts nothing even after 3000 ms, well past the normal delay. The level goes
        // back to 80 so that the second case tests only the call flag.
        battery(20);
        assertNull(screenOffThenWait(3000));
        battery(80);
        new CustomizeSharedPreference(app).setIscalling(true);
        assertNull(screenOffThenWait(3000));
    }

    @Test
    public void withASecureLockItWaitsForTheLockTimeoutUnlessAlreadyLocked() {
        shadowOf(keyguard).setIsDeviceSecure(true);
        // On a secure device with a 5000 ms lock timeout, the start moves to about 7000 ms (5000 +
        // 2000): nothing at 6900 ms, the page by 7000 ms.
        Settings.Secure.putInt(app.getContentResolver(), "lock_screen_lock_after_timeout", 5000);
        assertNull(screenOffThenWait(6900));
        assertEquals(ShowClocksActivity.class.getName(), waitFor(100));

        // Once the keyguard reports restricted input mode, the device counts as already locked, so
        // the page opens within the plain 2000 ms.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        assertEquals(ShowClocksActivity.class.getName(), screenOffThenWait(2000));
    }
}
