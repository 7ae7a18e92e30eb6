/*
 * Shows a full-screen preview of the side clock, a digital clock with date and battery level, and
 * lets the user pick its side, its colour and whether to apply it. The side is kept in
 * CustomizeSharedPreference as 0 for left and 1 for right, and isLeft must mirror it so the toggle
 * flips the right way. A colour pick is saved at once and restyles the preview through
 * apply_style. Cancel and back restore the colour read in onCreate. The battery receiver is
 * registered in onCreate and unregistered in onDestroy, and it updates both battery labels.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.SettingsStyleDigitalClock;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad.AdaptiveBannerAD;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import petrov.kristiyan.colorpicker.ColorPicker;

public class SideClockActivity extends Activity {
    /**
     * The left and right panels each hold a full clock, and only one is visible at a time; llPos
     * is the tap target that switches between them.
     */
    LinearLayout llLeft, llRight, llPos;
    RelativeLayout relColorLayout;
    boolean isLeft = true;
    /**
     * Colour saved when the screen opened; Cancel and back write it back, because picking a colour in the
     * dialog already stores the new value.
     */
    int color_value__previous = -1;
    /**
     * Only the icon that matches the visible panel's side is shown on ivPos; both battery images
     * take the clock colour as a tint.
     */
    ImageView ivPos, ivBatteryLeft, ivBatteryRight;
    TextView tvDateleft, tvDateRight, tvBatteryLeft, tvBatteryRight;
    CustomizeSharedPreference sharedPreference_obj;
    SettingsStyleDigitalClock digitalClockStyleSettings_obj;
    NumberClockView dgcLeft, dgcRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_sidebar_clock);

        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        llPos = (LinearLayout) findViewById(R.id.ll_pos);
        ivPos = (ImageView) findViewById(R.id.iv_pos);
        tvDateleft = (TextView) findViewById(R.id.tv_datel);
        tvDateRight = (TextView) findViewById(R.id.tv_dater);
        tvBatteryLeft = (TextView) findViewById(R.id.txt_batteryl);
        tvBatteryRight = (TextView) findViewById(R.id.txt_battery);
        relColorLayout = (RelativeLayout) findViewById(R.id.rel_color);
        ivBatteryLeft = (ImageView) findViewById(R.id.img_batteryl);
        ivBatteryRight = (ImageView) findViewById(R.id.img_battery);

        sharedPreference_obj = new CustomizeSharedPreference(this);
        dgcLeft = (NumberClockView) findViewById(R.id.DigitalClockl);
        dgcRight = (NumberClockView) findViewById(R.id.DigitalClockr);
        // This left icon is only a starting value; the stored-position check below replaces it
        // when the saved side is right.
        ivPos.setBackgroundResource(R.drawable.left_move);
        // The date is written once here and not again while the screen stays open.
        set_date();
        apply_style();
        new AdaptiveBannerAD().showAdaptiveBanner(SideClockActivity.this);

        // Checking and applying previous position of clockeee.
        if (sharedPreference_obj.getSideClock_Pos() == 0) {
            llRight.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
            ivPos.setBackgroundResource(R.drawable.left_move);
        } else {
            llRight.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
            ivPos.setBackgroundResource(R.drawable.right_move);
            isLeft = false;
        }

        // Each tap flips the visible panel, the icon and isLeft, and saves 1 or 0 at once, so the
        // position persists even if the user later cancels.
        llPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeft) {
                    llRight.setVisibility(View.VISIBLE);
                    llLeft.setVisibility(View.GONE);
                    ivPos.setBackgroundResource(R.drawable.right_move);
                    isLeft = false;
                    sharedPreference_obj.setSideClock_Pos(1);
                } else {
                    llRight.setVisibility(View.GONE);
                    llLeft.setVisibility(View.VISIBLE);
                    ivPos.setBackgroundResource(R.drawable.left_move);
                    sharedPreference_obj.setSideClock_Pos(0);
                    isLeft = true;
                }
            }
        });

        // This is registered after every view lookup, so a delivery can always reach non-null
        // battery labels.
        registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // This is read after apply_style has used the same value, and before any dialog can change
        // it.
        color_value__previous = sharedPreference_obj.getClock_color_value();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBatInfoReceiver);
    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The raw "level" extra is shown with a percent sign and is not scaled, so 57 shows as
            // "57%"; a broadcast without the extra shows "0%".
            int level = intent.getIntExtra("level", 0);
            tvBatteryLeft.setText(String.valueOf(level) + "%");
            tvBatteryRight.setText(String.valueOf(level) + "%");

        }
    };

    public void set_date()
    {
        Date today = Calendar.getInstance().getTime();
        // The pattern gives a two-digit day, a short month name in the default locale and a
        // four-digit year, joined by commas.
        SimpleDateFormat df = new SimpleDateFormat("dd,MMM,yyyy");
        String formattedDate = df.format(today);
        tvDateleft.setText(formattedDate);
        tvDateRight.setText(formattedDate);
    }

    /**
     * Every value is read back from preferences rather than passed in, so a caller only has to
     * save a colour or font before calling this for the preview to follow.
     */
    public void apply_style()
    {
        digitalClockStyleSettings_obj=new SettingsStyleDigitalClock();

        dgcRight.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcLeft.setTextColor(sharedPreference_obj.getClock_color_value());

        dgcLeft.setTypeface(digitalClockStyleSettings_obj.set_fonts_list(SideClockActivity.this,sharedPreference_obj.getClock_font_number()));
        dgcRight.setTypeface(digitalClockStyleSettings_obj.set_fonts_list(SideClockActivity.this,sharedPreference_obj.getClock_font_number()));

        // With SRC_ATOP, only the icon's non-transparent pixels take the colour, so the battery
        // shape stays intact.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter
                (sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.SRC_ATOP);
        ivBatteryLeft.setColorFilter(porterDuffColorFilter);
        ivBatteryRight.setColorFilter(porterDuffColorFilter);

    }

    /**
     * Nothing happens unless the permission check passes; when it does, the side clock becomes the
     * chosen mode and the picture and photo clock flags are cleared.
     */
    public void SideClockApply(View view) {
        CheckAllPermissions checkAllPermissions = new CheckAllPermissions();
        if (checkAllPermissions.readAllPermissions(SideClockActivity.this, false)) {
            sharedPreference_obj.setSideClock(true);
            sharedPreference_obj.setPictureClock(false);
            sharedPreference_obj.setPhotoClock(false);
            // The dialog cannot be dismissed by the user, so the screen stays blocked for the 2000
            // ms delay, after which the dialog closes and the activity finishes.
            final ProgressDialog dialog = new ProgressDialog(SideClockActivity.this);
            dialog.setMessage("Please Wait Applying ...");
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
            dialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    dialog.dismiss();
                    finish_activity();
                }
            }, 2000);
        }
    }

    public void finish_activity() {
        finish();
    }

    public void SideClockCanecl(View view) {
        // The picker has already saved any new colour, so writing back the snapshot undoes it
        // before leaving.
        sharedPreference_obj.setClock_color_value(color_value__previous);
        finish_activity();
    }

    @Override
    public void onBackPressed() {
        sharedPreference_obj.setClock_color_value(color_value__previous);
        finish_activity();
    }

    public void SideClockColor(View view) {
        color_pick_dialog();
    }

    /**
     * The library's own buttons are turned off and replaced by three buttons, and the colours are
     * laid out in five columns.
     */
    public void color_pick_dialog() {
        final ColorPicker colorPicker = new ColorPicker(this);
        colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onChooseColor(int position, int color) {
                // Choosing a swatch and pressing Ok do the same thing: save the colour, restyle
                // the preview and close.
                sharedPreference_obj.setClock_color_value(color);
                apply_style();
                colorPicker.dismissDialog();
            }

            @Override
            public void onCancel() {
                colorPicker.dismissDialog();
            }
        }).addListenerButton("Default", new ColorPicker.OnButtonListener() {
            @Override
            public void onClick(View v, int position, int color) {
                // Default always saves white, whatever swatch is selected.
                sharedPreference_obj.setClock_color_value(Color.parseColor("#ffffff"));
                apply_style();
                colorPicker.dismissDialog();
            }
        }).addListenerButton("Cancel", new ColorPicker.OnButtonListener() {
            @Override
            public void onClick(View v, int position, int color) {
                // Cancel and onCancel only close the dialog, so a colour saved earlier in the
                // dialog's life stays stored until the screen's own Cancel or back restores the
                // snapshot.
                colorPicker.dismissDialog();
            }
        }).addListenerButton("Ok", new ColorPicker.OnButtonListener() {
            @Override
            public void onClick(View v, int position, int color) {
                sharedPreference_obj.setClock_color_value(color);
                apply_style();
                colorPicker.dismissDialog();
            }
        }).disableDefaultButtons(true).setColumns(5).show();
    }
}
