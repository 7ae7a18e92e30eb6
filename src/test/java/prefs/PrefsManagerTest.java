package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    @Test
    public void sharedSettingsReadBackWhatTheOldVersionWrote() {
        Context context = RuntimeEnvironment.getApplication();
        CustomizeSharedPreference old = new CustomizeSharedPreference(context);
        new PrefsManager(context);

        old.setClock_mainservice(true);
        assertTrue(PrefsManager.isClockEnabled());
        PrefsManager.setClockEnabled(false);
        assertFalse(old.getClock_mainservice());

        old.setBatteryLevel(77);
        old.setImage_Path("/photo.png");
        old.setEmojiClockDrawable(5);
        old.setClock_color_value(0xFF00FF00);
        assertEquals(77, PrefsManager.getBatteryLevel());
        assertEquals("/photo.png", PrefsManager.getDigitalPath());
        assertEquals(5, PrefsManager.getEmojiResId());
        assertEquals(0xFF00FF00, PrefsManager.getTextColor());

        PrefsManager.setSideEnabled(Boolean.TRUE);
        PrefsManager.setDigitalEnabled(Boolean.TRUE);
        PrefsManager.setClockType(14);
        assertTrue(old.getSideClock());
        assertTrue(old.getPictureClock());
        assertEquals(14, old.getClok_selected_number());
    }
}
