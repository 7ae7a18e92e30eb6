/*
 * Shows the digital clock editing screen and configures one clock variant according to
 * ClockConstants.clockType. onCreate looks up the views, wires the click listeners and list
 * adapter, and runs the branch matching "no7", "no8", "no", "anim" or the emoji family. It then
 * applies the texture shader to every text-drawing view, whichever variant is visible, creates the
 * TimeUpdater and shows an ad unless the app is purchased. ApplyDigitalClock clears the analog
 * flag and then applies the clock. onDestroy unregisters the TimeUpdater's battery receiver, so
 * the order of setup in onCreate matters for teardown.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatcheDigitalView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatchesNoteEfightView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatchesNoteSevenView;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;
import com.google.android.gms.internal.ads.FontLoader;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsManager;

import r3.AdShower;

import constants.ClockConstants;

import w3.ClockApplier;
import w3.ClockListAdapter;
import w3.TimeUpdater;

import y3.AnimatedClockTicker;
import y3.BatteryShowClickListener;
import y3.DateShowClickListener;
import y3.DigitalItemClickListener;
import y3.DigitalPositionClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class  WatchesDigitalActivity extends AppCompatActivity {

    public RelativeLayout batteryShowLayout, dateShowLayout;
    public TextView dateText, batteryText;
    public RelativeLayout batteryLayout;
    public ImageView batteryImage;
    public ListView gridList;
    public WatcheDigitalView digitalClock, emojiClock;
    public PrefsManager prefs;
    public WatchesNoteSevenView sevenClock;
    public WatchesNoteEfightView eightClock;
    public FontLoader fontLoader;
    public ClockApplier clockApplier;
    public TimeUpdater timeUpdater;
    public ImageView emojiImage;
    public TextView animatedClockText;
    public AnimatedClockTicker animatedTicker;
    /**
     * Created only in the "anim" branch of onCreate; for every other clock type it stays null.
     */
    public Handler tickHandler;
    public boolean isTicking = true;
    public boolean isDisplayed = false;
    /**
     * The only user in this file is randomColor; it is allocated once per activity.
     */
    public final Random random = new Random();
    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();
    /**
     * EmbossMaskFilter arguments are the light direction, the ambient level, the specular exponent
     * and the blur radius.
     */
    public final EmbossMaskFilter embossFilter = new EmbossMaskFilter(
            new float[]{1, 5, 1}, 0.5f, 10, 7.5f);
    /**
     * Reset to false when the animated clock starts and set to true in onBackPressed.
     */
    public boolean backPressed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stylish_digital);

        // Initialize views
        dateShowLayout = (RelativeLayout) findViewById(R.id.rel_dateshow_ana);
        batteryShowLayout = (RelativeLayout) findViewById(R.id.rel_batteryshow_ana);
        dateText = (TextView) findViewById(R.id.tv_date);
        batteryLayout = (RelativeLayout) findViewById(R.id.rel_battery);
        batteryImage = (ImageView) findViewById(R.id.img_battery_ana);
        gridList = (ListView) findViewById(R.id.lv_gridents_ana);
        digitalClock = (WatcheDigitalView) findViewById(R.id.DigitalClock_digi);
        batteryText = (TextView) findViewById(R.id.txt_battery_ana);

        sevenClock = (WatchesNoteSevenView) findViewById(R.id.new_digital_s7clock);
        eightClock = (WatchesNoteEfightView) findViewById(R.id.new_digital_S8clock);
        emojiImage = (ImageView) findViewById(R.id.iv_emoji);
        emojiClock = (WatcheDigitalView) findViewById(R.id.DigitalClock_emoji);
        animatedClockText = (TextView) findViewById(R.id.tv_newanimated_clock);

        prefs = new PrefsManager(this);
        fontLoader = new FontLoader();

        // Set click listeners
        dateShowLayout.setOnClickListener(new DateShowClickListener(this));
        batteryShowLayout.setOnClickListener(new BatteryShowClickListener(this));
        findViewById(R.id.rel_position_digi).setOnClickListener(new DigitalPositionClickListener(this));

        // Setup list adapter
        ClockListAdapter adapter = new ClockListAdapter(this);
        gridList.setAdapter(adapter);
        gridList.setOnItemClickListener(new DigitalItemClickListener(this, adapter));

        // Initialize helpers
        clockApplier = new ClockApplier(this, dateShowLayout, batteryShowLayout, dateText, batteryLayout);
        // At most one branch runs. If clockType matches none of them, the variant views keep their
        // layout visibility, and only the texture, battery, date and ad steps below run.
        if (ClockConstants.clockType.equals("no7")) {
            Log.i("iaminf", " path digi=== " + PrefsManager.getDigitalPath());
            sevenClock.setVisibility(View.VISIBLE);
            // The "no7" view prints the battery level in its own label, while "no8" and "no" take
            // ClockConstants.digitalTextSize.
            sevenClock.applyTypeface(
                    fontLoader.getTypeface(this, ClockConstants.fontName),
                    PrefsManager.getBatteryLevel(),
                    PrefsManager.getTextColor()
            );
            ((TextView) sevenClock.findViewById(R.id.txt_digital_date)).setText(
                    DateUtils.formatDateTime(this,
                            Calendar.getInstance().getTime().getTime(),
                            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY) + "\n" +
                            DateUtils.formatDateTime(this,
                                    Calendar.getInstance().getTime().getTime(),
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            // After the date label is filled, the "no7" view redraws its time. It carries its own
            // date and battery, so the screen-level battery, date and toggle views are removed
            // with GONE.
            sevenClock.updateTime();
            batteryLayout.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
            batteryShowLayout.setVisibility(View.GONE);
            dateShowLayout.setVisibility(View.GONE);
        } else if (ClockConstants.clockType.equals("no8")) {
            eightClock.setVisibility(View.VISIBLE);
            eightClock.applyTypeface(
                    fontLoader.getTypeface(this, ClockConstants.fontName),
                    ClockConstants.digitalTextSize,
                    PrefsManager.getTextColor()
            );
            ((TextView) eightClock.findViewById(R.id.txt_digital_date)).setText(
                    DateUtils.formatDateTime(this,
                            Calendar.getInstance().getTime().getTime(),
                            DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY) + "," +
                            DateUtils.formatDateTime(this,
                                    Calendar.getInstance().getTime().getTime(),
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH)
            );
            eightClock.updateTime();
        } else if (ClockConstants.clockType.equals("no")) {
            digitalClock.setVisibility(View.VISIBLE);
            digitalClock.setTypeface(fontLoader.getTypeface(this, ClockConstants.fontName));
            // COMPLEX_UNIT_PX treats digitalTextSize as raw pixels, with no density scaling.
            digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, ClockConstants.digitalTextSize);
        } else if (ClockConstants.clockType.equals("anim")) {
            animatedClockText.setVisibility(View.VISIBLE);
            animatedClockText.setTypeface(fontLoader.getTypeface(this, ClockConstants.fontName));
            // The size comes from the _20sdp dimension, converted to pixels by
            // getDimensionPixelSize.
            animatedClockText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._20sdp));
            Date currentTime = Calendar.getInstance().getTime();
            backPressed = false;
            super.onAttachedToWindow();
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread in onCreate. It is assigned before the ticker is built and run, so it is
            // non-null when run executes.
            tickHandler = new Handler();
            animatedTicker = new AnimatedClockTicker(this, currentTime);
            // run is called directly, so the first tick happens synchronously during onCreate with
            // the captured currentTime.
            animatedTicker.run();
        } else if (ClockConstants.clockType.equals("emoji") ||
                ClockConstants.clockType.equals("love") ||
                ClockConstants.clockType.equals("simpleemoji")) {
            // All three types share one path: the image comes from the stored emoji resource id
            // and the time comes from emojiClock.
            emojiImage.setVisibility(View.VISIBLE);
            emojiClock.setVisibility(View.VISIBLE);
            emojiImage.setImageResource(PrefsManager.getEmojiResId());
        }
        // Runs for every clock type, so every view touched by applyTexture must exist in this
        // layout even when hidden.
        applyTexture(ClockConstants.textures[ClockConstants.textureIndex]);
        // Kept, as in the analog screen, so onDestroy can unregister its battery receiver.
        timeUpdater = new TimeUpdater(this, batteryText, prefs, batteryImage);

        dateText.setText(TimeUpdater.getDateText());

        if (!PrefsManager.getIsPurchased()) {
            new AdShower().show(this, ClockConstants.adId);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        timeUpdater.context.unregisterReceiver(timeUpdater.batteryReceiver);
    }

    /**
     * Decodes the texture and builds one shader (edges clamped horizontally, tiled vertically). It
     * shares the shader across the plain text paints and passes it to both Note-style views
     * through applyShader.
     */
    public final void applyTexture(int textureResId) {
        dateText.invalidate();
        batteryText.invalidate();
        batteryImage.invalidate();

        Bitmap textureBitmap = BitmapFactory.decodeResource(getResources(), textureResId);
        BitmapShader textureShader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

        digitalClock.getPaint().setShader(textureShader);
        dateText.getPaint().setShader(textureShader);
        batteryText.getPaint().setShader(textureShader);
        emojiClock.getPaint().setShader(textureShader);
        digitalClock.getPaint().setShader(textureShader);

        sevenClock.applyShader(textureShader);
        eightClock.applyShader(textureShader);
    }

    public void ApplyDigitalClock(View view) {
        Log.i("iaminad", " digiApply");
        Log.i("iaminad", " digiApply else ad");
        // The analog flag is cleared before apply, so the stored selection already reads as
        // digital when ClockApplier runs.
        PrefsManager.setAnalogSelected(false);
        clockApplier.apply("digital");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The flag is set after the default handling has already started finishing the activity.
        backPressed = true;
    }

    /**
     * The hue is an integer from 0 to 360 inclusive, with full saturation, full value and alpha
     * 255. For example, hue 120 gives pure green 0xFF00FF00, and hues 0 and 360 both give pure
     * red.
     */
    public final int randomColor() {
        float[] hsv = {random.nextInt(361), 1.0F, 1.0F};
        return Color.HSVToColor(255, hsv);
    }
}
