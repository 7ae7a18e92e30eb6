/*
 * Shows a preview of one clock type in a fragment and, on apply, cancel or back, writes the chosen
 * settings into the "BlockerPrefrences" shared preferences and leaves. onCreate saves the current
 * AMOLED clock settings into static fields, picks the preview fragment from the static clockType
 * and wires both buttons. The buttons and back all end in applyClock, which reads the applyPressed
 * and backPressed flags to choose one of three paths. Apply copies the selection held in
 * ClockConstants into the Amoled keys and opens AppliedAfterClockActivity. Cancel writes the
 * wallpaper keys and opens ShowWallpaperServicesActivity, and back writes the saved values again
 * and finishes. Since clockType is static and read in onCreate, it must hold the wanted type
 * before this activity is created, or it keeps its last value, which is "analog" at first.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.ShowWallpaperServicesActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import helpers.BoolPrefs;

import preferences.IntPrefs;
import prefs.PrefsManager;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.PhotoWAtchFragment;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches.SideClockFragment;

import navigation.ActivityNavigator;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.FragmentClocksDisplay;

import constants.ClockConstants;

public class ApplyClockActivity extends Activity {
    public final String logTag = "iaminra";
    public PrefsManager prefs;
    /**
     * Set only by onBackPressed; once true, applyClock takes the restore path, and nothing in this
     * class sets it back to false.
     */
    public boolean backPressed =false;
    /**
     * Picks the apply path over the cancel path in applyClock; each button sets it right before
     * calling, and the back path ignores it.
     */
    public boolean applyPressed = true;
    public ActivityNavigator navigator;

    /**
     * These are static, so they outlive any one instance; savedClockName and the int fields below
     * are filled in onCreate and read only by the back path of applyClock.
     */
    public static String savedClockName="no",clockType ="analog";
    public static int digiFont=1,digiSize=30,clockDial=0,selectedGradient=0;

    public ApplyClockActivity() {
    }

    /**
     * Runs for apply, cancel and back. Back writes the saved AMOLED values again and finishes;
     * otherwise it sets flags by clockType, then saves to either the Amoled keys (apply) or the
     * wallpaper keys (cancel) and navigates.
     */
    public final void applyClock() {
        if(!this.backPressed) {
            // "analog" and "digital" turn off the digital, side and photo flags; "cal" skips this
            // block; "side" turns the side flag on; "pic" and any other value change nothing here.
            if (this.clockType.equals("analog") || this.clockType.equals("digital")) {
                prefs.setDigitalEnabled(Boolean.FALSE);
                prefs.setSideEnabled(Boolean.FALSE);
                // Each write reopens the same private preferences file and, through the
                // assignment, also stores it in the static PrefsManager.sharedPreferences.
                BoolPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"photopicture_clock",false);
            }
            else if (!this.clockType.equals("cal")) {
                if (this.clockType.equals("side")) {
                    prefs.setSideEnabled(Boolean.TRUE);
                } else if (this.clockType.equals("pic")) {
                }
            }
            // These four calls run for every type, so the digital flag ends false even for a side
            // clock.
            prefs.setClockShown(Boolean.TRUE);
            prefs.setPreviewMode(true);
            prefs.setDigitalEnabled(Boolean.FALSE);
            prefs.setAmoledEnabled(Boolean.FALSE);
            Intent intent;
            if (this.applyPressed) {
                SharedPreferences.Editor editor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                // The name comes from ClockConstants.clockType, not from this activity's clockType
                // field.
                editor.putString("AmoledClockName", ClockConstants.clockType);
                // commit writes synchronously, so the value is saved before the next activity
                // starts.
                editor.commit();
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "AmoledDigiFont", ClockConstants.fontIndex);
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "AmoledDigiSize", ClockConstants.digitalTextSize);
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "Amoledclock_dial", ClockConstants.dialRes);
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "AmoledselectedGraident", ClockConstants.textureIndex);

                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"AmoledXPosDigi", ClockConstants.digiX);
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"AmoledYPosDigi", ClockConstants.digiY);
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"AmoledXPosAnalog", ClockConstants.analogX);
                SharedPreferences.Editor yEditor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                yEditor.putInt("AmoledYPosAnalog", ClockConstants.analogY);
                yEditor.commit();

                intent = new Intent(this, AppliedAfterClockActivity.class);
            } else {

                // Cancel path: saves the date and battery flags, turns the wallpaper flag off and
                // stores the texture index under the non-Amoled key.
                BoolPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"ShowDate", ClockConstants.showDate);
                BoolPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"ShowBattery", ClockConstants.showBattery);
                prefs.setWallpaperEnabled(Boolean.FALSE);
                IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "selectedGraident", ClockConstants.textureIndex);

                // Analog stores the dial and hand resources twice: first by entry name, then by
                // raw id.
                if (this.clockType.equals("analog")) {
                    // getResourceEntryName throws Resources.NotFoundException for an id that names
                    // no resource.
                    try {
                        prefs.setDialName(this.getResources().getResourceEntryName(ClockConstants.dialRes));
                        String hourName = this.getResources().getResourceEntryName(ClockConstants.hourRes);
                        SharedPreferences.Editor hourEditor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                        hourEditor.putString("ClockHourName", hourName);
                        hourEditor.commit();
                        String minuteName = this.getResources().getResourceEntryName(ClockConstants.minuteRes);
                        SharedPreferences.Editor minuteEditor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                        minuteEditor.putString("ClockMintueName", minuteName);
                        minuteEditor.commit();

                    } catch(Exception ex) {
                        // Any failed lookup resets all three names, including ones already
                        // written: if the dial lookup succeeds and the hour lookup throws, the
                        // dial name is still overwritten with "dial_15".
                        prefs.setDialName("dial_15");
                        SharedPreferences.Editor hourEditor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                        hourEditor.putString("ClockHourName", "clock_hour_hand");
                        hourEditor.commit();
                        SharedPreferences.Editor minuteEditor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                        minuteEditor.putString("ClockMintueName", "clock_minute_hand");
                        minuteEditor.commit();
                    }
                    // The raw ids are saved whether or not the lookups above failed.
                    IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"clock_dial", ClockConstants.dialRes);
                    IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"clock_hour", ClockConstants.hourRes);
                    IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"clock_minute",ClockConstants.minuteRes);
                    IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"clock_sec", ClockConstants.secondRes);
                    // setClockType records 14 for analog here and 1 for digital below; other types
                    // leave it as it was.
                    prefs.setClockType(14);
                } else {
                    if (this.clockType.equals("digital")) {
                        SharedPreferences.Editor editor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
                        editor.putString("digiClockName", ClockConstants.clockType);
                        editor.commit();
                        IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"font_digiclock", ClockConstants.fontIndex);
                        IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"WallpaperDigiSize", ClockConstants.digitalTextSize);
                        prefs.setClockType(1);
                        // The digital position is saved only when isDigitalPositioned reports
                        // true; otherwise XPosDigi and YPosDigi keep their earlier values.
                        if(prefs.isDigitalPositioned()) {
                            IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"XPosDigi", ClockConstants.digiX);
                            IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE),"YPosDigi", ClockConstants.digiY);
                        }
                    }
                }

                // Every cancel ends here whatever the type, including side, pic and cal.
                intent = new Intent(this, ShowWallpaperServicesActivity.class);
            }
            this.navigator.navigate(intent, true, false);
        }else{
            // Back path: restores the AMOLED name, font, size, dial and gradient saved in
            // onCreate, and closes without navigating.
            prefs.setSelectedId(-1);
            SharedPreferences.Editor editor = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
            editor.putString("AmoledClockName", this.savedClockName);
            editor.commit();
            IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "AmoledDigiFont", this.digiFont);
            IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "AmoledDigiSize", this.digiSize);
            IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "Amoledclock_dial", this.clockDial);
            IntPrefs.put(PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE), "AmoledselectedGraident", this.selectedGradient);
            prefs.setPreviewMode(true);
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Fragment fragment;
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_apply_clock);
        // prefs must exist before the reads below and before any button can call applyClock.
        this.prefs = new PrefsManager(this);
        // Preview mode stays false while this screen is open; each path of applyClock sets it to
        // true again.
        prefs.setPreviewMode(false);

        // remember the current AMOLED clock so it can be restored on back
        this.savedClockName = prefs.loadClockName();
        this.digiFont = prefs.loadDigiFont();
        this.digiSize = prefs.loadDigiSize();
        // Falls back to ClockConstants.dialRes when no AMOLED dial has been saved yet.
        this.clockDial = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).getInt("Amoledclock_dial", ClockConstants.dialRes);
        this.selectedGradient = (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).getInt("AmoledselectedGraident", 0);

        // After a recreation the fragment manager still holds the earlier fragment under this tag,
        // so it is reused instead of built again.
        fragment = this.getFragmentManager().findFragmentByTag("frag_clock");
        if (this.clockType.equals("side")) {
            // Only the side clock hides the cancel button, so a side clock can leave without
            // applying only through back. A reused fragment keeps it hidden too.
            this.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (fragment == null) {
            if (this.clockType.equals("side")) {
                fragment = new SideClockFragment();
            }
            else if (this.clockType.equals("pic")) {
                fragment = new PhotoWAtchFragment();
            } else {
                // Every type other than side and pic, including analog, digital and cal, previews
                // in FragmentClocksDisplay.
                fragment = new FragmentClocksDisplay();
            }
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Replacing under the same tag leaves only this fragment in the container; commit only
        // schedules the transaction, which runs later on the main thread.
        fragmentTransaction.replace(R.id.rel_coantiner, fragment, "frag_clock");
        fragmentTransaction.commit();



        this.prefs.isFirstRun().booleanValue();
        // Built before the listeners below, since applyClock uses it on both non-back paths.
        this.navigator = new ActivityNavigator(this, this.prefs);
        this.findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPressed = true;
                applyClock();
            }
        });

        this.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setClockShown(Boolean.FALSE);
                applyPressed = false;
                applyClock();
            }
        });



        // The counter moves through 1, 2, 3 and then returns to 0. A negative value, or any value
        // of 3 or more, resets to 0.
        int videoCount = prefs.getVideoAdCount();
        if(videoCount<0 || prefs.getVideoAdCount()>=3){
            Log.d(logTag, "video ad else  = "+prefs.getVideoAdCount());
            SharedPreferences.Editor editor= (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
            editor.putInt("VideoAdNumGlade", 0);
            editor.commit();
        }else {
            Log.d(logTag, "video ad if  = "+prefs.getVideoAdCount());
            // The new count is at most 3, because this branch runs only when the stored value is
            // 0, 1 or 2.
            int videoAdcunt=prefs.getVideoAdCount()+1;
            SharedPreferences.Editor editor= (PrefsManager.sharedPreferences = PrefsManager.context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).edit();
            editor.putInt("VideoAdNumGlade",videoAdcunt);
            editor.commit();

        }
    }

    @Override
    public final void onBackPressed() {
        // Back hides the clock and raises backPressed, so applyClock restores the saved settings
        // instead of writing the new ones.
        prefs.setClockShown(Boolean.FALSE);
        backPressed = true;
        applyClock();
    }
}
