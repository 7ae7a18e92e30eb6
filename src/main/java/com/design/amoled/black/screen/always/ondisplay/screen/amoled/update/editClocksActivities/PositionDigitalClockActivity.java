/*
 * Lets the user drag the digital clock, change its text size with a slider, and save where it
 * sits. onCreate looks up the clock views and applies the font and size from ClockConstants. It
 * then wires the reset, save and drag handlers, calls updateStyle to show the chosen clock, and
 * fills the text of several views with one texture shader. The slider keeps a pending size in
 * digitalSize and publishes it to ClockConstants only when the touch ends, after which updateStyle
 * applies it again. Saving copies the position into ClockConstants and sets a preference flag
 * before navigating away.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatcheDigitalView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatchesNoteEfightView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatchesNoteSevenView;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;
import com.google.android.gms.internal.ads.FontLoader;

import prefs.PrefsManager;

import java.util.Calendar;

import navigation.ActivityNavigator;

import constants.ClockConstants;

/**
 * Screen for placing and sizing the digital clock. ClockConstants.clockType decides which of
 * several clock views is shown.
 */
public class PositionDigitalClockActivity extends Activity {

    public RelativeLayout clockPosLayout;
    public RelativeLayout batteryLayout;
    public ImageView emojiImage;
    public DisplayMetrics metrics;
    public PrefsManager prefsManager;
    public SeekBar seekBar;
    public ActivityNavigator navigator;
    /**
     * Plain clock for the "no" style; emojiClock is the one shown next to the emoji image.
     */
    public WatcheDigitalView digitalClock;
    public WatcheDigitalView emojiClock;
    public FontLoader fontLoader;

    public WatchesNoteSevenView sevenClock;
    public TextView dateText;
    public TextView batteryText;
    public WatchesNoteEfightView eightClock;
    public RelativeLayout progressLayout;

    /**
     * Finger-to-corner offset taken on ACTION_DOWN and added to each raw MOVE position.
     */
    public int touchOffsetX, touchOffsetY;
    /**
     * digitalSize holds the pixel size picked on the slider but not yet released, and stays at 90
     * until the first progress change.
     */
    public int digitalSize = 90, digitalPercentage = 30;

