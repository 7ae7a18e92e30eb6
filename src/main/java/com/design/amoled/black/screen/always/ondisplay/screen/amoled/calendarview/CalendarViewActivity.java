/*
 * Previews a calendar-style screen with the weekday and date, the stored battery level and a
 * digital clock in an asset font, and lets the user apply or cancel it. Apply first asks
 * CheckAllPermissions; only if that returns true does it write the display flags to
 * CustomizeSharedPreference. It turns the picture and calendar flags on and the side, photo and
 * emoji flags off. It then keeps a blocking progress dialog up for two seconds before closing.
 * Cancel closes at once.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.calendarview;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarViewActivity extends AppCompatActivity {
    TextView tvDate;
    NumberClockView digitalWatch;
    LinearLayout btnApply, btnCancel;
    CustomizeSharedPreference sharedPreference_obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_view);

        tvDate = (TextView) findViewById(R.id.tv_date);
        btnApply = (LinearLayout) findViewById(R.id.btn_apply_Picture);
        digitalWatch = (NumberClockView) findViewById(R.id.digitalClock_show2);
        btnCancel = (LinearLayout) findViewById(R.id.btn_cancel_Picture);
        btnApply.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);

        // Must be created before set_date runs, since set_date reads the battery level from it.
        sharedPreference_obj = new CustomizeSharedPreference(this);
        digitalWatch.setTypeface(Typeface.createFromAsset(getAssets(), "montse_regular.ttf"));

        set_date();
    }

    /**
     * Closes without touching preferences, so the stored display flags stay as they were.
     */
    public void CancelPicture(View view) {
        finish();
    }

    public void ApplyPicture(View view) {
        CheckAllPermissions checkAllPermissions = new CheckAllPermissions();
        // On false the method returns early, so nothing is saved and the screen stays open.
        if (!checkAllPermissions.readAllPermissions(CalendarViewActivity.this, false)) {
            return;
        }


        // Calendar mode is stored as picture clock on plus calendar view on, with the other three
        // modes switched off.
        sharedPreference_obj.setPictureClock(true);

        sharedPreference_obj.setSideClock(false);
        sharedPreference_obj.setPhotoClock(false);
        sharedPreference_obj.setCalendarView(true);
        sharedPreference_obj.setEmojiClock(false);

        finish_activity();
    }

    public void finish_activity() {
        // Not cancelable, so the user cannot dismiss it or leave before the delayed task runs.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Applying ...");
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.show();

        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // dismiss and finish run on the UI thread after 2000 ms.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        finish();
                    }
                },
                2000);
    }

    public void set_date() {
        Date currentTime = Calendar.getInstance().getTime();
        // The day and month, e.g. "05 March"; the weekday comes from the next line.
        String dayAndMonth = new SimpleDateFormat("dd MMMM").format(currentTime);
        String currentDay = new SimpleDateFormat("EE").format(new Date());
        // Joined with a comma and no space, e.g. "Mon" and "05 March" give "Mon,05 March"; names
        // follow the default locale.
        String date = currentDay + "," + dayAndMonth;
        tvDate.setText(date);
        tvDate.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));

        TextView txt_battery = (TextView) findViewById(R.id.txt_battery);
        // Shows the last battery level saved in preferences, not a live reading, e.g. a stored 76
        // shows "76%".
        txt_battery.setText(sharedPreference_obj.getBatteryLevel() + "%");
    }
}
