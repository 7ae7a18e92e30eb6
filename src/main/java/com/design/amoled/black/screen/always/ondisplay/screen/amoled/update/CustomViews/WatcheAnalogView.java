/*
 * Draws an analog clock whose dial and hour, minute and second hand drawables are each centred on
 * the view at their intrinsic size, with the hands rotated about the centre. The time comes from
 * two sources. A broadcast receiver handles time tick, time set and time-zone broadcasts: it
 * recomputes hours and minutes and sets timeChanged. The SecondTicker timer sets secondAngle once
 * a second and sets secondTicked. onDraw clears both flags and recomputes drawable bounds only for
 * the flag that was set. Attaching registers the receiver and starts the ticker, and detaching
 * cancels both.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import prefs.PrefsManager;

import java.util.TimeZone;

/**
 * Analog clock face drawn from a dial and three hand drawables, each rotated about the center of the
 * view, in an area of at most faceWidth by faceHeight.
 */
@RemoteViews.RemoteView
public class WatcheAnalogView extends View {
    /**
     * Created on the constructing thread's looper and passed to registerReceiver, so onReceive
     * runs on that thread.
     */
    public final Handler handler = new Handler();
    public final SecondTicker ticker = new SecondTicker();
    /**
     * Set by the ticker and cleared by onDraw; while set, onDraw recomputes the second hand's
     * bounds.
     */
    public boolean secondTicked = false;
    /**
     * Rotation of the second hand in degrees, six per second, for example 45 s gives 270.
     */
    public float secondAngle = 0.0f;
    /**
     * Set by updateTime and onSizeChanged and cleared by onDraw; the dial, hour and minute bounds
     * are recomputed only while it is set.
     */
    public boolean timeChanged;
    public Drawable dial;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;
    /**
     * Preferred size reported by onMeasure before it is shrunk to fit the parent's limits.
     */
    public final int defaultWidth;
    public final int defaultHeight;
    /**
     * Minutes include the fraction from seconds, and hours (0 to 24) include the fraction from
     * minutes; both are filled by updateTime.
     */
    public float minutes;
    public float hours;
    public Time time;
    public boolean receiverRegistered;
    /**
     * Static, so every instance shares one value and each constructor overwrites it.
     */
    public static int faceWidth;
    public static int faceHeight;
    public final Context context;