    /**
     * Shows the clock view that matches ClockConstants.clockType. A style that matches none of
     * these changes nothing. Views are only made visible, never hidden again, so calling this
     * repeatedly after a style change can leave more than one clock visible.
     */
    public final void updateStyle() {
        // equals is called on clockType, so a null ClockConstants.clockType throws here.
        if (ClockConstants.clockType.equals("no7")) {

            Log.i("iaminf", " path digi=== " + prefsManager.getDigitalPath());
            progressLayout.setVisibility(View.GONE);
            sevenClock.setVisibility(View.VISIBLE);
            // After the font and colours are applied, the date view gets two lines: abbreviated
            // weekday, then abbreviated month and day with no year. The no8 branch joins the same
            // two parts with a comma.
            sevenClock.applyTypeface(fontLoader.getTypeface(this, ClockConstants.fontName), prefsManager.getBatteryLevel(), prefsManager.getTextColor());
            ((TextView) sevenClock.findViewById(R.id.txt_digital_date)).setText(DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY) + "\n" +
                    DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            sevenClock.updateTime();
            // This style also hides the battery row and the separate date text.
            batteryLayout.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
        } else if (ClockConstants.clockType.equals("no8")) {

            eightClock.setVisibility(View.VISIBLE);
            // This style takes its size from ClockConstants.digitalTextSize, which the slider
            // sets. The no7 view keeps its own size.
            eightClock.applyTypeface(fontLoader.getTypeface(this, ClockConstants.fontName), ClockConstants.digitalTextSize, prefsManager.getTextColor());
            ((TextView) eightClock.findViewById(R.id.txt_digital_date)).setText(DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY) + "," +
                    DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            eightClock.updateTime();
        } else if (ClockConstants.clockType.equals("no")) {
            // This style only refreshes the font and pixel size; progressLayout and the other
            // views keep their visibility.
            digitalClock.setVisibility(View.VISIBLE);
            digitalClock.setTypeface(fontLoader.getTypeface(this, ClockConstants.fontName));
            digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClockConstants.digitalTextSize);

        } else if (ClockConstants.clockType.equals("emoji") || ClockConstants.clockType.equals("love")) {

            progressLayout.setVisibility(View.GONE);
            emojiImage.setVisibility(View.VISIBLE);
            emojiClock.setVisibility(View.VISIBLE);
            emojiImage.setImageResource(prefsManager.getEmojiResId());
            // Fresh layout params place the layout by margins taken from preferences, and they
            // drop any rules the layout had before.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = prefsManager.getEmojiLeftMargin(30);
            layoutParams.topMargin = prefsManager.getEmojiTopMargin(30);
            clockPosLayout.setLayoutParams(layoutParams);

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_position_digi);
        metrics = new DisplayMetrics();
        (getWindowManager().getDefaultDisplay()).getMetrics(metrics);
        digitalClock = (WatcheDigitalView) findViewById(R.id.DigitalClock_digi_pos);
        sevenClock = (WatchesNoteSevenView) findViewById(R.id.new_digital_s7clock);
        eightClock = (WatchesNoteEfightView) findViewById(R.id.new_digital_S8clock);
        dateText = (TextView) findViewById(R.id.tv_date);
        batteryText = (TextView) findViewById(R.id.txt_battery_ana);
        batteryLayout = (RelativeLayout) findViewById(R.id.rel_battery);
        emojiImage = (ImageView) findViewById(R.id.iv_emoji);
        emojiClock = (WatcheDigitalView) findViewById(R.id.DigitalClock_emoji);
        progressLayout = (RelativeLayout) findViewById(R.id.rel_progress_digi);
        prefsManager = new PrefsManager(this);

