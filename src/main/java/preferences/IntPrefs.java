package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Short helpers the later screens call: store an int, colour a text.
 */
public class IntPrefs {
    public static void put(SharedPreferences sp, String key, int value) {
        // commit writes on the calling thread before returning; the result is ignored.
        sp.edit().putInt(key, value).commit();
    }

    /**
     * colorRes is a colour resource id, not a colour value.
     */
    public static void applyTextColor(Context ctx, int colorRes, TextView tv) {
        tv.setTextColor(ContextCompat.getColor(ctx, colorRes));
    }
}
