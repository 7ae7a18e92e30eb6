package com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Analog clock: a dial and hour, minute and second hands, each centred on the view and rotated to
 * the current time. It redraws itself once a second while attached, so a colour filter set on
 * mDial shows without any call from the caller.
 */
public class RondClockView extends View {
    public Drawable mDial;
    Drawable mHourHand;
    Drawable mMinuteHand;
    Drawable mSecondHand;
    /** One flag for every face: set through one view, read through the others. */
    public static boolean isAnalogClockColor;
    Time mTime;

    /**
     * Example for the delay: a run at 12:00:00.250 waits 750 ms, so redraws land on the wall-clock
     * second. The chain lives only between attach and detach.
     */
    private final Runnable mTicker = new Runnable() {
        public void run() {
            invalidate();
            // Next tick on the next wall-clock second.
            postDelayed(this, 1000 - (System.currentTimeMillis() % 1000));
        }
    };

    public RondClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set here too so mTime is never null.
        mTime = new Time();
    }

    /** Face, hour hand, minute hand, then second hand. */
    public void setClock_drawables(int dial, int hour, int minute, int second) {
        // mutate() so a colour filter on this dial does not tint other views showing the same face.
        mDial = ContextCompat.getDrawable(getContext(), dial).mutate();
        // The hands are not mutated, so a colour filter on one would show wherever that same
        // resource is drawn.
        mHourHand = ContextCompat.getDrawable(getContext(), hour);
        mMinuteHand = ContextCompat.getDrawable(getContext(), minute);
        mSecondHand = ContextCompat.getDrawable(getContext(), second);
        // The layout is requested again because the measured size comes from the dial's own size.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated so a time zone changed while detached is picked up.
        mTime = new Time();
        // Removed first so a second attach never leaves two tick chains running.
        removeCallbacks(mTicker);
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTicker);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no dial the view asks for 0 by 0, which only an exact size from the parent
        // overrides.
        int w = mDial == null ? 0 : mDial.getIntrinsicWidth();
        int h = mDial == null ? 0 : mDial.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDial == null) {
            return;
        }
        mTime.setToNow();
        // seconds is a whole number, so the second hand jumps once a second while the minute and
        // hour hands move with fractions.
        float seconds = mTime.second;
        float minutes = mTime.minute + seconds / 60.0f;
        float hours = mTime.hour + minutes / 60.0f;

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The face is scaled to fit the view, keeping the dial's aspect.
        float scale = Math.min((float) getWidth() / mDial.getIntrinsicWidth(),
                (float) getHeight() / mDial.getIntrinsicHeight());
        // Example: a 400 px square dial in a 200 by 300 view gives scale 0.5. The hands are scaled
        // by the same amount.
        canvas.save();
        canvas.scale(scale, scale, centerX, centerY);
        drawRotated(canvas, mDial, 0, centerX, centerY);
        // 12 hours, 60 minutes and 60 seconds each make 360 degrees.
        drawRotated(canvas, mHourHand, hours / 12.0f * 360.0f, centerX, centerY);
        // At 3:30:00 hours is 3.5, giving 105 degrees, and minutes is 30, giving 180 degrees.
        drawRotated(canvas, mMinuteHand, minutes / 60.0f * 360.0f, centerX, centerY);
        drawRotated(canvas, mSecondHand, seconds * 6.0f, centerX, centerY);
        canvas.restore();
    }

    /**
     * Every hand must be set whenever mDial is; onDraw tests only the dial for null.
     */
    private static void drawRotated(Canvas canvas, Drawable drawable, float degrees, int centerX, int centerY) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Each image is centred on the view centre, so a hand's pivot must be at its image centre.
        // Integer halving drops a pixel on odd sizes, so 41 px wide gives 40 px bounds.
        drawable.setBounds(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
        canvas.save();
        canvas.rotate(degrees, centerX, centerY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
