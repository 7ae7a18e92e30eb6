package y3;

import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesDigitalActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The "anim" style: shows the time in a random radial gradient of five colours, embossed, and
 * repaints every 5 seconds (as the wallpaper does) until Back or until ticking stops.
 */
public class AnimatedClockTicker implements Runnable {
    public static final long TICK = 5000;
    public final WatchesDigitalActivity activity;
    // The first tick shows the time the screen opened with, later ticks the current time.
    public Date date;

    public AnimatedClockTicker(WatchesDigitalActivity activity, Date date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void run() {
        Date now = date != null ? date : Calendar.getInstance().getTime();
        date = null;
        // hh is the 12-hour clock, so 13:05 shows as 01:05.
        String time = new SimpleDateFormat("hh:mm").format(now);
        TextView text = activity.animatedClockText;
        Paint measure = activity.paint;
        measure.setTypeface(text.getTypeface());
        measure.setTextSize(text.getTextSize());
        Rect bounds = activity.textBounds;
        measure.getTextBounds(time, 0, time.length(), bounds);
        // Centre and radius fall inside the text's box; width() and height() are never negative.
        int width = bounds.width() + 1, height = bounds.height() + 1;
        // nextInt needs a positive bound and RadialGradient needs a positive radius. The +1s give
        // both, even for empty text.
        text.getPaint().setShader(new RadialGradient(activity.random.nextInt(width), activity.random.nextInt(height),
                activity.random.nextInt(width) + 1,
                new int[]{activity.randomColor(), activity.randomColor(), activity.randomColor(),
                        activity.randomColor(), activity.randomColor()}, null, Shader.TileMode.MIRROR));
        text.getPaint().setMaskFilter(activity.embossFilter);
        text.setText(time);
        // Nothing is rescheduled once Back is pressed or ticking stops. A later start must post
        // the ticker again.
        if (!activity.backPressed && activity.isTicking) {
            // Waits until the next 5-second boundary: at 12:00:03.200 the delay is 1800 ms, so
            // ticks stay on the wall-clock grid.
            activity.tickHandler.postDelayed(this, TICK - System.currentTimeMillis() % TICK);
        }
    }
}
