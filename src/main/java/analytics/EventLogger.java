package analytics;

import android.content.Context;
import android.util.Log;

/** Records a screen event. There is no analytics service here, so the event goes to the log. */
public class EventLogger {

    /**
     * Writes only a debug log line. The context is not used, and null event or value text is
     * logged as "null".
     */
    public static void logEvent(Context context, String event, String value) {
        Log.d("EventLogger", event + " = " + value);
    }
}