        fontLoader = new FontLoader();
        navigator = new ActivityNavigator(this, prefsManager);
        // Set here as well as in updateStyle, so the plain clock carries the stored font and size
        // whichever style is chosen.
        digitalClock.setTypeface(fontLoader.getTypeface(this, ClockConstants.fontName));
        digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClockConstants.digitalTextSize);

        Button btnReset = (Button) findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division centres the layout: a 1080x2340 screen with a 500x300 layout
                // gives x 290 and y 1020.
                clockPosLayout.setX(metrics.widthPixels / 2 - clockPosLayout.getWidth() / 2);
                clockPosLayout.setY(metrics.heightPixels / 2 - clockPosLayout.getHeight() / 2);
            }
        });

        Button imgBack = (Button) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position goes only into static ClockConstants fields and a preference flag;
                // no coordinates are written to shared preferences here.
                int x = (int) clockPosLayout.getX();
                int y = (int) clockPosLayout.getY();
                ClockConstants.digiX = x;
                ClockConstants.digiY = y;
                prefsManager.setPosEdited(true);
                Log.i("aimnnfgd", " x= " + prefsManager.getEmojiLeftMargin(30));
                Log.i("aimnnfgd", " y= " + prefsManager.getEmojiTopMargin(30));
                navigator.navigate(null, true, false);
            }
        });

        // Assigned after the button listeners that use it, which works because they read it only
        // when clicked; updateStyle below also needs it for the emoji styles.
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

                        // Same bounds rule on each axis: the view moves only while strictly inside
                        // 0 and screen size minus view size, and is not clamped otherwise.
                        if (motionEvent.getRawX() + touchOffsetX < (metrics.widthPixels - clockPosLayout.getWidth()) && (motionEvent.getRawX() + touchOffsetX > 0))
                            clockPosLayout.setX(motionEvent.getRawX() + touchOffsetX);

                        if (motionEvent.getRawY() + touchOffsetY < (metrics.heightPixels - clockPosLayout.getHeight()) && (motionEvent.getRawY() + touchOffsetY > 0))
                            clockPosLayout.setY(motionEvent.getRawY() + touchOffsetY);

                        break;
                    case MotionEvent.ACTION_UP:

                    default:
                        break;
                }
                // Returning true keeps the later MOVE events of the gesture coming here.
                return true;
            }
        });

        // Must run after every view, prefsManager and fontLoader above are set, since its branches
        // use them.
        updateStyle();

        // textureIndex must be a valid index into textures, or an
        // ArrayIndexOutOfBoundsException is thrown here.
        int shaderResId = ClockConstants.textures[ClockConstants.textureIndex];
        dateText.invalidate();
        batteryText.invalidate();
        Bitmap shaderBitmap = BitmapFactory.decodeResource(getResources(), shaderResId);
        // CLAMP stretches the texture's edge pixels sideways past its width, while REPEAT tiles it
        // downwards; the one shader object is shared by all the text paints below.
        BitmapShader bitmapShader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        digitalClock.getPaint().setShader(bitmapShader);
        dateText.getPaint().setShader(bitmapShader);
        batteryText.getPaint().setShader(bitmapShader);
        emojiClock.getPaint().setShader(bitmapShader);
        digitalClock.getPaint().setShader(bitmapShader);
        // These two views take the shader through their own applyShader methods rather than
        // through a paint.
        sevenClock.applyShader(bitmapShader);
        eightClock.applyShader(bitmapShader);
        setupSeekBar();
        setupSeekBar();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.animation_view_digi).setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * The later setProgress wins over the stored progress, and the listener is attached after both
     * calls, so neither initial value reaches it.
     */
    public final void setupSeekBar() {
        seekBar = findViewById(R.id.seekBar);
        seekBar.setMax(100);
        seekBar.setProgress(prefsManager.getDigitalProgress());
        TextView txtPercentage = (TextView) findViewById(R.id.txtPercentage);
        digitalPercentage = ClockConstants.digitalPercentage;
        seekBar.setKeyProgressIncrement(1);
        txtPercentage.setText(digitalPercentage + " %");
        seekBar.setProgress(digitalPercentage);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // The chain picks one dimension per band of ten above 20: 0 to 20 gives _20sdp, 45
                // gives _25sdp, 75 and 85 both give _30sdp, and anything over 90 gives _32sdp.
                Log.i("iaminfg", " progress  = " + progress);
                // map the progress range to a clock text size
                digitalSize = (progress <= 20) ? getResources().getDimensionPixelSize(R.dimen._20sdp) : (progress <= 30) ? getResources().getDimensionPixelSize(R.dimen._22sdp) : (progress <= 40) ? getResources().getDimensionPixelSize(R.dimen._23sdp) : (progress <= 50) ? getResources().getDimensionPixelSize(R.dimen._25sdp) : (progress <= 60) ? getResources().getDimensionPixelSize(R.dimen._27sdp) : (progress <= 70) ? getResources().getDimensionPixelSize(R.dimen._29sdp) : (progress <= 80) ? getResources().getDimensionPixelSize(R.dimen._30sdp) : (progress <= 90) ? getResources().getDimensionPixelSize(R.dimen._30sdp) : getResources().getDimensionPixelSize(R.dimen._32sdp);
                digitalPercentage = progress;
                // Only the pending size and the label change while dragging; the clock text is
                // resized on release.
                txtPercentage.setText(digitalPercentage + " %");

            }

            public void onStartTrackingTouch(SeekBar seekbar) {

            }

            public void onStopTrackingTouch(SeekBar seekbar) {
                // On release, the pending size and the progress become the shared values, and
                // updateStyle applies the size to the "no" and no8 styles; the no7 and emoji
                // branches do not use it.
                ClockConstants.digitalTextSize = digitalSize;
                Log.i("iaminfg", " onStopTrackingTouch  = " + seekbar.getProgress() +
                        "   ConstantsAll.digiClockSize = " + ClockConstants.digitalTextSize);
                ClockConstants.digitalPercentage = seekbar.getProgress();
                updateStyle();

            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Back leaves without copying the dragged position into ClockConstants.
        navigator.navigate(null, true, false);
    }

}
