package androidx.fragment.app;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's "format now" helper, kept under the name the later sources call.
 */
public class r0_2 {
    public static String f(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
