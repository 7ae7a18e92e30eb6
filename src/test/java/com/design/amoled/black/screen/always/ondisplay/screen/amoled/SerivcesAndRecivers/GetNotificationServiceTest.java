/*
 * Posts notifications into GetNotificationService and checks how the overlay fragment on
 * ShowClocksActivity lists them as icons. Each test sets the notification preference first.
 * pageWithNotifications then builds the clock page, adds each notification to the service's
 * shadow, passes it to onNotificationPosted, and advances the main looper two seconds before
 * returning the view of the fragment tagged overlay. startService installs two extra packages so
 * their notifications have an installed app behind them, while com.example.gone is left
 * uninstalled to cover an app that cannot be reached.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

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
public class GetNotificationServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test to set the notification and photo-clock switches before the page is
     * built.
     */
    CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);
    GetNotificationService service;

    @Before
    public void startService() {
        // Makes AsyncTask work run inline on the caller.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        service = Robolectric.buildService(GetNotificationService.class).create().get();
        // Only these two names are known to the package manager; any other name, such as
        // com.example.gone, stays unknown.
        for (String other : new String[] {"com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = other;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /** Shows the clock page, posts the notifications and lets the page's re-read run. */
    View pageWithNotifications(String... packages) {
        // The page is built before any notification is posted.
        ShowClocksActivity activity = Robolectric.buildActivity(ShowClocksActivity.class).setup().get();
        for (int i = 0; i < packages.length; i++) {
            // Channel id c plus an icon, a ticker and a content text. The index i lets a test tell
            // rows apart, for example ticker 0 and text 0 for the first package.
            Notification n = new Notification.Builder(app, "c")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setTicker("ticker " + i)
                    .setContentText("text " + i)
                    .build();
            // Notification id i matches the loop index, and the next line takes
            // getActiveNotifications()[i] as the one just added, relying on the shadow keeping
            // insertion order.
            shadowOf(service).addActiveNotification(packages[i], i, n);
            service.onNotificationPosted(service.getActiveNotifications()[i]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The notification list lives in the fragment tagged overlay, not in the activity's own
        // layout.
        return activity.getFragmentManager().findFragmentByTag("overlay").getView();
    }

    @Test
    public void notificationsOfTwoAppsShowAsTwoIconsWhenTheSettingIsOn() {
        prefs.setNoti_service(true);
        ListView icons = pageWithNotifications("com.example.one", "com.example.two").findViewById(R.id.grv_noti);
        assertEquals(View.VISIBLE, icons.getVisibility());
        // Two packages give two rows, and each row's img_noti must be visible and hold a drawable.
        assertEquals(2, icons.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            ImageView icon = icons.getAdapter().getView(i, null, icons).findViewById(R.id.img_noti);
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertNotNull(icon.getDrawable());
        }
    }

    @Test
    public void aNotificationOfAnAppThatCannotBeReachedStillShows() {
        prefs.setNoti_service(true);
        // The uninstalled package still gets a row, so the count is 2, not 1.
        ListView icons = pageWithNotifications("com.example.gone", "com.example.one").findViewById(R.id.grv_noti);
        assertEquals(2, icons.getAdapter().getCount());
    }

    @Test
    public void noIconsWhenTheSettingIsOff() {
        prefs.setNoti_service(false);
        ListView icons = pageWithNotifications("com.example.one", "com.example.two").findViewById(R.id.grv_noti);
        // With the setting off, the list is hidden and has no adapter at all, rather than an empty
        // one.
        assertEquals(View.GONE, icons.getVisibility());
        assertNull(icons.getAdapter());
    }

    @Test
    public void tappingAnIconShowsItsTitleAndTextButNotForTheAppsOwnNotification() {
        prefs.setNoti_service(true);
        // The second notification posted comes from the app's own package.
        View page = pageWithNotifications("com.example.one", app.getPackageName());
        ListView icons = page.findViewById(R.id.grv_noti);
        // Newest first: row 0 is the app's own notification, row 1 the other app's.
        View own = icons.getAdapter().getView(0, null, icons);
        // The app's own row hides its icon.
        assertEquals(View.GONE, own.findViewById(R.id.img_noti).getVisibility());
        TextView title = page.findViewById(R.id.txt_select_title);
        // A click at position 0 with id 0 leaves the title empty for the app's own row.
        icons.performItemClick(own, 0, 0);
        assertEquals("", title.getText().toString());

        // The other app's row at position 1 fills the title with its content text and the data
        // field with its ticker, both from index 0.
        icons.performItemClick(icons.getAdapter().getView(1, null, icons), 1, 1);
        assertEquals("text 0", title.getText().toString());
        assertEquals("ticker 0", ((TextView) page.findViewById(R.id.txt_select_data)).getText().toString());
    }

    @Test
    public void notificationsReachThePhotoClockPageToo() {
        prefs.setNoti_service(true);
        // Photo clock is on as well, and the list still gets both rows.
        prefs.setPhotoClock(true);
        ListView icons = pageWithNotifications("com.example.one", "com.example.two").findViewById(R.id.grv_noti);
        assertEquals(2, icons.getAdapter().getCount());
    }
}