    // Falls back to the default dial and hands if the requested drawables cannot be loaded.
    public final void loadDrawables(int dial1, int hour, int min, int sec) {
        PrefsManager prefsManager =new PrefsManager(this.context);
        try {
            // ContextCompat.getDrawable throws Resources.NotFoundException for an unknown id; the
            // catch then replaces all four drawables, even those that already loaded.
            dial = ContextCompat.getDrawable(this.context, dial1);
            hourHand = ContextCompat.getDrawable(this.context, hour);
            minuteHand = ContextCompat.getDrawable(this.context, min);
            secondHand = ContextCompat.getDrawable(this.context, sec);
        } catch (Exception e) {
            Log.i("iaminf", " exception  = " + e);
            // The fallback dial is dial_15, not the dial_22 that the constructor asks for.
            dial = ContextCompat.getDrawable(this.context, R.drawable.dial_15);
            hourHand = ContextCompat.getDrawable(this.context, R.drawable.clock_hour_hand);
            minuteHand = ContextCompat.getDrawable(this.context, R.drawable.clock_minute_hand);
            secondHand = ContextCompat.getDrawable(this.context, R.drawable.clock_sec_needle);
        }
    }
    public WatcheAnalogView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context =context;
        // Face and default size both come from the same dimension, so the face is square.
        faceWidth = getResources().getDimensionPixelSize(R.dimen._200sdp);
        faceHeight = getResources().getDimensionPixelSize(R.dimen._200sdp);
        loadDrawables(R.drawable.dial_22, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);
        time = new Time();
        defaultWidth = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
        defaultHeight = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
    }

    /**
     * Receives ACTION_TIME_TICK once a minute and also on manual time or zone changes; each case
     * redraws with fresh hours and minutes.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String tz;
            // Only a zone change replaces time, using the zone ID from the "time-zone" extra;
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
            if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                tz = intent.getStringExtra("time-zone");
                time = new Time(TimeZone.getTimeZone(tz).getID());
            }
            updateTime();
            invalidate();
        }
    };

    /**
     * Example: at 14:30:45, minutes = 30 + 45/60 = 30.75 and hours = 14 + 30.75/60 = 14.5125.
     */
    public final void updateTime() {
        time.setToNow();
        int hour = time.hour;
        int minute = time.minute;
        int second = time.second;
        minutes = minute + second / 60.0f;
        hours = (hour) + minutes / 60.0f;
        timeChanged = true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag stops a second registration if the view is attached again without detaching.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(timeReceiver, filter, null, handler);
        }
        // Rebuilt in the default zone, so a zone received from an earlier broadcast is not kept
        // across attaches.
        time = new Time();
        updateTime();
        ticker.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The ticker is cancelled together with unregistering, so both stop only if the receiver
        // had been registered.
        if (receiverRegistered) {
            ticker.cancel();
            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each flag is read and then cleared, so bounds are set once per change and reused on
        // later draws.
        boolean changed = this.timeChanged;
        if (changed) {
            this.timeChanged = false;
        }
        boolean tickChanged = this.secondTicked;
        if (tickChanged) {
            this.secondTicked = false;
        }
        // The face keeps the faceWidth by faceHeight area, narrowed to the view's own size, and is
        // centred in the view.
        int availableWidth = Math.min(faceWidth, getWidth());
        int availableHeight = Math.min(faceHeight, getHeight());
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        Drawable dial = this.dial;
        int dialWidth = dial.getIntrinsicWidth();
        int dialHeight = dial.getIntrinsicHeight();
        boolean scaled = false;
        // Shrink the whole face when the dial is larger than the available area.
        if (availableWidth < dialWidth || availableHeight < dialHeight) {
            scaled = true;
            // Example: with 400 px available and a 500 by 500 dial, scale = 0.8, applied about the
            // centre so the face stays centred.
            float scale = Math.min((float) availableWidth / (float) dialWidth, (float) availableHeight / (float) dialHeight);
            canvas.save();
            canvas.scale(scale, scale, (float) centerX, (float) centerY);
        }
        if (changed) {
            // Example: a 500 px dial centred at x = 300 gets left 50 and right 550.
            int left = centerX - dialWidth / 2;
            int top = centerY - dialHeight / 2;
            int right = centerX + dialWidth / 2;
            int bottom = centerY + dialHeight / 2;
            dial.setBounds(left, top, right, bottom);
        }
        dial.draw(canvas);
        // Each hand is drawn between its own save and restore, so one hand's rotation does not
        // carry into the next.
        canvas.save();
        Drawable hourHand = this.hourHand;
        // Example: hours 14.5125 gives 435.375 degrees, which shows as 75.375 degrees past twelve
        // because rotation wraps every 360.
        float rotation = (hours / 12.0f) * 360.0f;
        canvas.rotate(rotation, (float) centerX, (float) centerY);
        if (changed) {
            int w = hourHand.getIntrinsicWidth();
            int h = hourHand.getIntrinsicHeight();
            int left = centerX - w / 2;
            int top = centerY - h / 2;
            int right = centerX + w / 2;
            int bottom = centerY + h / 2;
            hourHand.setBounds(left, top, right, bottom);
        }
        hourHand.draw(canvas);
        canvas.restore();
        canvas.save();
        Drawable minuteHand = this.minuteHand;
        // Example: minutes 30.75 gives 184.5 degrees.
        float minuteRotation = (minutes / 60.0f) * 360.0f;
        canvas.rotate(minuteRotation, (float) centerX, (float) centerY);
        if (changed) {
            int w = minuteHand.getIntrinsicWidth();
            int h = minuteHand.getIntrinsicHeight();
            int left = centerX - w / 2;
            int top = centerY - h / 2;
            int right = centerX + w / 2;
            int bottom = centerY + h / 2;
            minuteHand.setBounds(left, top, right, bottom);
        }
        minuteHand.draw(canvas);
        canvas.restore();
        canvas.save();
        // The second hand's angle comes from the ticker, not from updateTime.
        canvas.rotate(secondAngle, (float) centerX, (float) centerY);
        if (tickChanged) {
            int w = secondHand.getIntrinsicWidth();
            int h = secondHand.getIntrinsicHeight();
            int left = centerX - w / 2;
            int top = centerY - h / 2;
            int right = centerX + w / 2;
            int bottom = centerY + h / 2;
            this.secondHand.setBounds(left, top, right, bottom);
        }
        secondHand.draw(canvas);
        canvas.restore();
        // Matches the save made when the face was scaled.
        if (scaled) {
            canvas.restore();
        }
    }

    /**
     * Example: with a default of 500 by 500, an AT_MOST width of 300 and an UNSPECIFIED height,
     * scale = 0.6 and the view requests 300 by 300. resolveSize then applies each spec, and an
     * EXACTLY spec wins outright.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float widthScale = 1.0f;
        if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < defaultWidth) {
            widthScale = (float) widthSize / (float) defaultWidth;
        }
        float heightScale = 1.0f;
        if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < defaultHeight) {
            heightScale = (float) heightSize / (float) defaultHeight;
        }
        float scale = Math.min(widthScale, heightScale);
        int w = resolveSize((int) (scale * (float) defaultWidth), widthMeasureSpec);
        int h = resolveSize((int) (scale * (float) defaultHeight), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }



    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre moves with the size, so the next draw must recompute every bounds.
        timeChanged = true;

    }

    // Moves the second hand once a second and restarts itself when it runs out.
    public final class SecondTicker extends CountDownTimer {
        @Override
        public final void onTick(long millisUntilFinished) {
            time.setToNow();
            int hour = time.hour;
            int minute = time.minute;
            int second = time.second;
            // Only seconds are used; for example, 45 s gives 270 degrees.
            secondAngle = second * 6.0f;
            secondTicked = true;
            invalidate();
        }

        public SecondTicker() {
            // Runs for 10 s with a tick every 1 s; onFinish restarts it, so it ticks until
            // cancelled.
            super(10000, 1000);
        }

        @Override
        public final void onFinish() {
            ticker.start();
        }
    }
}
