/*
 * Previews the emoji clock screen with the date, the stored battery level, a digital clock and the
 * emoji image chosen earlier, and shows an adaptive banner ad. The image id comes from
 * preferences, where EmojiListActivity saves it before starting this screen. Apply checks
 * permissions, then sets the flags so that picture and emoji are on and side, photo and calendar
 * are off. It then waits two seconds behind a progress dialog and closes. Cancel, back and the end
 * of apply all leave through finish_activity.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.emojiclocks;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad.AdaptiveBannerAD;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EmojiClockActivity extends AppCompatActivity {
    TextView tvDate;
    NumberClockView digitalWatch;
    LinearLayout btnApply, btnCancel;
    CustomizeSharedPreference sharedPreference_obj;
    ImageView ivCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emojipic);

        ivCustom = (ImageView) findViewById(R.id.iv_emoji);
        tvDate = (TextView) findViewById(R.id.tv_date);
        btnApply = (LinearLayout) findViewById(R.id.btn_apply_Picture);
        digitalWatch = (NumberClockView) findViewById(R.id.digitalClock_show2);
        btnCancel = (LinearLayout) findViewById(R.id.btn_cancel_Picture);
        btnApply.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);

        sharedPreference_obj = new CustomizeSharedPreference(this);
        digitalWatch.setTypeface(Typeface.createFromAsset(getAssets(), "montse_regular.ttf"));


        AdaptiveBannerAD ad = new AdaptiveBannerAD();
        ad.showAdaptiveBanner(this);


        set_date();
        // Reads the drawable resource id saved by EmojiListActivity.showFullWatch, so the preview
        // matches the tile the user tapped.
        ivCustom.setImageResource(sharedPreference_obj.getEmojiClockDrawable());

    }

    /**
     * Builds the same "Mon,05 March" style text as the calendar preview and shows the stored
     * battery level with a percent sign.
     */
    public void set_date() {
        Date currentTime = Calendar.getInstance().getTime();
        String dayAndMonth = new SimpleDateFormat("dd MMMM").format(currentTime);
        String currentDay = new SimpleDateFormat("EE").format(new Date());
        String date = currentDay + "," + dayAndMonth;
        tvDate.setText(date);
        tvDate.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));

        TextView txt_battery = (TextView) findViewById(R.id.txt_battery);
        txt_battery.setText(sharedPreference_obj.getBatteryLevel() + "%");
    }

    public void ApplyPicture(View view) {
        CheckAllPermissions checkAllPermissions = new CheckAllPermissions();
        // If the check returns false, no flag is written and the preview stays open.
        if (!checkAllPermissions.readAllPermissions(EmojiClockActivity.this, false)) {
            return;
        }


        sharedPreference_obj.setSideClock(false);
        // The emoji style is stored as picture clock on plus emoji clock on; calendar is switched
        // off so only one picture mode is flagged.
        sharedPreference_obj.setPictureClock(true);
        sharedPreference_obj.setPhotoClock(false);
        sharedPreference_obj.setCalendarView(false);
        sharedPreference_obj.setEmojiClock(true);

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Applying ...");
        pd.setIndeterminate(false);
        // Not cancelable, so the two-second wait cannot be cut short by the user.
        pd.setCancelable(false);
        pd.show();

        // Posted to the main looper; the dialog is dismissed before the activity finishes, so it
        // is not left attached to a closing window.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        finish_activity();
                    }
                },
                2000);

    }

    /**
     * Single exit used by apply, cancel and back, so any change to how this screen closes belongs
     * here.
     */
    public void finish_activity() {
        finish();
    }

    public void CancelPicture(View view) {
        finish_activity();
    }

    /**
     * Back is routed through finish_activity instead of the default handling.
     */
    @Override
    public void onBackPressed() {
        finish_activity();
    }
}
