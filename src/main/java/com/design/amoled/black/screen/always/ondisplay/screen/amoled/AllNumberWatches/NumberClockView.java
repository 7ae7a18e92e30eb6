/*
 * Shows the current time in mFormat and updates itself once per second while it is attached to a
 * window. Attaching creates a handler and a ticker and runs the ticker once at once. Each tick
 * then schedules the next one for the next wall-clock second. Detaching sets a flag, so the next
 * pending tick returns without scheduling again.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.Calendar;

public class NumberClockView extends TextView {
    private final static String TAG = "DigitalClock";

    private Calendar mCalendar;
    /**
     * The default "hh:mm" is a 12-hour clock with two digits and no marker, so 14:05 shows
     * "02:05".
     */
    private String mFormat = "hh:mm";
    private Runnable mTicker;
    private Handler mHandler;

    private boolean mTickerStopped = false;

    public NumberClockView(Context context) {
        super(context);
        initClock(context);
    }

    public NumberClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initClock(context);
    }
    
    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();            
        }       
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is reset so a view that is detached and then reattached starts ticking again.
        // Each attach also creates a new handler and runnable.
        mTickerStopped = false;
        mHandler = new Handler();

        /**
         * requests a tick on the next hard-second boundary
         */
        mTicker = new Runnable() {
            public void run() {
                if (mTickerStopped) return;
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                setText(DateFormat.format(mFormat, mCalendar));
                invalidate();
                long now = SystemClock.uptimeMillis();
                // postAtTime needs an uptime base, so the wait to the next wall-clock second is
                // added to uptime. If the wall clock reads 250 ms past a second, next is now +
                // 750.
                long next = now + (1000 - (System.currentTimeMillis() % 1000));
                Log.d(TAG, "" + now);
                Log.d(TAG, "" + next);
                Log.d(TAG, "" + mCalendar.getTimeInMillis());                
                mHandler.postAtTime(mTicker, next);
            }
        };
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending tick is not removed from the handler. It runs once more, sees the flag and
        // stops.
        mTickerStopped = true;
    }

    /**
     * The new pattern is used from the next tick on, so within one second while the view is
     * attached.
     */
    public void setFormat(String format) {
        mFormat = format;
    }
}
