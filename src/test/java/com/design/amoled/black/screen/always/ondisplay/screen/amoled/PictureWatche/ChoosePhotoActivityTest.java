/*
 * Tests ChoosePhotoActivity, which picks an image and applies it as the picture clock. The picked
 * image is served from a content URI registered on the shadow ContentResolver. On apply, it is
 * saved as a JPEG the size of the on-screen crop view, its path is stored, and the picture clock
 * becomes the only clock type left on. Without the phone and overlay permissions, apply opens
 * NotiPermissionActivity and writes nothing.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.NotiPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * GraphicsMode NATIVE runs real bitmap code, so the compress, decode and getPixel checks see
 * actual pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoosePhotoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);
    /**
     * The file the test expects apply to write, inside the app's files dir.
     */
    private final File saved = new File(app.getFilesDir(), "temp_mypic.jpg");

    @Test
    public void pickedPhotoIsSavedAsShownAndTurnsThePictureClockOn() throws Exception {
        grantPermissions();
        // Every other clock type is turned on first so the apply can be seen to turn each of them
        // off.
        prefs.setSideClock(true);
        prefs.setPhotoClock(true);
        prefs.setCalendarView(true);
        prefs.setEmojiClock(true);
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A solid red source, so the centre of the saved frame should be red whatever scaling the
        // view applies.
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The URI only serves as the key for the registered PNG stream, which the activity reads
        // through the ContentResolver.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));

        ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        activity.findViewById(R.id.btn_sel_img).performClick();
        // The select button must launch a pick for a result. Its intent is fed back below as
        // though the user had picked the photo.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult needs the intent that was started, so the activity's result handler gets
        // RESULT_OK with the photo URI as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Apply saves what the crop view shows rather than the source file, which is why the saved
        // size is compared with the view.
        activity.findViewById(R.id.btn_apply_Picture).performClick();

        assertEquals(saved.getAbsolutePath(), prefs.getImage_Path());
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        View zoom = activity.findViewById(R.id.iv_custom);
        // A 200x200 source saved at the view's own width and height shows that the frame is a
        // capture of the view.
        assertEquals(zoom.getWidth(), frame.getWidth());
        assertEquals(zoom.getHeight(), frame.getHeight());
        int centre = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
        // The channel bounds are loose because JPEG compression shifts pure red slightly.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
        assertTrue(prefs.getPictureClock());
        assertFalse(prefs.getSideClock());
        assertFalse(prefs.getPhotoClock());
        assertFalse(prefs.getCalendarView());
        assertFalse(prefs.getEmojiClock());
    }

    @Test
    public void applyWithoutThePermissionsStoresNothing() {
        ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        activity.findViewById(R.id.btn_apply_Picture).performClick();

        // The test expects the pref's unset value, the string no.
        assertEquals("no", prefs.getImage_Path());
        // The save file must not exist, so the apply wrote nothing to disk either.
        assertFalse(saved.exists());
        assertFalse(prefs.getPictureClock());
        assertEquals(NotiPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
