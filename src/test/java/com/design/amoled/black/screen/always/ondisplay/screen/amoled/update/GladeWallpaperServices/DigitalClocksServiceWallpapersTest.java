/*
 * Drives the digital clock live-wallpaper engine over a bitmap surface and checks where and how it
 * draws. setUp stores a low battery level and the digits' anchor point in the BlockerPrefrences
 * file. The tick helper stores the style, builds the engine, sizes the surface, clears whatever
 * the size change drew, makes the engine visible and runs the main looper so that the posted frame
 * gets drawn. Each test then scans or probes the returned bitmap against offsets derived from the
 * same dimension resources the assertions read.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import constants.ClockConstants;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DigitalClocksServiceWallpapersTest {
    /**
     * Shared by setUp, the helper and every test, so all of them write to and read from the same
     * application preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        new PrefsManager(app);
        PrefsManager.setBatteryLevel(5);
        // commit writes synchronously, so the position is stored before any engine is built.
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putInt("XPosDigi", 100).putInt("YPosDigi", 400).commit();
    }

    // A 720x1280 surface, then one frame drawn from the engine's handler as the wallpaper ticks.
    private Bitmap tick(String style) {
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("digiClockName", style).commit();
        DigitalClocksServiceWallpapers service = Robolectric.setupService(DigitalClocksServiceWallpapers.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        BitmapSurfaceHolder surface = new BitmapSurfaceHolder(engine, 720, 1280);
        engine.onCreate(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 720, 1280);
        // Erasing here means any pixel left afterwards comes only from the frame drawn once the
        // engine turns visible.
        surface.bitmap.eraseColor(0);
        engine.onVisibilityChanged(true);
        // Runs the work queued on the main looper, where the frame is drawn; without this step the
        // bitmap would stay empty.
        shadowOf(Looper.getMainLooper()).idle();
        engine.onDestroy();
        return surface.bitmap;
    }

    @Test
    public void drawsTheDigitsAtTheStoredPositionOnTheSurfaceAtLowBattery() {
        Bitmap frame = tick("no");

        assertEquals(720, app.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_WIDTH", 1));
        int textSize = app.getResources().getDimensionPixelSize(R.dimen._25sdp);
        int x = 100 - app.getResources().getDimensionPixelSize(R.dimen._20sdp);
        int y = 400 + app.getResources().getDimensionPixelSize(R.dimen._20sdp);
        // The minimums start at the bitmap's size, so any non-transparent pixel lowers them. On an
        // empty frame they stay at 720 and 1280, and both asserts fail.
        int minX = frame.getWidth(), minY = frame.getHeight();
        for (int py = 0; py < frame.getHeight(); py++) {
            for (int px = 0; px < frame.getWidth(); px++) {
                if (frame.getPixel(px, py) != 0) {
                    minX = Math.min(minX, px);
                    minY = Math.min(minY, py);
                }
            }
        }
        // The leftmost pixel must lie in [x, x + textSize), where x = 100 - _20sdp is the text
        // origin. The topmost pixel must lie less than one text size above the baseline y.
        assertTrue("left " + minX + " from " + x, minX >= x && minX < x + textSize);
        assertTrue("top " + minY + " from " + y, minY >= y - textSize && minY < y);
    }

    @Test
    public void theBatteryLabelKeepsTheDateSizeWithTheDateOff() {
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putBoolean("ShowDate", false).commit();

        Bitmap frame = tick("no");

        // Below the time's baseline and right of the 30 px battery icon only the "5%" label is drawn.
        int textSize = app.getResources().getDimensionPixelSize(R.dimen._25sdp);
        // Skips the text origin, half the time's text size and the 30 px icon. Only pixels
        // strictly right of this column and strictly below the baseline are scanned.
        int left = 100 - app.getResources().getDimensionPixelSize(R.dimen._20sdp) + textSize / 2 + 30;
        int baseline = 400 + app.getResources().getDimensionPixelSize(R.dimen._20sdp);
        int top = frame.getHeight(), bottom = 0;
        for (int py = baseline + 1; py < frame.getHeight(); py++) {
            for (int px = left + 1; px < frame.getWidth(); px++) {
                if (frame.getPixel(px, py) != 0) {
                    top = Math.min(top, py);
                    bottom = Math.max(bottom, py);
                }
            }
        }
        // Passes only if some pixel was found and its height is under _12sdp, so a label drawn at
        // the _25sdp time size would fail.
        assertTrue("label from " + top + " to " + bottom, bottom >= top && bottom - top < app.getResources().getDimensionPixelSize(R.dimen._12sdp));
    }

    @Test
    public void theStoredEmojiStyleIsDrawnWhateverTheEditorLastHeld() {
        // Leaves a non-emoji style in the shared static, so a pass shows that the style stored in
        // preferences decides what is drawn.
        ClockConstants.clockType = "no";
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putInt("emojiwatchDrawable", R.drawable.clock_2).commit();

        Bitmap frame = tick("emoji");

        // The emoji is drawn _100sdp square at (x + 10, y).
        int half = app.getResources().getDimensionPixelSize(R.dimen._100sdp) / 2;
        int x = 100 - app.getResources().getDimensionPixelSize(R.dimen._20sdp) + 10;
        int y = 400 + app.getResources().getDimensionPixelSize(R.dimen._20sdp);
        // x + half, y + half is the centre of the emoji square, and the pixel there must match
        // what the clock_2 drawable shows at its centre.
        assertEquals(0xFF8E24AA, frame.getPixel(x + half, y + half));
    }
}
