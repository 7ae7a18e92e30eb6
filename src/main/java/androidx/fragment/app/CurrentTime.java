package androidx.fragment.app;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's "format now" helper: the current time in the given format.
 */
public class CurrentTime {
    /**
     * Reads the clock on each call and uses the time zone and locale set on the given format.
     */
    public static String format(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
