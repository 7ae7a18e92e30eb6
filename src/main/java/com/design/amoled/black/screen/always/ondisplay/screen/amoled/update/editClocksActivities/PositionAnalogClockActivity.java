/*
 * Builds a still preview of the analog clock, lets the user drag it or reset it to the centre, and
 * saves where it sits. onCreate reads the screen metrics, creates the prefs and navigation
 * helpers, and wires the buttons, the drag listener and the size slider. It calls buildClockImage
 * last, because that method needs metrics, prefsManager and previewImage to be set.
 * buildClockImage stacks the dial, the hour hand and a turned minute hand into one bitmap shown in
 * previewImage. Saving writes the position to shared preferences and to static ClockConstants
 * fields before navigating away, while back navigation leaves without saving.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import prefs.PrefsManager;

import navigation.ActivityNavigator;

import constants.ClockConstants;

import listeners.ClockSizeChangeListener;

public class PositionAnalogClockActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Dial bitmap, loaded again on each buildClockImage call and recycled at the end of that call.
     */
    public Bitmap clockBitmap;
    public DisplayMetrics metrics;
    /**
     * Offset from the finger to the layout's top-left corner, taken on ACTION_DOWN so the grab
     * point stays under the finger while dragging.
     */
    public int touchOffsetX, touchOffsetY;
    public RelativeLayout clockPosLayout;
    public ImageView previewImage;
    public ActivityNavigator navigator;
    public PrefsManager prefsManager;
    public SeekBar seekBar;
    /**
     * clockSize is a pixel amount taken off each bitmap's width and height before scaling, so a
     * larger value gives a smaller clock. onCreate replaces these defaults with a dimension
     * resource and ClockConstants.analogPercentage.
     */
    public int clockSize = 90, previewSize = 400, percentage = 30;

    public final void buildClockImage() {
        try {
            Log.i("iaminfg", " clock_size  = " + clockSize);

            Bitmap backgroundBintmap = BitmapFactory.decodeResource(getResources(),
                    getResources().getIdentifier("bg_black", "drawable", getPackageName()));

            try {
                // getResourceEntryName throws when ClockConstants.dialRes is not a valid resource
                // id, and the catch then falls back to dial_15.
                clockBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(getResources().getResourceEntryName(ClockConstants.dialRes), "drawable", getPackageName()));
            } catch (Exception e) {
                clockBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(getResources().getResourceEntryName(R.drawable.dial_15), "drawable", getPackageName()));
            }

            // The hand images are looked up by drawable names kept in preferences; getIdentifier
            // returns 0 for a name it does not know.
            Bitmap HoursBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(prefsManager.getHourName(), "drawable", getPackageName()));
            Bitmap minBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(prefsManager.getMinuteName(), "drawable", getPackageName()));

            int bitmapWidth = backgroundBintmap.getWidth();
            int bitmapHeight = backgroundBintmap.getHeight();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            // scale factor that fits the background to the screen
            float r = 1;

            // Here the background is larger on both axes or smaller on both, and the bigger ratio
            // is taken so the scaled background covers the screen. For example, a 720x1280
            // background on a 1080x2340 screen gives rx 1.5, ry about 1.83, so r is about 1.83.
            if (bitmapWidth >= screenWidth && bitmapHeight >= screenHeight || bitmapWidth <= screenWidth && bitmapHeight <= screenHeight) {
                float rx;
                float ry;
                rx = (float) screenWidth / (float) bitmapWidth;
                ry = (float) screenHeight / (float) bitmapHeight;
                r = Math.max(rx, ry);
            } else if (bitmapWidth > screenWidth && bitmapHeight <= screenHeight) {
                r = (float) screenHeight / (float) bitmapHeight;
            } else if (bitmapHeight > screenHeight && bitmapWidth <= screenWidth) {
                r = (float) screenWidth / (float) bitmapWidth;
            }

            // When r is exactly 1, as for a background that matches the screen, nothing is scaled
            // and clockSize is not taken off, so the pieces keep their full size. Otherwise a
            // 500px dial with clockSize 150 and r 2 becomes (500 - 150) * 2 = 700px. A clockSize
            // at or above a bitmap's size gives a width that is not positive, and
            // createScaledBitmap throws into the outer catch.
            if (r != 1) {
                clockBitmap = Bitmap.createScaledBitmap(clockBitmap, (int) ((clockBitmap.getWidth() - clockSize) * r), (int) ((clockBitmap.getHeight() - clockSize) * r), true);
                HoursBitmap = Bitmap.createScaledBitmap(HoursBitmap, (int) ((HoursBitmap.getWidth() - clockSize) * r), (int) ((HoursBitmap.getHeight() - clockSize) * r), true);
                minBitmap = Bitmap.createScaledBitmap(minBitmap, (int) ((minBitmap.getWidth() - clockSize) * r), (int) ((minBitmap.getHeight() - clockSize) * r), true);
            }

            // The canvas takes the hour bitmap's size and every layer is drawn from the top-left,
            // so the layers line up only when the images share one size; any part of a larger dial
            // or minute bitmap falls outside the canvas.
            Bitmap bitmap = Bitmap.createBitmap(HoursBitmap.getWidth(), HoursBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(clockBitmap, new Matrix(), null);
            canvas.drawBitmap(HoursBitmap, new Matrix(), null);

            Matrix rotate = new Matrix();
            // A fixed 72 degree turn about the minute bitmap's own centre, so the preview shows a
            // set pose and not the current time.
            rotate.postRotate(72, minBitmap.getWidth() / 2, minBitmap.getHeight() / 2);
            canvas.drawBitmap(minBitmap, rotate, null);


            previewImage.setImageBitmap(bitmap);

            // Only the hour and dial bitmaps are recycled; the composed bitmap stays in use by
            // previewImage.
            HoursBitmap.recycle();

            if (clockBitmap != null) {
                clockBitmap.recycle();
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_position);
        metrics = new DisplayMetrics();
        (getWindowManager().getDefaultDisplay()).getMetrics(metrics);
        RelativeLayout mainView = (RelativeLayout) findViewById(R.id.activity_clock_position);
        prefsManager = new PrefsManager(this);
        navigator = new ActivityNavigator(this, prefsManager);
        // Device-scaled pixel values replace the field defaults before the first buildClockImage
        // call.
        clockSize = getResources().getDimensionPixelSize(R.dimen._60sdp);
        previewSize = getResources().getDimensionPixelSize(R.dimen._200sdp);

        Button btnReset = (Button) findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer halves centre the layout: on a 1080px-wide screen, a 400px layout gets x
                // = 540 - 200 = 340.
                clockPosLayout.setX(metrics.widthPixels / 2 - clockPosLayout.getWidth() / 2);
                clockPosLayout.setY(metrics.heightPixels / 2 - clockPosLayout.getHeight() / 2);
            }
        });
        Button imgBack = (Button) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int x = (int) clockPosLayout.getX();
                int y = (int) clockPosLayout.getY();
                // Two separate editors each write one key with apply(), which commits in the
                // background; the same coordinates also go into static ClockConstants fields.
                getSharedPreferences("ScreenDimPref", MODE_PRIVATE).edit().putInt("X", x).apply();
                getSharedPreferences("ScreenDimPref", MODE_PRIVATE).edit().putInt("Y", y).apply();
                prefsManager.setDialSize(clockSize);
                ClockConstants.analogPreviewSize = previewSize;
                ClockConstants.analogX = x;
                ClockConstants.analogY = y;
                prefsManager.setAnalogPosEdited(true);
                navigator.navigate(null, true, false);
            }
        });

        previewImage = findViewById(R.id.imgClockPreview);
        clockPosLayout = findViewById(R.id.rel_clockpos);
        clockPosLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int eventAction = motionEvent.getAction();

                switch (eventAction & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        touchOffsetX = (int) (clockPosLayout.getX() - motionEvent.getRawX());
                        touchOffsetY = (int) (clockPosLayout.getY() - motionEvent.getRawY());

                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // An axis moves only while the new position is strictly between 0 and
                        // screen size minus layout size. A position outside that range is skipped,
                        // not clamped, so a fast drag can stop short of the edge. On a 1080px
                        // screen with a 400px layout, x is accepted from just above 0 to below
                        // 680.
                        if (motionEvent.getRawX() + touchOffsetX < (metrics.widthPixels - clockPosLayout.getWidth()) && (motionEvent.getRawX() + touchOffsetX > 0))
                            clockPosLayout.setX(motionEvent.getRawX() + touchOffsetX);

                        if (motionEvent.getRawY() + touchOffsetY < (metrics.heightPixels - clockPosLayout.getHeight()) && (motionEvent.getRawY() + touchOffsetY > 0))
                            clockPosLayout.setY(motionEvent.getRawY() + touchOffsetY);

                        break;
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }
                // Returning true claims the gesture, so the following MOVE events reach this
                // listener.
                return true;
            }
        });

        seekBar = findViewById(R.id.seekBar);
        seekBar.setMax(100);
        TextView txtPercentage = (TextView) findViewById(R.id.txtPercentage);
        percentage = ClockConstants.analogPercentage;
        seekBar.setKeyProgressIncrement(1);
        txtPercentage.setText(percentage + " %");
        seekBar.setKeyProgressIncrement(1);
        // The listener is set before setProgress, so when percentage is not 0 the move away from
        // the slider's starting progress passes the first value through it.
        seekBar.setOnSeekBarChangeListener(new ClockSizeChangeListener(this, txtPercentage));
        seekBar.setProgress(percentage);
        buildClockImage();

        // After three seconds the loading animation view is hidden; the Handler posts to the main
        // looper that onCreate runs on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.animation_view).setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public final void onBackPressed() {
        // Leaves without storing the dragged position, unlike the imgBack button.
        navigator.navigate(null, true, false);
    }

}
