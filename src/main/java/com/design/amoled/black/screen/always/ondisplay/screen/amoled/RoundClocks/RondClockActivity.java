/*
 * Lets the user pick one of seven round analog faces and a dial tint, and saves the choice for the
 * rest of the app. Four faces (numbers 4 to 7) are free; three (14, 12, 13) stay locked until a
 * rewarded interstitial ad has been watched and dismissed. A tile click records the pending face
 * in clock_num_ana and shows only that face. Apply writes the face to CustomizeSharedPreference.
 * The tint is saved as soon as it is picked, so Cancel and Back write back the colour read in
 * onCreate. coin_needed carries which locked face an ad is for, from the tile click to the ad's
 * dismissal callback.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.ClockSettingClass;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad.AdaptiveBannerAD;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * The activity itself is the reward listener passed to RewardedInterstitialAd.show, but unlocking
 * happens in the dismissal callback instead.
 */
public class RondClockActivity extends Activity implements OnUserEarnedRewardListener {
    RelativeLayout relDigiBlue, relDigi, relS7, relS8;
    RelativeLayout relAnalogClock4, relAnalogClock5, relAnalogClock6, relColorLayout;
    LinearLayout llClockLayout, linearLayout_clock, llClockPopup, llColorpopup;
    RondClockView rondClockView_obj5, rondClockView_obj4,rondClockView_obj6;
    RondClockView rondClockView_obj7, analog_clock_obj4, analog_clock_obj12,analog_clock_obj13;
    CustomizeSharedPreference sharedPreference_obj;
    ClockSettingClass watchSetting_Class_obj;
    /**
     * Face number that Apply will save. onCreate's check_selection overwrites it from the saved
     * selection, but when the saved number matches neither a free face nor an unlocked locked face
     * it stays 6, so Apply would then save face 6.
     */
    int clock_num_ana = 6;
    /**
     * Holds the colour saved when the screen opened, so Cancel and Back can put it back. Until
     * onCreate reads it, it is opaque white.
     */
    int color_value__previous = Color.WHITE; //anything but not black
    /**
     * Set in onCreate and cleared in onDestroy, so the static getter gives null when no instance
     * is alive.
     */
    public static RondClockActivity rondClockActivity_obj;
    TextView tvDate, tvCoinsVAl;
    ImageView ivArrowLeft, ivArrowRight;
    ImageView ivLockedC4, ivLockedC5, ivLockedC6;

