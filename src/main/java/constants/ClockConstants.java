package constants;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

/**
 * The clock choice handed between the later screens. The list sets it,
 * the editors and position screens change it, ApplyClockActivity saves it.
 */
public class ClockConstants {
    // Style code: "no", "no7", "no8", "anim", "emoji", "love", "simpleemoji".
    public static String clockType = "no";
    public static String fontName = "digital_clock.TTF";
    public static int fontIndex = 1;
    // Digital text size in px.
    public static int digitalTextSize = 30;
    /**
     * Static ints start at 0 until a position screen sets them.
     */
    public static int digiX, digiY;
    public static int analogX, analogY;
    public static int analogPreviewSize;
    public static int dialRes = R.drawable.dial_15;
    public static int hourRes = R.drawable.clock_hour_hand, minuteRes = R.drawable.clock_minute_hand,
            secondRes = R.drawable.clock_sec_needle;
    public static Integer[] textures = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3,
            R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7,
            R.drawable.gradient_8};
    /**
     * Index into textures, so 0 to 7.
     */
    public static int textureIndex;
    public static boolean showDate = true, showBattery = true;
    /**
     * 30 is the slider start that gives the position screen's starting clock size.
     */
    public static int analogPercentage = 30, digitalPercentage = 30;
    // true lists the analog dials, false the digital styles.
    public static boolean isDialMode = true;
    public static boolean useDigitalWallpaper;
    public static boolean showNativeAd;
    public static String adId = "";
}
