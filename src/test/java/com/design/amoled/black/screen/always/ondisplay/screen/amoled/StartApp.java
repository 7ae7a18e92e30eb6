/*
 * The loop starts from the launcher intent and builds and sets up each activity with the intent
 * that named it. After each one it gives the main looper six seconds of fake time and takes the
 * next activity that one started. It ends when an activity starts none, leaving the last one as
 * the screen to report. The report walks the decor view for shown text and then draws the view
 * into a bitmap of its own size.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric,
 * lets the app's own timers run, follows each activity the app starts, prints the activity on
 * screen with its visible texts and writes a PNG of it to target/start-screen.png.
 * Surefire's default includes skip this class; run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher intent names the first activity to build.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            // Class from the intent's component, checked as an Activity subclass; asSubclass
            // throws ClassCastException for any other class.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("started " + screen.getName());
            // Six seconds of fake time let delayed main-thread posts run, which is how a following
            // activity can get started.
            shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
            // Read from this activity's shadow; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("on screen: " + activity.getClass().getName());
        printTexts(root);
        // Sized to the decor view's laid-out size; the class qualifiers set the screen to 360 by
        // 640 dp at xhdpi, which is 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the test run.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips hidden views and everything under them; isShown is false if the view or any
        // ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        // Prints only non-empty texts, indented two spaces and prefixed by the view's simple class
        // name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
