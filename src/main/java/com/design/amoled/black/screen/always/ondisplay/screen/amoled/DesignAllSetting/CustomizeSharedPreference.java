/*
 * Persists the app's settings in one Android SharedPreferences file, with a typed setter and
 * getter for each value. Each value is keyed either by a public static key field or by a string
 * literal written inside the method. All shared state is static: the constructor stores the
 * Context and opens the file, and every accessor then reads that shared context, reopens the file
 * and reassigns the public pref field before using it. Setters build a fresh editor, put one value
 * and commit it; getters return the stored value or a default hard-coded per key, so an unset
 * setting reads as that default. Constructing a second instance with another Context replaces the
 * context that every instance uses.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Instances hold no fields of their own; every method acts on the static fields, so any instance
 * reads and writes the same file and the same values as any other instance.
 */
public class CustomizeSharedPreference
{
    /**
     * Its value matches the literal passed to every getSharedPreferences call below, but those
     * calls pass the literal rather than this constant, so editing this field alone leaves the
     * file in use unchanged.
     */
    public static final String PREFER_NAME = "BlockerPrefrences";
    /**
     * Set only by the constructor and read by every accessor; because it is static, the most
     * recently constructed instance decides which Context all instances use from then on.
     */
    private static Context _context;
    private static SharedPreferences.Editor editor;
    /**
     * Passed as the mode to getSharedPreferences.
     * It is public and mutable, so reassigning it changes the mode every later accessor passes.
     */
    public static int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * Public, so outside code can read values through it directly; every accessor overwrites it
     * with a freshly fetched instance before use, so it holds whatever the latest accessor call
     * obtained.
     */
    public static SharedPreferences pref;
    /**
     * Each key field's value, not its name, is the key the data sits under in the file. Changing a
     * value leaves data saved under the old key unreachable through the accessor, which then
     * returns its default. Because these fields are public and not final, reassigning one at run
     * time redirects both its setter and its getter at once.
     */
    public static String amoled_scrren_brightness = "u_firstname";
    public static String babttery_mode = "u_batt_mode";
    public static String babttery_status = "u_organid";
    public static String battery_level = "battery_level";
    public static String Charg_Optios = "charg_optios";
    public static String charge_noti_status = "charging_status";
    public static String charg_service = "charg_service";

    /**
     * Every key in the class, field or literal, is distinct, so no two accessor pairs share an
     * entry. A new key must avoid all existing ones, including the literals inside methods,
     * because reading a key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    public static String clock_color_value = "u_id";
    public static String clock_font_number = "totalsendsms";
    public static String clock_font_size = "totalitems";
    public static String clock_mainservice = "tddownloadsms";
    public static String clock_memo_size = "asrtime";
    public static String clock_memo_tetx = "u_code";
    public static String clock_selected_number = "lastmsgid";
    public static String doubble_tap = "duhuralarm";
    public static String filing_tap = "duhurtime";
    public static String image_path = "image_path";
    public static String iscalling = "ishaalarm";
    public static String iscallpermission = "callpermission";
    public static String islocked = "islocked";
    public static String memo_id = "memo_id";
    public static String mode_id = "mode_id";
    public static String music_control = "music_control";
    public static String noti_service = "tdsendsms";
    public static String picture_clock = "picture_clock";
    public static String screen_status = "u_msgcode";
    public static String single_tap = "login";
    public static String sms_error_status = "errorstatus";
    
    /**
     * A null context throws NullPointerException as soon as getSharedPreferences is called on it.
     * Opening the file here means pref is set even before the first accessor runs. Creating a new
     * instance is the only way to change the static context.
     */
    public CustomizeSharedPreference(Context context) {
        CustomizeSharedPreference._context = context;
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        CustomizeSharedPreference.editor = CustomizeSharedPreference.pref.edit();
    }
    