    /**
     * Identifies the locked face an ad is being watched for: 15 for face 14, 20 for face 12, 25
     * for face 13. Each locked tile sets it before anything else, because afterRewarded and
     * handleRewarded read it only after the ad closes.
     */
    int coin_needed = 15;
    private String TAG = "iamingr";
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Becomes true in onAdLoaded and false in onAdFailedToLoad; the unlock dialog's Continue
     * button shows the ad only while it is true.
     */
    boolean isRewardedAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_roundclock);
        rondClockActivity_obj = this;

        relDigiBlue = (RelativeLayout) findViewById(R.id.rel_digi_blue);
        relDigi = (RelativeLayout) findViewById(R.id.rel_digi);
        relS7 = (RelativeLayout) findViewById(R.id.rel_s7);
        relS8 = (RelativeLayout) findViewById(R.id.rel_s8);
        relAnalogClock4 = findViewById(R.id.analogclock4);
        relAnalogClock5 = findViewById(R.id.analogclock5);
        relAnalogClock6 = findViewById(R.id.analogclock6);
        ivLockedC4 = findViewById(R.id.iv_lockc4);
        ivLockedC5 = findViewById(R.id.iv_lockc5);
        ivLockedC6 = findViewById(R.id.iv_lockc6);
        linearLayout_clock = findViewById(R.id.linear_clock);
        relColorLayout = findViewById(R.id.rel_color);

        // Starts the adaptive banner for this activity.
        new AdaptiveBannerAD().showAdaptiveBanner(this);

        tvDate = (TextView) findViewById(R.id.tv_date);
        tvCoinsVAl = (TextView) findViewById(R.id.tv_coinsval);
        ivArrowLeft = findViewById(R.id.iv_arrow_left);
        ivArrowRight = findViewById(R.id.iv_arrow_right);
        llClockPopup = findViewById(R.id.ll_clock);
        llClockLayout = findViewById(R.id.ll_clocks);
        llColorpopup = findViewById(R.id.ll_show_popup);
        sharedPreference_obj = new CustomizeSharedPreference(this);
        watchSetting_Class_obj = new ClockSettingClass();

        sharedPreference_obj = new CustomizeSharedPreference(this);
        watchSetting_Class_obj = new ClockSettingClass();


        rondClockView_obj4 = (RondClockView) findViewById(R.id.clock);
        rondClockView_obj5 = (RondClockView) findViewById(R.id.clock5);
        rondClockView_obj6 = (RondClockView) findViewById(R.id.clock6);
        rondClockView_obj7 = (RondClockView) findViewById(R.id.clock7);
        analog_clock_obj4 = (RondClockView) findViewById(R.id.clock4);
        analog_clock_obj12 = (RondClockView) findViewById(R.id.clock12);
        analog_clock_obj13 = (RondClockView) findViewById(R.id.clock13);

        // All seven faces get four drawables in the same argument order. The three locked faces
        // share their last three drawables and differ only in the first.
        rondClockView_obj4.setClock_drawables(R.drawable.flat_analog_simple_clock,R.drawable.flat_analog_simple_hour,R.drawable.flat_analog_simple_minute,R.drawable.flat_analog_simple_sec);
        rondClockView_obj5.setClock_drawables(R.drawable.flat_face_red,R.drawable.flat_red_hour_hand,R.drawable.flat_red_minute_hand,R.drawable.flat_red_scnd);
        rondClockView_obj6.setClock_drawables(R.drawable.custom_clock,R.drawable.custom_hour,R.drawable.custom_minute,R.drawable.flat_analog_simple_sec);
        rondClockView_obj7.setClock_drawables(R.drawable.flat_face,R.drawable.flat_hour_hand,R.drawable.flat_minute_hand,R.drawable.sec_needle);

        analog_clock_obj4.setClock_drawables(R.drawable.clock1,R.drawable.clock_hour_hand,R.drawable.clock_minute_hand,R.drawable.clock_sec_needle);
        analog_clock_obj12.setClock_drawables(R.drawable.clock5,R.drawable.clock_hour_hand,R.drawable.clock_minute_hand,R.drawable.clock_sec_needle);
        analog_clock_obj13.setClock_drawables(R.drawable.clock6,R.drawable.clock_hour_hand,R.drawable.clock_minute_hand,R.drawable.clock_sec_needle);

        // Read before the picker can change anything, so Cancel and Back can write this value
        // back.
        color_value__previous = sharedPreference_obj.getClock_color_value();
        // Restores the saved face, tile highlight and tint, or unlock icons for locked faces,
        // before the date and coin count are filled in.
        check_selection();
        set_date();

        llClockPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings back the face list and hides the colour layout. The right arrow is hidden
                // and the left arrow shown, to mark which panel is open.
                llClockLayout.setVisibility(View.VISIBLE);
                relColorLayout.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.INVISIBLE);
                ivArrowLeft.setVisibility(View.VISIBLE);

            }
        });

        llColorpopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                color_pick_dialog();
            }
        });


        // Free face tiles all follow the same three steps. setRelBack clears every tile's
        // highlight before this tile is marked. hide_clocks hides all seven faces before the
        // chosen one is shown. clock_num_ana records the pick, but nothing is saved until Apply.
        relDigiBlue.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               setRelBack();
                                               relDigiBlue.setBackgroundResource(R.drawable.shadow_new_sel);
                                               clock_num_ana = 4;
                                               hide_clocks();
                                               rondClockView_obj4.setVisibility(View.VISIBLE);
                                           }
                                       }
        );

        relDigi.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               setRelBack();
                                               relDigi.setBackgroundResource(R.drawable.shadow_new_sel);
                                               clock_num_ana = 5;
                                               hide_clocks();
                                               rondClockView_obj5.setVisibility(View.VISIBLE);
                                           }
                                       }
        );
        relS7.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {

                                         setRelBack();
                                         relS7.setBackgroundResource(R.drawable.shadow_new_sel);
                                         clock_num_ana = 6;
                                         hide_clocks();
                                         rondClockView_obj6.setVisibility(View.VISIBLE);
                                     }
                                 }
        );
        relS8.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         setRelBack();
                                         relS8.setBackgroundResource(R.drawable.shadow_new_sel);
                                         clock_num_ana = 7;
                                         hide_clocks();
                                         rondClockView_obj7.setVisibility(View.VISIBLE);
                                     }
                                 }
        );
        // Locked face tiles select their face only when the stored counter exceeds coin_needed
        // (here 16 against 15). Otherwise they offer the ad dialog, and coin_needed tells the ad
        // path which face to unlock.
        relAnalogClock4.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   coin_needed = 15;
                                                   // Unlocking stores 20 for this face, so 20 >= 16
                                                   // passes from then on; any stored value of 15 or
                                                   // less keeps the face locked.
                                                   if (sharedPreference_obj.getNeedCoinsC4() >= 16) {
                                                       ivLockedC4.setVisibility(View.GONE);
                                                       setRelBack();
                                                       relAnalogClock4.setBackgroundResource(R.drawable.shadow_new_sel);
                                                       clock_num_ana = 14;
                                                       hide_clocks();
                                                       analog_clock_obj4.setVisibility(View.VISIBLE);
                                                   } else {
                                                       viewDialogForAd();
                                                   }
                                               }
                                           }
        );
        relAnalogClock5.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   coin_needed = 20;
                                                   if (sharedPreference_obj.getNeedCoinsC5() >= 21) {
                                                       ivLockedC5.setVisibility(View.GONE);
                                                       setRelBack();
                                                       relAnalogClock5.setBackgroundResource(R.drawable.shadow_new_sel);
                                                       clock_num_ana = 12;
                                                       hide_clocks();
                                                       analog_clock_obj12.setVisibility(View.VISIBLE);

                                                   } else {
                                                       viewDialogForAd();
                                                   }
                                               }

                                           }
        );
        relAnalogClock6.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   coin_needed = 25;
                                                   if (sharedPreference_obj.getNeedCoinsC6() >= 26) {
                                                       ivLockedC6.setVisibility(View.GONE);
                                                       setRelBack();
                                                       relAnalogClock6.setBackgroundResource(R.drawable.shadow_new_sel);
                                                       clock_num_ana = 13;
                                                       hide_clocks();
                                                       analog_clock_obj13.setVisibility(View.VISIBLE);
                                                   } else {
                                                       viewDialogForAd();
                                                   }
                                               }

                                           }
        );

        // Loads the ad only while at least one of the three counters is still below its threshold,
        // so no ad is requested once all locked faces are open.
        if (sharedPreference_obj.getNeedCoinsC4() < 16 || sharedPreference_obj.getNeedCoinsC5() < 21 || sharedPreference_obj.getNeedCoinsC6() < 26) {
            //coin needed not collected all
            loadReqardInterAd();
        }

    }

    /**
     * Loads the rewarded interstitial asynchronously. Nothing becomes showable until onAdLoaded
     * stores the ad and sets isRewardedAdLoaded. The unit id comes from the string resource
     * admob_rewarderIntestial.
     */
    public void loadReqardInterAd() {
        Log.i(TAG, "loadAd");
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this, getString(R.string.admob_rewarderIntestial), adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
                isRewardedAdLoaded = true;
                // The content callback is attached as soon as the ad arrives, so the dismissal
                // below fires whenever the ad is later shown from the unlock dialog.
                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                        @Override
                                                                        public void onAdFailedToShowFullScreenContent(AdError e) {
                                                                            // Called when fullscreen content failed to show.
                                                                            Log.i(TAG, "onAdFailedToShowFullScreenContent");
                                                                        }

                                                                        @Override
                                                                        public void onAdShowedFullScreenContent() {
                                                                            // Called when fullscreen content is shown.
                                                                            Log.i(TAG, "onAdShowedFullScreenContent");
                                                                        }

                                                                        @Override
                                                                        public void onAdDismissedFullScreenContent() {
                                                                            // Called when fullscreen content is dismissed.
                                                                            Log.i(TAG, "onAdDismissedFullScreenContent");
                                                                            // Dismissal is what grants the unlock, whether or
                                                                            // not onUserEarnedReward ran, using the coin_needed
                                                                            // value set by the last locked tile clicked.
                                                                            afterRewarded();

                                                                        }
                                                                    }
                );
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaves the flag false, so Continue shows the "Please Wait Ad is loading" toast
                // instead of calling show.
                Log.i(TAG, "onAdFailedToLoad = " + loadAdError.getMessage());
                isRewardedAdLoaded = false;
            }
        });
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // the clock is unlocked once the ad is dismissed, see afterRewarded()
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds the colour picker with only the three custom buttons. Choosing a swatch, Ok and
     * Default each save the colour at once, set the shared RondClockView flag and tint the dials.
     * Picker Cancel leaves the saved colour as it is.
     */
    public void color_pick_dialog() {
        final ColorPicker colorPicker = new ColorPicker(this);
        colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {

            @Override
            public void onChooseColor(int position, int color) {
                // Saved straight away, not on Apply; only the activity's Cancel or Back restores
                // color_value__previous.
                sharedPreference_obj.setClock_color_value(color);
                // apply_color() and check_selection() read this flag, one for all faces, so it
                // must be set before apply_color().
                RondClockView.isAnalogClockColor = true;
                apply_color();
                colorPicker.dismissDialog();
            }

            @Override
            public void onCancel() {
                colorPicker.dismissDialog();
            }
        })


                .addListenerButton("Default", new ColorPicker.OnButtonListener() {
                    @Override
                    public void onClick(View v, int position, int color) {
                        // Default stores opaque white. Under MULTIPLY each channel is scaled by 1,
                        // so the dial drawables show in their own colours.
                        sharedPreference_obj.setClock_color_value(Color.parseColor("#ffffff"));
                        RondClockView.isAnalogClockColor = true;
                        apply_color();
                        colorPicker.dismissDialog();
                    }
                })
                .addListenerButton("Cancel", new ColorPicker.OnButtonListener() {
                    @Override
                    public void onClick(View v, int position, int color) {
                        // Only closes the picker; a colour saved earlier in this session stays
                        // saved.
                        colorPicker.dismissDialog();
                    }
                })

                .addListenerButton("Ok", new ColorPicker.OnButtonListener() {
                    @Override
                    public void onClick(View v, int position, int color) {
                        sharedPreference_obj.setClock_color_value(color);
                        RondClockView.isAnalogClockColor = true;
                        apply_color();
                        colorPicker.dismissDialog();
                    }
                })
                .disableDefaultButtons(true)
                .setColumns(5)
                .show();
    }

    /**
     * Fills the header with the current day and date in the default locale, using the font asset
     * date_font.otf, then shows the saved coin count.
     */
    public void set_date() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMMM");
        String dayMonth = dayMonthFormat.format(currentTime);

        SimpleDateFormat dayFormat = new SimpleDateFormat("EE");
        String dayOfTheWeek = dayFormat.format(new Date());

        // Joins the abbreviated weekday, a comma with no space, then the two-digit day of month
        // and the full month name.
        dayOfTheWeek = dayOfTheWeek + "," + dayMonth;
        tvDate.setText(dayOfTheWeek);
        Typeface dateTypeface = Typeface.createFromAsset(getAssets(), "date_font.otf");
        tvDate.setTypeface(dateTypeface);

        //coins val
        tvCoinsVAl.setText(sharedPreference_obj.getCoinsval() + "");
    }

    /**
     * Maps the saved face number to the screen. For 4 to 7 it shows that free face, hides the
     * other free faces, highlights its tile, sets clock_num_ana and tints its dial if the colour
     * flag is set. Any other number goes to checkRewarded.
     */
    public void check_selection() {
        if (sharedPreference_obj.getClok_selected_number() == 4) {
            rondClockView_obj6.setVisibility(View.GONE);
            rondClockView_obj5.setVisibility(View.GONE);
            rondClockView_obj7.setVisibility(View.GONE);

            rondClockView_obj4.setVisibility(View.VISIBLE);

            setRelBack();
            relDigiBlue.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num_ana = 4;
            // The colour picker sets this flag, one for every face.
            if (RondClockView.isAnalogClockColor == true) {

                // MULTIPLY scales each colour channel of the dial by the saved colour, so white
                // leaves it unchanged and darker colours darken it.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.MULTIPLY);
                rondClockView_obj4.mDial.setColorFilter(porterDuffColorFilter);

            }
        }

        else if (sharedPreference_obj.getClok_selected_number() == 5) {
            rondClockView_obj6.setVisibility(View.GONE);
            rondClockView_obj5.setVisibility(View.VISIBLE);
            rondClockView_obj7.setVisibility(View.GONE);
            rondClockView_obj4.setVisibility(View.GONE);

            setRelBack();
            relDigi.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num_ana = 5;
            if (RondClockView.isAnalogClockColor == true) {

                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.MULTIPLY);
                rondClockView_obj5.mDial.setColorFilter(porterDuffColorFilter);

            }
        } else if (sharedPreference_obj.getClok_selected_number() == 6) {
            rondClockView_obj6.setVisibility(View.VISIBLE);
            rondClockView_obj5.setVisibility(View.GONE);
            rondClockView_obj7.setVisibility(View.GONE);
            rondClockView_obj4.setVisibility(View.GONE);

            setRelBack();
            relS7.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num_ana = 6;
            if (RondClockView.isAnalogClockColor == true) {
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.MULTIPLY);
                rondClockView_obj6.mDial.setColorFilter(porterDuffColorFilter);
            }
        } else if (sharedPreference_obj.getClok_selected_number() == 7) {
            rondClockView_obj6.setVisibility(View.GONE);
            rondClockView_obj5.setVisibility(View.GONE);
            rondClockView_obj7.setVisibility(View.VISIBLE);
            rondClockView_obj4.setVisibility(View.GONE);

            setRelBack();
            relS8.setBackgroundResource(R.drawable.shadow_new_sel);
            clock_num_ana = 7;

            if (RondClockView.isAnalogClockColor == true) {
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.MULTIPLY);
                rondClockView_obj7.mDial.setColorFilter(porterDuffColorFilter);
            }
        } else {

            // Covers 12, 13, 14 and any other number. Free faces are then only hidden if a locked
            // face matches in checkRewarded.
            checkRewarded();
        }
    }

    /**
     * Tints only the four free faces; the three locked faces never get the colour filter. It does
     * nothing until the shared flag has been set.
     */
    public void apply_color() {
        if (RondClockView.isAnalogClockColor == true) {
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(sharedPreference_obj.getClock_color_value(), PorterDuff.Mode.MULTIPLY);
            rondClockView_obj4.mDial.setColorFilter(porterDuffColorFilter);
            rondClockView_obj5.mDial.setColorFilter(porterDuffColorFilter);
            rondClockView_obj6.mDial.setColorFilter(porterDuffColorFilter);
            rondClockView_obj7.mDial.setColorFilter(porterDuffColorFilter);
        }
    }

    /**
     * Resets all seven tiles to the plain background so that exactly one can then be marked as
     * selected.
     */
    public void setRelBack() {
        relS7.setBackgroundResource(R.drawable.shadow_new);
        relS8.setBackgroundResource(R.drawable.shadow_new);
        relDigiBlue.setBackgroundResource(R.drawable.shadow_new);
        relDigi.setBackgroundResource(R.drawable.shadow_new);
        relAnalogClock4.setBackgroundResource(R.drawable.shadow_new);
        relAnalogClock5.setBackgroundResource(R.drawable.shadow_new);
        relAnalogClock6.setBackgroundResource(R.drawable.shadow_new);
    }

    /**
     * Hides all seven faces so the caller can make exactly one visible.
     */
    void hide_clocks() {
        rondClockView_obj5.setVisibility(View.GONE);
        rondClockView_obj4.setVisibility(View.GONE);
        rondClockView_obj6.setVisibility(View.GONE);
        rondClockView_obj7.setVisibility(View.GONE);
        analog_clock_obj4.setVisibility(View.GONE);
        analog_clock_obj12.setVisibility(View.GONE);
        analog_clock_obj13.setVisibility(View.GONE);
    }

    /**
     * Returns null before the first onCreate or after onDestroy, so callers must check the result.
     */
    public static RondClockActivity getRondClockActivity_obj() {
        return rondClockActivity_obj;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed activity can be garbage collected.
        rondClockActivity_obj = null;
    }

    /**
     * Saves the pending face and closes the screen. If readAllPermissions returns false, nothing
     * is saved and the activity stays open.
     */
    public void AnaClockApply(View view) {
        CheckAllPermissions checkAllPermissions = new CheckAllPermissions();
        if (!checkAllPermissions.readAllPermissions(this, false)){
            return;
        }

        // Clears the side, picture and photo clock flags before the round face number is stored.
        sharedPreference_obj.setSideClock(false);
        sharedPreference_obj.setPictureClock(false);
        sharedPreference_obj.setPhotoClock(false);
        sharedPreference_obj.setClock_selected_number(clock_num_ana);

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Applying ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Handler() binds to the calling thread's looper, here the UI thread. After 2000 ms it
        // dismisses the non-cancelable progress dialog and finishes the activity.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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

    /**
     * Writes back the colour read in onCreate, undoing any picker choice made here, then closes
     * without saving the face.
     */
    public void AncClockCancel(View view) {
        sharedPreference_obj.setClock_color_value(color_value__previous);
        finish_activity();
    }

    /**
     * Back behaves like Cancel: it restores the earlier colour and finishes without saving the
     * face.
     */
    @Override
    public void onBackPressed() {
        sharedPreference_obj.setClock_color_value(color_value__previous);
        finish_activity();
    }

    /**
     * Asks whether to watch the ad. Continue shows it only if one has loaded, otherwise it shows a
     * toast. No just closes the dialog, and tapping outside also closes it because the dialog is
     * cancelable.
     */
    public void viewDialogForAd() {
        final AlertDialog alert = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(true);
        alert.setTitle("Need to unlock this clock");
        alert.setMessage("Unlock clock  Watch full Video Ad. ");

        alert.setButton(AlertDialog.BUTTON_POSITIVE, "Continue", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The activity is passed both as the host and as the reward listener.
                if (isRewardedAdLoaded) {
                    rewardedInterstitialAd.show(RondClockActivity.this, RondClockActivity.this);
                } else {
                    Toast.makeText(RondClockActivity.this, "Please Wait Ad is loading", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alert.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alert.cancel();
            }
        });

        alert.show();
    }

    /**
     * Stores a counter above the matching threshold for the face named by coin_needed. For
     * example, coin_needed 20 stores 25 for the second locked face, and 25 >= 21 passes from then
     * on.
     */
    void afterRewarded() {
        if (coin_needed == 15)
            sharedPreference_obj.setNeedCoinsC4(20);
        else if (coin_needed == 20)
            sharedPreference_obj.setNeedCoinsC5(25);
        else if (coin_needed == 25)
            sharedPreference_obj.setNeedCoinsC6(30);

        handleRewarded();
    }

    /**
     * Re-checks the counter that afterRewarded just wrote and, if it passes, selects that face
     * exactly as its tile click would. For example, coin_needed 25 finds 30 >= 26, sets
     * clock_num_ana to 13 and shows analog_clock_obj13.
     */
    void handleRewarded() {
        if (coin_needed == 15) {
            if (sharedPreference_obj.getNeedCoinsC4() >= 16) {
                ivLockedC4.setVisibility(View.GONE);
                setRelBack();
                relAnalogClock4.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num_ana = 14;
                hide_clocks();
                analog_clock_obj4.setVisibility(View.VISIBLE);
            }
        } else if (coin_needed == 20) {

            if (sharedPreference_obj.getNeedCoinsC5() >= 21) {
                ivLockedC5.setVisibility(View.GONE);
                setRelBack();
                relAnalogClock5.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num_ana = 12;
                hide_clocks();
                analog_clock_obj12.setVisibility(View.VISIBLE);
            }
        } else if (coin_needed == 25) {
            if (sharedPreference_obj.getNeedCoinsC6() >= 26) {
                ivLockedC6.setVisibility(View.GONE);
                setRelBack();
                relAnalogClock6.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num_ana = 13;
                hide_clocks();
                analog_clock_obj13.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs from check_selection when the saved number is not a free face. It hides the lock icon
     * of every locked face whose counter passes. It also selects a face only if the saved number
     * names that unlocked face.
     */
    void checkRewarded() {

        if (sharedPreference_obj.getNeedCoinsC4() >= 16) {
            ivLockedC4.setVisibility(View.GONE);
            // An unlocked face that is not the saved selection keeps its lock icon hidden but is
            // not shown.
            if (sharedPreference_obj.getClok_selected_number() == 14) {
                setRelBack();
                relAnalogClock4.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num_ana = 14;
                hide_clocks();
                analog_clock_obj4.setVisibility(View.VISIBLE);
            }
        }
        if (sharedPreference_obj.getNeedCoinsC5() >= 21) {
            ivLockedC5.setVisibility(View.GONE);
            if (sharedPreference_obj.getClok_selected_number() == 12) {
                setRelBack();
                relAnalogClock5.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num_ana = 12;
                hide_clocks();
                analog_clock_obj12.setVisibility(View.VISIBLE);
            }
        }
        if (sharedPreference_obj.getNeedCoinsC6() >= 26) {
            ivLockedC6.setVisibility(View.GONE);
            if (sharedPreference_obj.getClok_selected_number() == 13) {
                setRelBack();
                relAnalogClock6.setBackgroundResource(R.drawable.shadow_new_sel);
                clock_num_ana = 13;
                hide_clocks();
                analog_clock_obj13.setVisibility(View.VISIBLE);
            }
        }
    }
}
