/*
 * Screen for choosing one of four number-clock styles and a colour, with a live preview that
 * ClockSettingClass builds into linearLayout_clock. onCreate wires the views, loads fonts from
 * assets, shows the saved clock through check_selection, and records the stored colour and font
 * number so they can be restored later. Tile taps and colour picks write the font number and
 * colour to CustomizeSharedPreference at once. DigiClockApply also stores the chosen clock number
 * and closes the screen after two seconds. DigiClockCancel and the back button write the recorded
 * colour and font back before closing. A static field exposes the live instance to other classes
 * until onDestroy clears it.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.ClockSettingClass;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad.AdaptiveBannerAD;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import petrov.kristiyan.colorpicker.ColorPicker;

public class NumberClockActivity extends AppCompatActivity {
    RelativeLayout relDigiColor, relDigiBlue, relDigi, relBattery, relS7, relS8, relColorLayout,relDigiIc;
    CustomizeSharedPreference sharedPreference_obj;
    LinearLayout linearLayout_clock,llClockPopup,llColorpopup,llClockLayout;
    ClockSettingClass watchSetting_Class_obj;
    /**
     * Starts as white but is replaced in onCreate by the stored colour; Cancel and back write this
     * value back.
     */
    int color_value__previous=Color.WHITE;
    /** The font saved when the screen opened; tile taps store a font, Cancel and back write this back. */
    int font_number__previous=0;
    /**
     * Index of the selected tile, passed to set_clocks_list and saved on apply. The tiles map as
     * relS7 → 0, relS8 → 1, relDigi → 2 and relDigiBlue → 3.
     */
    int clock_num=1;
    TextView tvDigiS7,tvDigiS8,tvDigiS8Hour,tvDate;
    /**
     * The three preview clocks each get their own asset font in onCreate.
     */
    NumberClockView dgcShowblue,digitalClock,digitalclockstyle;
    ImageView ivArrowLeft,ivArrowRight;
    /**
     * Static handle set in onCreate so other classes can reach this activity. onDestroy clears
     * it.
     */
    public static NumberClockActivity numberClockActivity_obj = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_watcyh_numbers);

        relDigiBlue = (RelativeLayout) findViewById(R.id.rel_digi_blue);
        relDigi = (RelativeLayout) findViewById(R.id.rel_digi);
        relS7 =(RelativeLayout) findViewById(R.id.rel_s7);
        relS8 = (RelativeLayout) findViewById(R.id.rel_s8);
        relColorLayout = (RelativeLayout) findViewById(R.id.rel_color);
        relDigiColor = (RelativeLayout) findViewById(R.id.rel_digi_col);
        relDigiIc=(RelativeLayout) findViewById(R.id.rel_digi_ic);
        relBattery = findViewById(R.id.rel_battery);
        linearLayout_clock = (LinearLayout) findViewById(R.id.linear_clock);
        dgcShowblue = (NumberClockView) findViewById(R.id.DigitalClock0);
        digitalclockstyle = (NumberClockView) findViewById(R.id.DigitalClock);
        tvDate=findViewById(R.id.tv_date);
        ivArrowLeft=findViewById(R.id.iv_arrow_left);
        ivArrowRight=findViewById(R.id.iv_arrow_right);
        llClockPopup=findViewById(R.id.ll_clock);
        llClockLayout=findViewById(R.id.ll_clocks);
        llColorpopup=findViewById(R.id.ll_show_popup);
        sharedPreference_obj = new CustomizeSharedPreference(this);

        watchSetting_Class_obj = new ClockSettingClass();

        tvDigiS8 = findViewById(R.id.txt_digital_min_s8);
        tvDigiS8Hour = findViewById(R.id.digital_hour_s8);
        tvDigiS7 = findViewById(R.id.txt_digital_mins7);
        digitalClock = (NumberClockView) findViewById(R.id.digitalClock_show2);
        digitalClock.setTypeface(Typeface.createFromAsset(getAssets(), "digital_clock.TTF"));

        digitalclockstyle.setTypeface(Typeface.createFromAsset(getAssets(),"DS-DIGIB.TTF"));
        dgcShowblue.setTypeface(Typeface.createFromAsset(getAssets(),"AGENCYR.TTF"));

        // The static handle is assigned before check_selection and the ad banner run, so anything
        // they call can already reach this instance.
        numberClockActivity_obj = NumberClockActivity.this;
        // This is read before any tile tap can overwrite the stored font number. Otherwise Cancel
        // would restore the new value instead of the old one.
        font_number__previous=sharedPreference_obj.getClock_font_number();
        check_selection();
        new AdaptiveBannerAD().showAdaptiveBanner(this);
        set_date();
        // The colour is captured after check_selection, which only reads the stored colour. The
        // captured value is therefore the one saved before this screen opened.
        color_value__previous=sharedPreference_obj.getClock_color_value();
        check_s7();


        // Shows the clock list and hides the colour row, then swaps which arrow is visible.
        llClockPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    llClockLayout.setVisibility(View.VISIBLE);
                    relColorLayout.setVisibility(View.GONE);
                    ivArrowRight.setVisibility(View.INVISIBLE);
                    ivArrowLeft.setVisibility(View.VISIBLE);

            }
        });
        llColorpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    color_pick_dialog();

            }
        });
        // The stored font number is not the clock index. This tile stores font 1 for clock 3,
        // relDigi stores 2 for clock 2, relS7 stores 0 for clock 0, and relS8 stores 2 for clock
        // 1.
        relDigiBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRelBack();
                relDigiBlue.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num = 3;
                sharedPreference_obj.setClock_font_number(1);
                watchSetting_Class_obj.set_clocks_list(3, linearLayout_clock, NumberClockActivity.this);
                relBattery.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }
        });
        relDigi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRelBack();
                relDigi.setBackgroundResource(R.drawable.shadow_new_sel);
                sharedPreference_obj.setClock_font_number(2);
                clock_num = 2;
                watchSetting_Class_obj.set_clocks_list(2, linearLayout_clock, NumberClockActivity.this);
                relBattery.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }
        });
        // This style's text is only filled on demand, so new_digital_refresh runs right after the
        // list is rebuilt. Battery and date are hidden for this style, which matches check_s7 for
        // stored clock 0.
        relS7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRelBack();
                relS7.setBackgroundResource(R.drawable.shadow_new_sel);
                sharedPreference_obj.setClock_font_number(0);
                clock_num = 0;
                watchSetting_Class_obj.set_clocks_list(0, linearLayout_clock, NumberClockActivity.this);
                watchSetting_Class_obj.getNewStyleClock().new_digital_refresh();
                relBattery.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
            }
        });
        // clock_num is set after the refresh here, but set_clocks_list already received index 1
        // directly, so the order does not change the preview.
        relS8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRelBack();
                relS8.setBackgroundResource(R.drawable.shadow_new_sel);
                sharedPreference_obj.setClock_font_number(2);
                watchSetting_Class_obj.set_clocks_list(1, linearLayout_clock, NumberClockActivity.this);
                watchSetting_Class_obj.getS8Clock().new_digital_refresh();
                clock_num = 1;
                relBattery.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both formats use the default locale, and the text is set once with no later update. In an
     * English locale this shows something like "Mon,05 March", with no space after the comma.
     */
    public void set_date() {
        Date currentTime = Calendar.getInstance().getTime();
        String dayMonth;

        SimpleDateFormat df = new SimpleDateFormat("dd MMMM");

        dayMonth = df.format(currentTime);
        String dayName = new SimpleDateFormat("EE").format(new Date()) ;
        tvDate.setText(dayName+","+dayMonth);
    }


    /**
     * Choosing a swatch or pressing Ok stores that colour, and Default stores white. Each then
     * calls apply_color so the preview follows the stored value. Cancel and the dialog's own
     * cancel only dismiss it, so the stored colour stays unchanged. A colour stored here persists
     * even if the screen is closed without DigiClockApply, unless Cancel or back restores the
     * recorded one.
     */
    public void color_pick_dialog() {

        final ColorPicker colorPicker = new ColorPicker(this);
        colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onChooseColor(int position, int color) {
                sharedPreference_obj.setClock_color_value(color);
                apply_color();
                colorPicker.dismissDialog();
            }

            @Override
            public void onCancel() {
                colorPicker.dismissDialog();
            }
        }).addListenerButton("Default", new ColorPicker.OnButtonListener() {
            @Override
            public void onClick(View button, int position, int color) {
                sharedPreference_obj.setClock_color_value(Color.parseColor("#ffffff"));
                apply_color();
                colorPicker.dismissDialog();
            }
        }).addListenerButton("Cancel", new ColorPicker.OnButtonListener() {
            @Override
            public void onClick(View button, int position, int color) {
                colorPicker.dismissDialog();
            }
        }).addListenerButton("Ok", new ColorPicker.OnButtonListener() {
            @Override
            public void onClick(View button, int position, int color) {
                sharedPreference_obj.setClock_color_value(color);
                apply_color();
                colorPicker.dismissDialog();
            }
        }).disableDefaultButtons(true).setColumns(5).show();

    }


    /**
     * Maps the stored selected number 0, 1 or 2 to its tile, and sends any other value, including
     * negatives and values above 3, to clock 3. It then tints the two colour swatches and the
     * preview text with the stored colour.
     */
    public void check_selection() {
        if (sharedPreference_obj.getClok_selected_number() == 0) {
            watchSetting_Class_obj.set_clocks_list(0, linearLayout_clock, NumberClockActivity.this);
            watchSetting_Class_obj.getNewStyleClock().new_digital_refresh();
            setRelBack();
            relS7.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 0;
        }else if (sharedPreference_obj.getClok_selected_number() == 1) {
            watchSetting_Class_obj.set_clocks_list(1, linearLayout_clock, NumberClockActivity.this);
            watchSetting_Class_obj.getS8Clock().new_digital_refresh();
            setRelBack();
            relS8.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 1;

        } else if (sharedPreference_obj.getClok_selected_number() == 2) {
            watchSetting_Class_obj.set_clocks_list(2, linearLayout_clock, NumberClockActivity.this);
            setRelBack();
            relDigi.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 2;
        } else {
            watchSetting_Class_obj.set_clocks_list(3, linearLayout_clock, NumberClockActivity.this);
            setRelBack();
            relDigiBlue.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num = 3;
        }
        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are tinted. Any other
        // drawable type keeps its colour.
        Drawable back_color=relDigiColor.getBackground();
        Drawable ic_back_color=relDigiIc.getBackground();
        if (back_color instanceof ShapeDrawable) {
            ((ShapeDrawable)back_color).getPaint().setColor(sharedPreference_obj.getClock_color_value());
        } else if (back_color instanceof GradientDrawable) {
            ((GradientDrawable)back_color).setColor(sharedPreference_obj.getClock_color_value());
        } else if (back_color instanceof ColorDrawable) {
            ((ColorDrawable)back_color).setColor(sharedPreference_obj.getClock_color_value());
        }
        if (ic_back_color instanceof ShapeDrawable) {
            ((ShapeDrawable)ic_back_color).getPaint().setColor(sharedPreference_obj.getClock_color_value());
        } else if (ic_back_color instanceof GradientDrawable) {
            ((GradientDrawable)ic_back_color).setColor(sharedPreference_obj.getClock_color_value());
        } else if (ic_back_color instanceof ColorDrawable) {
            ((ColorDrawable)ic_back_color).setColor(sharedPreference_obj.getClock_color_value());
        }
        tvDigiS7 .setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8 .setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8Hour .setTextColor(sharedPreference_obj.getClock_color_value());
        dgcShowblue .setTextColor(sharedPreference_obj.getClock_color_value());
    }

    /**
     * Rebuilds the preview for the current clock_num after the new colour has been stored. It then
     * recolours the same text views and swatches as check_selection.
     */
    public void apply_color() {
        watchSetting_Class_obj.set_clocks_list(clock_num, linearLayout_clock, NumberClockActivity.this);
        tvDigiS7 .setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8 .setTextColor(sharedPreference_obj.getClock_color_value());
        tvDigiS8Hour .setTextColor(sharedPreference_obj.getClock_color_value());
        dgcShowblue .setTextColor(sharedPreference_obj.getClock_color_value());
        Drawable back_color=relDigiColor.getBackground();
        Drawable ic_back_color=relDigiIc.getBackground();
        if (back_color instanceof ShapeDrawable) {
            ((ShapeDrawable)back_color).getPaint().setColor(sharedPreference_obj.getClock_color_value());
        } else if (back_color instanceof GradientDrawable) {
            ((GradientDrawable)back_color).setColor(sharedPreference_obj.getClock_color_value());
          } else if (back_color instanceof ColorDrawable) {
            ((ColorDrawable)back_color).setColor(sharedPreference_obj.getClock_color_value());
        }
        if (ic_back_color instanceof ShapeDrawable) {
            ((ShapeDrawable)ic_back_color).getPaint().setColor(sharedPreference_obj.getClock_color_value());
        } else if (ic_back_color instanceof GradientDrawable) {
            ((GradientDrawable)ic_back_color).setColor(sharedPreference_obj.getClock_color_value());
        } else if (ic_back_color instanceof ColorDrawable) {
            ((ColorDrawable)ic_back_color).setColor(sharedPreference_obj.getClock_color_value());
        }
    }

    /**
     * Resets all four style tiles to the unselected background, so each caller sets the selected
     * one afterwards.
     */
    public void setRelBack() {
        relS7.setBackgroundResource(R.drawable.shadow_new);
        relS8.setBackgroundResource(R.drawable.shadow_new);
        relDigiBlue.setBackgroundResource(R.drawable.shadow_new);
        relDigi.setBackgroundResource(R.drawable.shadow_new);


    }


    /**
     * Returns null before onCreate has run and after onDestroy has cleared the field.
     */
    public static NumberClockActivity getNumberClockActivity_obj() {
        return numberClockActivity_obj;
    }




    /**
     * If permissions are not granted it returns before anything is saved. Otherwise it clears the
     * side, picture and photo clock flags and stores clock_num as the selected clock. Font and
     * colour were already stored by the tile taps and the colour picker.
     */
    public void DigiClockApply(View view) {

        boolean permissionsGranted = false;
        CheckAllPermissions check_permission_obj = new CheckAllPermissions();
        permissionsGranted = check_permission_obj.readAllPermissions(NumberClockActivity.this, false);
        if (!permissionsGranted) {
            return;
        }
        sharedPreference_obj.setSideClock(false);
        sharedPreference_obj.setPictureClock(false);
        sharedPreference_obj.setPhotoClock(false);
        sharedPreference_obj.setClock_selected_number(clock_num);

        // The dialog cannot be cancelled, so it stays up for the full delay before the screen
        // closes.
        final ProgressDialog progressDialog = new ProgressDialog(NumberClockActivity.this);
        progressDialog.setMessage("Please Wait Applying ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The dialog is dismissed as the activity closes 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                finish_activity();
            }
        }, 2000);
    }

    public void finish_activity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so a newer instance that
        // replaced it keeps its handle.
        if (numberClockActivity_obj == this) {
            numberClockActivity_obj = null;
        }
        super.onDestroy();
    }


    /**
     * The colour and font number are restored, but the selected clock number was never written on
     * this screen, so it keeps its previous value.
     */
    public void DigiClockCancel(View view) {
        sharedPreference_obj.setClock_color_value(color_value__previous);
        sharedPreference_obj.setClock_font_number(font_number__previous);
        finish_activity();
    }

    /**
     * Back behaves the same as DigiClockCancel and discards the colour and font choices made here.
     */
    @Override
    public void onBackPressed() {
        sharedPreference_obj.setClock_color_value(color_value__previous);
        sharedPreference_obj.setClock_font_number(font_number__previous);
        finish_activity();
    }
    /**
     * Hides the battery and date when the stored selection is 0, the same as tapping relS7. The
     * battery text comes from the stored level, so 76 shows "76%".
     */
    public void check_s7() {
        if (sharedPreference_obj.getClok_selected_number() == 0) {
            relBattery.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
        } else {
            relBattery.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
        }
        ((TextView)findViewById(R.id.txt_battery)).setText(sharedPreference_obj.getBatteryLevel()+"%");
    }
}
