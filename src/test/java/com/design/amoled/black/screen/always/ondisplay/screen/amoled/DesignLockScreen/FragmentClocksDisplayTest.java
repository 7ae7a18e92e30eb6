/*
 * Tests the default overlay page, FragmentClocksDisplay, as shown inside ShowClocksActivity. Prefs
 * are written through CustomizeSharedPreference before a page is built, and they decide which
 * clock and whether the battery row appear. The play button is checked against the media key
 * broadcasts it sends. pageView builds a fresh activity on every call, so a pref change shows only
 * on the next call.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks.RondClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentClocksDisplayTest {
    Application app = RuntimeEnvironment.getApplication();
    CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);

    /**
     * Starts ShowClocksActivity with ShowClocksActivityTest's helpers and returns the view of its
     * fragment tagged overlay. Which fragment that is depends on the side, picture and photo
     * prefs.
     */
    static View pageView() {
        return ShowClocksActivityTest.page(ShowClocksActivityTest.show()).getView();
    }

    @Test
    public void showsTheStoredDigitalOrAnalogClock() {
        prefs.setClock_selected_number(1);
        View page = pageView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.new_digital_S8clock).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.clock).getVisibility());

        // The pref is written before the next pageView call because a page reads it when it is
        // built. The earlier page is not checked again.
        prefs.setClock_selected_number(5);
        page = pageView();
        RondClockView clock = page.findViewById(R.id.clock);
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(R.drawable.flat_face_red, shadowOf(clock.mDial).getCreatedFromResId());
        assertEquals(View.GONE, page.findViewById(R.id.new_digital_S8clock).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.new_digital_clock).getVisibility());
    }

    @Test
    public void batteryStatusOffKeepsTheBatteryHidden() {
        prefs.setClock_selected_number(1);
        // Clock 1 is set first so the page is a digital one, and only the battery setting changes
        // between the two builds.
        prefs.setBabttery_status(false);
        assertEquals(View.GONE, pageView().findViewById(R.id.rel_batteryo).getVisibility());
        prefs.setBabttery_status(true);
        assertEquals(View.VISIBLE, pageView().findViewById(R.id.rel_batteryo).getVisibility());
    }

    @Test
    public void playButtonTogglesItsIconAndSendsTheMediaKey() {
        Button play = pageView().findViewById(R.id.btn_play);
        play.performClick();
        // The background's shadow tells which drawable the button shows after the click.
        assertEquals(R.drawable.ic_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        // Music is not active at this point, so the first click is expected to show the pause icon
        // and send PLAY.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, lastMediaKey());

        // Marks music as playing on the shadow AudioManager, so the second click takes the other
        // branch.
        shadowOf(app.getSystemService(AudioManager.class)).setIsMusicActive(true);
        play.performClick();
        assertEquals(R.drawable.ic_play, shadowOf(play.getBackground()).getCreatedFromResId());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, lastMediaKey());
    }

    /**
     * Takes the newest broadcast the app sent, asserts that it is a media button intent and
     * returns the key code from its KeyEvent extra. It throws an index error if nothing has been
     * broadcast.
     */
    int lastMediaKey() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_BUTTON, last.getAction());
        return ((KeyEvent) last.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode();
    }
}
