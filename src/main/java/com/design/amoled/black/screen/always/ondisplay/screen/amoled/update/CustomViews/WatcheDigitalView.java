/*
 * Shows the current time as text in a DateFormat pattern, "hh:mm" by default, using a Runnable
 * that reschedules itself on a Handler created when the view attaches. Each run sets the text and
 * then posts itself for the next whole wall-clock second. Detaching sets stopped, so the next
 * pending run returns without posting again.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class WatcheDigitalView extends AppCompatTextView {
    public Calendar calendar;
    public Handler handler;
    public String format;
    public boolean stopped = false;
    public Runnable tickRunnable;
    public WatcheDigitalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // "hh" is a zero-padded 12-hour hour with no AM/PM marker.
        format = "hh:mm";
        if (calendar == null)
            calendar = Calendar.getInstance();
    }

    @Override
    public final void onAttachedToWindow() {
        // Cleared before the new chain starts, so ticking resumes after reattaching.
        stopped = false;
        super.onAttachedToWindow();
        handler = new Handler();

        // Updates the text and reschedules itself at the start of the next second.
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                calendar.setTimeInMillis(System.currentTimeMillis());

                setText(DateFormat.format(WatcheDigitalView.this.format, WatcheDigitalView.this.calendar));
                invalidate();
                long uptimeMillis = SystemClock.uptimeMillis();
                // The delay runs to the next whole wall-clock second but is added to uptime, since
                // postAtTime uses the uptime clock; for example, a current time ending in 250 ms
                // gives a delay of 750 ms.
                long nextTick = uptimeMillis + (1000 - (System.currentTimeMillis() % 1000));
                Log.d("DigitalClock", uptimeMillis+ "");
                Log.d("DigitalClock", nextTick+ "");
                Log.d("DigitalClock", calendar.getTimeInMillis()+ "");

                WatcheDigitalView.this.handler.postAtTime(tickRunnable, nextTick);
            }
        };
        tickRunnable.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
    }

    /**
     * The new pattern appears at the next tick, not straight away.
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
