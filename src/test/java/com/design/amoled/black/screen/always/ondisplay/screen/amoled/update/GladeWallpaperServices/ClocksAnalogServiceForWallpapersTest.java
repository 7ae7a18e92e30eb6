/*
 * Runs the analog live-wallpaper engine against a 720x1280 bitmap surface and checks what it
 * stores and draws. Preferences written beforehand supply the dial name and battery level through
 * PrefsManager, and the dial's top-left corner through the ScreenDimPref file. Creating the engine
 * and reporting a surface change makes it record the screen size and draw a frame, which is then
 * probed pixel by pixel.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClocksAnalogServiceForWallpapersTest {

    @Test
    public void drawsTheStoredDialAtTheStoredPositionOnTheSurface() {
        Application app = RuntimeEnvironment.getApplication();
        new PrefsManager(app);
        PrefsManager.setDialName("dial_15");
        PrefsManager.setBatteryLevel(5);
        app.getSharedPreferences("ScreenDimPref", 0).edit().putInt("X", 100).putInt("Y", 300).apply();
        ClocksAnalogServiceForWallpapers service = Robolectric.setupService(ClocksAnalogServiceForWallpapers.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // The holder puts itself into the engine by reflection in its constructor, so it must
        // exist before onCreate runs.
        BitmapSurfaceHolder surface = new BitmapSurfaceHolder(engine, 720, 1280);

        engine.onCreate(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 720, 1280);

        assertEquals(720, app.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_WIDTH", 1));
        assertEquals(1280, app.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_HEIGHT", 1));
        // dial_15 is a 500 px red disc; the hands never reach 215 px from its centre (350, 550).
        assertEquals(0xFFBF1313, surface.bitmap.getPixel(565, 550));
        assertEquals(0xFFBF1313, surface.bitmap.getPixel(135, 550));
        assertEquals(0, surface.bitmap.getPixel(95, 550));
        assertEquals(0, surface.bitmap.getPixel(350, 150));
        // At 5 % the lowest battery icon (red) is drawn below the time line.
        Resources res = app.getResources();
        // The time line starts _20sdp left of the dial's horizontal centre (100 + 250) and sits
        // _20sdp below its bottom (300 + 500). The battery icon is probed 15 px inside its corner,
        // which lies _4sdp left of that point and another _20sdp lower.
        int timeX = 100 + 250 - res.getDimensionPixelSize(R.dimen._20sdp);
        int timeY = 300 + 500 + res.getDimensionPixelSize(R.dimen._20sdp);
        assertEquals(0xFFE53935, surface.bitmap.getPixel(timeX - res.getDimensionPixelSize(R.dimen._4sdp) + 15,
                timeY + res.getDimensionPixelSize(R.dimen._20sdp) + 15));
        engine.onDestroy();
    }
}
