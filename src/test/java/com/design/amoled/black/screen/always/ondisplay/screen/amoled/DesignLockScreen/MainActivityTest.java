/*
 * Covers the entry screens. SplashScreen hands off to MainActivity with or without an
 * interstitial. MainActivity's always-on switch starts or stops ForOreoServiceDisplayClocks and
 * records the choice through CustomizeSharedPreference. NotiPermissionActivity gates both the
 * switch and the permission screen, and the main buttons open each clock screen. The timed cases
 * advance Robolectric's paused main looper by hand, so delayed posts run only when a test idles
 * it. grantPermissions and adThatFailsToShow are static because other test classes reuse them.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.ChoosePhotoActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks.RondClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.ForOreoServiceDisplayClocks;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches.SideClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.calendarview.CalendarViewActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.emojiclocks.EmojiListActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.NotiPermissionActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Grants both things the switch checks: the phone state runtime permission and the
     * draw-over-apps setting. With either one missing, the switch opens NotiPermissionActivity
     * instead.
     */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** A loaded interstitial whose show fails, answered on the main thread as the SDK answers. */
    public static InterstitialAd adThatFailsToShow() {
        // Only show and setFullScreenContentCallback are overridden. The lambda reads the callback
        // field when the post runs, not when show is called, so the callback must be registered
        // before that post runs.
        return new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                // Posting instead of calling directly delivers the failure on a later looper turn,
                // after show has returned. It arrives only when the test idles the main looper.
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("not shown")));
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
    }

    @Test
    public void splashOpensMainScreenAfterFiveSecondsWithoutAd() {
        // setup runs create, start and resume, so the splash's timed hand-off is scheduled on the
        // paused main looper.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // After 4 seconds nothing has started. The next idle brings the total to 5, and by then
        // MainActivity must be started and the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainScreenWhenItsAdFailsToShow() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Drains the tasks that are due now, then swaps in the fake ad. The 5-second idle runs
        // both the splash's timed step and the fake's posted failure, so MainActivity is expected
        // from either path.
        shadowOf(Looper.getMainLooper()).idle();
        splash.mInterstitialAd = adThatFailsToShow();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void switchStartsAndStopsTheClockServiceWithThePermissions() {
        grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch alwaysOn = main.findViewById(R.id.sw_always_on);

        alwaysOn.performClick();
        // getNextStartedService and getNextStoppedService read queues on the application shadow,
        // and each call consumes one entry.
        Intent service = shadowOf(application).getNextStartedService();
        assertEquals(ForOreoServiceDisplayClocks.class.getName(), service.getComponent().getClassName());
        assertTrue(new CustomizeSharedPreference(main).getClock_mainservice());

        // The second click turns the switch off. The stop is expected for the same service class,
        // and the pref goes back to false.
        alwaysOn.performClick();
        assertEquals(ForOreoServiceDisplayClocks.class.getName(),
                shadowOf(application).getNextStoppedService().getComponent().getClassName());
        assertFalse(new CustomizeSharedPreference(main).getClock_mainservice());
    }

    @Test
    public void switchWithoutPermissionsOpensPermissionScreenAndStartsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch alwaysOn = main.findViewById(R.id.sw_always_on);

        // No permission, then the phone permission without the overlay permission.
        for (int i = 0; i < 2; i++) {
            alwaysOn.performClick();
            assertEquals(NotiPermissionActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // A null here means the started-service queue is empty; any start from the click would
            // have left an entry.
            assertNull(shadowOf(application).getNextStartedService());
            // The switch must fall back to unchecked, so what it shows matches the unchanged pref.
            assertFalse(alwaysOn.isChecked());
            assertFalse(new CustomizeSharedPreference(main).getClock_mainservice());
            shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Test
    public void mainScreenRestartsTheServiceWhenTheSettingIsOn() {
        // The pref is written before the activity is built because MainActivity reads it at
        // start-up to check the switch and start the service again.
        new CustomizeSharedPreference(application).setClock_mainservice(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((Switch) main.findViewById(R.id.sw_always_on)).isChecked());
        assertEquals(ForOreoServiceDisplayClocks.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void permissionScreenFinishesOnceBothPermissionsAreGranted() {
        NotiPermissionActivity permissions = Robolectric.buildActivity(NotiPermissionActivity.class).setup().get();
        // The allow button's id comes from the R class of a different package than the imported
        // one, so it is written out in full.
        View allow = permissions.findViewById(com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R.id.btn_allow);
        allow.performClick();
        // The first click, made without permissions, leaves the screen open. After the grant, the
        // same view is clicked again and must finish the screen.
        assertFalse(permissions.isFinishing());

        grantPermissions();
        allow.performClick();
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void clockScreenEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays: the button at index i must start the activity
        // at index i, so both must keep the same order and length.
        int[] entries = {R.id.btn_digital_clocks, R.id.btn_analog_clocks, R.id.btn_side_clock,
                R.id.btn_picture_clock, R.id.btn_calendar_clock, R.id.btn_emoji_clock};
        Class<?>[] screens = {NumberClockActivity.class, RondClockActivity.class, SideClockActivity.class,
                ChoosePhotoActivity.class, CalendarViewActivity.class, EmojiListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // Each click is checked straight away, so the pop returns that click's intent. If a
            // button starts nothing, the pop returns null and the test fails on getComponent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
