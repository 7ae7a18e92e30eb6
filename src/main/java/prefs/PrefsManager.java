/*
 * Static accessors over the "BlockerPrefrences" file. The constructor must run before any other
 * member is used, because prefs() reads the static context that it sets. Each getter names the
 * default it returns when the key was never written, and each setter commits at once. A later
 * construction with another context replaces the shared statics for every caller.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The later version's preferences, kept in the same "BlockerPrefrences" file as the old
 * CustomizeSharedPreference. Settings that the old class already keeps use its keys, so both
 * versions read and write one value.
 */
public class PrefsManager {
    /**
     * The application context is kept when one exists, so this static field does not hold an
     * activity alive.
     */
    public static Context context;
    /**
     * Reassigned on every prefs() call, so it holds the instance from the latest access.
     */
    public static SharedPreferences sharedPreferences;

    public PrefsManager(Context ctx) {
        // Falls back to ctx itself when it has no application context.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        sharedPreferences = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
    }

    // Reopens the file on every access, like the old class does.
    private static SharedPreferences prefs() {
        // If no PrefsManager has been constructed, context is null and this line throws a
        // NullPointerException.
        return sharedPreferences = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
    }

    private static void putBoolean(String key, boolean value) {
        // Every setter goes through these three helpers, so each write blocks its caller until
        // commit finishes.
        prefs().edit().putBoolean(key, value).commit();
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    /**
     * Defaults to false, so a fresh install is not paid until setIsPurchased(true) is called.
     */
    public static boolean getIsPurchased() {
        return prefs().getBoolean("isPurchased", false);
    }

    public static void setIsPurchased(boolean purchased) {
        putBoolean("isPurchased", purchased);
    }

    // The always-on service flag (old getClock_mainservice).
    public static boolean isClockEnabled() {
        // These key strings are shared with the old class. Renaming one would stop the stored
        // value from being read by either class.
        return prefs().getBoolean("tddownloadsms", false);
    }

    public static void setClockEnabled(boolean enabled) {
        putBoolean("tddownloadsms", enabled);
    }

    public static void setAnalogSelected(boolean analog) {
        putBoolean("AnalogSelected", analog);
    }

    // Old getImage_Path.
    public static String getDigitalPath() {
        // Returns "no", not null, when nothing is stored.
        return prefs().getString("image_path", "no");
    }

    // Old getClock_color_value.
    public static int getTextColor() {
        // Returns -1 when no colour is stored.
        return prefs().getInt("u_id", -1);
    }

    // Old getEmojiClockDrawable.
    public static int getEmojiResId() {
        return prefs().getInt("emojiwatchDrawable", 1);
    }

    public static int getBatteryLevel() {
        return prefs().getInt("battery_level", 50);
    }

    public static void setBatteryLevel(int level) {
        putInt("battery_level", level);
    }

    public static String getDialName() {
        // The dial, hour and minute are stored as drawable names, not resource ids. Their defaults
        // name the same drawables that ClockConstants starts with.
        return prefs().getString("ClockDialName", "dial_15");
    }

    public static void setDialName(String name) {
        putString("ClockDialName", name);
    }

    public static String getHourName() {
        return prefs().getString("ClockHourName", "clock_hour_hand");
    }

    public static String getMinuteName() {
        return prefs().getString("ClockMintueName", "clock_minute_hand");
    }

    public static int getTextureIndex() {
        return prefs().getInt("selectedGraident", 0);
    }

    public static boolean isDateEnabled() {
        // Date and battery default to shown and time to hidden. The first two match
        // ClockConstants.showDate and showBattery.
        return prefs().getBoolean("ShowDate", true);
    }

    public static boolean isBatteryEnabled() {
        return prefs().getBoolean("ShowBattery", true);
    }

    public static boolean isTimeEnabled() {
        return prefs().getBoolean("ShowTime", false);
    }

    public static void setTimeEnabled(boolean enabled) {
        putBoolean("ShowTime", enabled);
    }

    public static boolean isNeddleEnable() {
        return prefs().getBoolean("NeddleEnable", true);
    }

    public static void setNeddleEnable(boolean enabled) {
        putBoolean("NeddleEnable", enabled);
    }

    public static boolean isDialChangeEnable() {
        return prefs().getBoolean("DialChangeEnable", false);
    }

    // The amount the analog wallpaper takes off its dial and hands; set on the analog position screen.
    public static int getDialSize() {
        // The default 0 matches the slider at 100 %, where ClockSizeChangeListener's (100 -
        // progress) term makes the amount 0. At 30 % the amount is 70 / 70, which is the full
        // _60sdp.
        return prefs().getInt("AnalogDialSize", 0);
    }

    public static void setDialSize(int size) {
        putInt("AnalogDialSize", size);
    }

    // The digital wallpaper's text size.
    public static int getClockSize() {
        return prefs().getInt("WallpaperDigiSize", 0);
    }

    public static String getClockStyle() {
        return prefs().getString("digiClockName", "no");
    }

    public static String getFontName() {
        // The default is the same font as ClockConstants.fontName.
        return prefs().getString("digiFontName", "digital_clock.TTF");
    }

    public static int getEmojiLeftMargin(int def) {
        // The caller supplies the default, so a clock that was never positioned uses the caller's
        // own starting margin.
        return prefs().getInt("XPosDigi", def);
    }

    public static int getEmojiTopMargin(int def) {
        return prefs().getInt("YPosDigi", def);
    }

    public static void setPosEdited(boolean edited) {
        putBoolean("DigiPosEdited", edited);
    }

    public static boolean isDigitalPositioned() {
        // Uses the same key as setPosEdited, so it reads exactly what setPosEdited wrote.
        return prefs().getBoolean("DigiPosEdited", false);
    }

    public static void setAnalogPosEdited(boolean edited) {
        putBoolean("AnalogPosEdited", edited);
    }

    public static int getDigitalProgress() {
        // The default 30 matches ClockConstants.digitalPercentage.
        return prefs().getInt("DigitalProgress", 30);
    }

    // Old setSideClock.
    public static void setSideEnabled(Boolean enabled) {
        // enabled must not be null, since it is unboxed for putBoolean. The same applies to the
        // other setters that take a Boolean.
        putBoolean("charg_service", enabled);
    }

    // Old setPictureClock.
    public static void setDigitalEnabled(Boolean enabled) {
        putBoolean("picture_clock", enabled);
    }

    // Old setClock_selected_number.
    public static void setClockType(int type) {
        // Stored under "lastmsgid", the key the old setter writes.
        putInt("lastmsgid", type);
    }

    public static void setClockShown(Boolean shown) {
        putBoolean("ClockShown", shown);
    }

    public static void setPreviewMode(boolean preview) {
        putBoolean("PreviewMode", preview);
    }

    public static void setAmoledEnabled(Boolean enabled) {
        putBoolean("AmoledEnabled", enabled);
    }

    public static void setWallpaperEnabled(Boolean enabled) {
        putBoolean("WallpaperEnabled", enabled);
    }

    public static void setSelectedId(int id) {
        putInt("SelectedId", id);
    }

    public static String loadClockName() {
        return prefs().getString("AmoledClockName", "no");
    }

    public static int loadDigiFont() {
        // The defaults 1 and 30 here and in loadDigiSize match ClockConstants.fontIndex and
        // digitalTextSize.
        return prefs().getInt("AmoledDigiFont", 1);
    }

    public static int loadDigiSize() {
        return prefs().getInt("AmoledDigiSize", 30);
    }

    // Old getGuidefirst_time.
    public static Boolean isFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until "mode_id" is written
        // false. The returned Boolean is never null.
        return prefs().getBoolean("mode_id", true);
    }

    public static int getVideoAdCount() {
        // Returns 0 when nothing is stored.
        return prefs().getInt("VideoAdNumGlade", 0);
    }
}