    /**
     * Every setter follows this shape: reopen the file, take a new local editor that hides the
     * static editor field, put one value, then call commit, which writes to storage before
     * returning. Passing null as text makes putString remove the key, after which the getter
     * returns its empty-string default.
     */
    public void setClock_memo_tetx(String text) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putString(CustomizeSharedPreference.clock_memo_tetx, text);
        editor.commit();
    }
    
    /**
     * Every getter likewise reopens the file and reassigns pref. An absent key yields an empty
     * string here, so a caller cannot tell an unset memo from one saved as empty.
     */
    public String getClock_memo_tetx() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getString(CustomizeSharedPreference.clock_memo_tetx, "");
    }
    
    /**
     * Stored as a boolean under the key held in screen_status; reading that key through getInt or
     * getString would throw ClassCastException.
     */
    public void setScreen_status(boolean screen_on) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.screen_status, screen_on);
        editor.commit();
    }
    
    /**
     * The primitive from getBoolean is boxed into the Boolean result, so the result is never null;
     * with nothing saved it reads false.
     */
    public Boolean getScreen_status() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.screen_status, false);
    }
    
    /**
     * Writes to the key held in mode_id, which no other accessor touches.
     */
    public void setGuidefirst_time(boolean mode) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.mode_id, mode);
        editor.commit();
    }
    
    /**
     * Defaults to true. For example, a fresh file gives true; after setGuidefirst_time(false),
     * every later call gives false until true is saved again.
     */
    public Boolean getGuidefirst_time() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.mode_id, true);
    }
    
    /**
     * Any int is stored as given, with no check on its range or format.
     */
    public void setClock_color_value(int color) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.clock_color_value, color);
        editor.commit();
    }
    
    /**
     * With no colour saved this returns -1, the same int a caller may store on purpose, so the two
     * cases cannot be told apart here.
     */
    public int getClock_color_value() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.clock_color_value, -1);
    }
    
    /**
     * The Boolean argument is unboxed for putBoolean's primitive parameter, so passing null throws
     * NullPointerException before anything is written. The same holds for every setter below that
     * takes a Boolean.
     */
    public void setBabttery_status(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.babttery_status, status);
        editor.commit();
    }
    
    /**
     * Unset reads true, unlike getBabttery_mode, which reads false for an unset key.
     */
    public boolean getBabttery_status() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.babttery_status, true);
    }
    
    public void setBabttery_mode(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.babttery_mode, status);
        editor.commit();
    }
    
    public boolean getBabttery_mode() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.babttery_mode, false);
    }
    
    /**
     * Stored as a plain int, with no range check on the value.
     */
    public void setAmoled_scrren_brightness(int brightness) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.amoled_scrren_brightness, brightness);
        editor.commit();
    }
    
    /**
     * With nothing saved this returns 1.
     */
    public int getAmoled_scrren_brightness() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.amoled_scrren_brightness, 1);
    }
    
    /**
     * The flag goes under the key held in charge_noti_status.
     */
    public void setCharge_noti_status(boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.charge_noti_status, status);
        editor.commit();
    }
    
    /**
     * Unset reads false; the result is boxed and never null.
     */
    public Boolean getCharge_noti_status() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.charge_noti_status, false);
    }
    
    public void setSingle_tap(boolean mode) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.single_tap, mode);
        editor.commit();
    }
    
    /**
     * Unset reads true, so the single-tap setting starts enabled on a fresh file.
     */
    public boolean getSingle_tap() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.single_tap, true);
    }
    
    public void setIscalling(boolean iscalling) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.iscalling, iscalling);
        editor.commit();
    }
    
    /**
     * Unset reads false.
     */
    public boolean getIscalling() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.iscalling, false);
    }
    
    /**
     * The flag is stored under the islocked key.
     */
    public void setIsScreenLocked(boolean locked) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.islocked, locked);
        editor.commit();
    }
    
    /**
     * Unset reads true, so a fresh file reports the screen as locked until false is saved.
     */
    public boolean getIsScreenLocked() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.islocked, true);
    }
    
    /**
     * Paired with getClok_selected_number, which reads the same key; any int is accepted.
     */
    public void setClock_selected_number(int status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.clock_selected_number, status);
        editor.commit();
    }
    
    /**
     * Returns 0 when no number has been saved.
     */
    public int getClok_selected_number() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.clock_selected_number, 0);
    }
    
    public void setFiling_tap(boolean mode) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.filing_tap, mode);
        editor.commit();
    }
    
    /**
     * Unset reads false.
     */
    public Boolean getFiling_tap() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.filing_tap, false);
    }
    
    /**
     * Any int is stored; no bounds are applied.
     */
    public void setClock_memo_size(int size) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.clock_memo_size, size);
        editor.commit();
    }
    
    /**
     * Unset returns 30. getClockSize also defaults to 30 but reads its own key, so the two sizes
     * change independently.
     */
    public int getClock_memo_size() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.clock_memo_size, 30);
    }
    
    public void setClock_font_number(int fontNumber) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.clock_font_number, fontNumber);
        editor.commit();
    }
    
    /**
     * Returns 0 when no font number has been saved.
     */
    public int getClock_font_number() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.clock_font_number, 0);
    }
    
    public void setClock_font_size(int size) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.clock_font_size, size);
        editor.commit();
    }
    
    /**
     * Unset returns 90.
     */
    public int getClock_font_size() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.clock_font_size, 90);
    }
    
    public void setCharg_Optios(int status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.Charg_Optios, status);
        editor.commit();
    }
    
    public int getCharg_Optios() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 1.
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.Charg_Optios, 1);
    }

    public void setClock_mainservice(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.clock_mainservice, status);
        editor.commit();
    }
    
    public Boolean getClock_mainservice() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.clock_mainservice, false);
    }
    
    public void setNoti_service(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.noti_service, status);
        editor.commit();
    }
    
    public Boolean getNoti_service() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.noti_service, false);
    }
    
    public void setMusic_control(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.music_control, status);
        editor.commit();
    }
    
    public Boolean getMusic_control() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.music_control, false);
    }
    
    /**
     * Stored under the key held in charg_service, so changing that field's value also moves where
     * this flag lives.
     */
    public void setSideClock(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.charg_service, status);
        editor.commit();
    }
    
    public Boolean getSideClock() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.charg_service, false);
    }
    
    public void setPictureClock(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // The key held in picture_clock is separate from the photopicture_clock literal used by
        // setPhotoClock, so the two flags are independent.
        editor.putBoolean(CustomizeSharedPreference.picture_clock, status);
        editor.commit();
    }

    public Boolean getPictureClock() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.picture_clock, false);
    }

    public void setDoubble_tap(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.doubble_tap, status);
        editor.commit();
    }

    public Boolean getDoubble_tap() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads true.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.doubble_tap, true);
    }

    /**
     * Stored as an int under the key held in sms_error_status, with no range check.
     */
    public void setSideClock_Pos(int status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.sms_error_status, status);
        editor.commit();
    }

    public int getSideClock_Pos() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Returns 0 when no position has been saved.
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.sms_error_status, 0);
    }

    public void setMemoenable(boolean mode) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // The flag goes under the key held in memo_id.
        editor.putBoolean(CustomizeSharedPreference.memo_id, mode);
        editor.commit();
    }

    public Boolean getMemoenable() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads true, so memos start enabled on a fresh file.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.memo_id, true);
    }

    public void setIsCallPermission(boolean granted) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean(CustomizeSharedPreference.iscallpermission, granted);
        editor.commit();
    }

    public Boolean getIsCallPermission() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false until a caller records a value.
        return CustomizeSharedPreference.pref.getBoolean(CustomizeSharedPreference.iscallpermission, false);
    }

    public void setBatteryLevel(int level) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt(CustomizeSharedPreference.battery_level, level);
        editor.commit();
    }

    public int getBatteryLevel() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // With no level stored this returns 50, which a caller cannot tell apart from a saved 50.
        return CustomizeSharedPreference.pref.getInt(CustomizeSharedPreference.battery_level, 50);
    }

    public void setImage_Path(String path) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putString(CustomizeSharedPreference.image_path, path);
        editor.commit();
    }

    public String getImage_Path() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns the string no rather than null, so callers test for that literal. A null
        // path given to the setter removes the key, and this getter then returns no again.
        return CustomizeSharedPreference.pref.getString(CustomizeSharedPreference.image_path, "no");
    }

    public void setViewImage_Path(String path) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // Uses the literal key view_image_path, separate from the image_path key, so the two paths
        // are stored and read independently.
        editor.putString("view_image_path", path);
        editor.commit();
    }

    public String getViewImage_Path() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getString("view_image_path", "no");
    }

    public void setIsFromView(boolean fromView) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean("IsFromView", fromView);
        editor.commit();
    }

    public Boolean getIsFromView() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean("IsFromView", false);
    }

    public void setClockNumber(int number) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt("photoClockNumber", number);
        editor.commit();
    }

    public int getClockNumber() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 1.
        return CustomizeSharedPreference.pref.getInt("photoClockNumber", 1);
    }

    public void setClockSize(int size) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt("clock_photo_size", size);
        editor.commit();
    }

    public int getClockSize() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 30, under a key separate from clock_memo_size.
        return CustomizeSharedPreference.pref.getInt("clock_photo_size", 30);
    }

    public void setViewClockNumber(int number) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // Stored apart from photoClockNumber, so setting one clock number leaves the other
        // unchanged.
        editor.putInt("photoViewClockNumber", number);
        editor.commit();
    }

    public int getViewClockNumber() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 1.
        return CustomizeSharedPreference.pref.getInt("photoViewClockNumber", 1);
    }

    public void setNoteSevenSmall(boolean small) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean("photoNoteSevenSmall", small);
        editor.commit();
    }

    public Boolean getNoteSevenSmall() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean("photoNoteSevenSmall", false);
    }

    public void setphoto_Path(String path) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // The literal photimage_path is its own key, separate from image_path and view_image_path.
        editor.putString("photimage_path", path);
        editor.commit();
    }

    public String getphoto_Path() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns no, matching the other path getters.
        return CustomizeSharedPreference.pref.getString("photimage_path", "no");
    }

    public void setPhotoClock(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // Written under the literal photopicture_clock, not the key held in picture_clock.
        editor.putBoolean("photopicture_clock", status);
        editor.commit();
    }

    public Boolean getPhotoClock() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        return CustomizeSharedPreference.pref.getBoolean("photopicture_clock", false);
    }

    /**
     * Replaces the stored balance with the given value and adds nothing to it. Changing the
     * balance means reading getCoinsval, computing the new value, then calling this; if two such
     * read-then-write sequences overlap, one change can be lost.
     */
    public void setCoinsVal(int text) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt("coinsval", text);
        editor.commit();
    }

    public int getCoinsval() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Returns 0 when no balance has been saved.
        return CustomizeSharedPreference.pref.getInt("coinsval", 0);
    }

    public void setNeedCoinsC4(int status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        // Any int is stored, with no check against the balance.
        editor.putInt("needcoinsc4", status);
        editor.commit();
    }

    public int getNeedCoinsC4() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Defaults rise in steps of five across C4, C5 and C6: with nothing stored, the three
        // getters return 15, 20 and 25.
        return CustomizeSharedPreference.pref.getInt("needcoinsc4", 15);
    }

    public void setNeedCoinsC5(int status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt("needcoinsc5", status);
        editor.commit();
    }

    public int getNeedCoinsC5() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 20.
        return CustomizeSharedPreference.pref.getInt("needcoinsc5", 20);
    }

    public void setNeedCoinsC6(int status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt("needcoinsc6", status);
        editor.commit();
    }

    public int getNeedCoinsC6() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 25.
        return CustomizeSharedPreference.pref.getInt("needcoinsc6", 25);
    }

    public void setCalendarView(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean("calendar_view", status);
        editor.commit();
    }

    public Boolean getCalendarView() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean("calendar_view", false);
    }

    public void setEmojiClockDrawable(int drawableNumber) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putInt("emojiwatchDrawable", drawableNumber);
        editor.commit();
    }

    public int getEmojiClockDrawable() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset returns 1.
        return CustomizeSharedPreference.pref.getInt("emojiwatchDrawable", 1);
    }

    public void setEmojiClock(Boolean status) {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        SharedPreferences.Editor editor = CustomizeSharedPreference.pref.edit();
        editor.putBoolean("isemoji_clock", status);
        editor.commit();
    }

    public Boolean getEmojiClock() {
        CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", CustomizeSharedPreference.PRIVATE_MODE);
        // Unset reads false.
        return CustomizeSharedPreference.pref.getBoolean("isemoji_clock", false);
    }
}
