/*
 * Shows the clock screen after the display turns off, as a plain started service with no
 * foreground notification; PhoneOnReceiver starts it only below Android O. Each start command
 * creates a preference object and registers a screen on/off receiver from a background task. A
 * screen off that passes the battery, call and lock checks reaches show_amoled, which decides by
 * charge option; showOverlayActivity then opens ShowClocksActivity after 2000 ms. The shared
 * screen_on flag lets a screen-on broadcast cancel any show still pending.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking.LockHandlingClass;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivity;

public class ShowingWatchService extends Service {

    private static final String TAG = ShowingWatchService.class.getSimpleName();

    private static final String ACTION_DEBUG = "daichan4649.lockoverlay.action.DEBUG";

    /**
     * Created in onStartCommand before the receiver is registered, so every receiver call and
     * getBatteryLevel find it set.
     */
    CustomizeSharedPreference sharedPreference_obj;
    boolean screen_on = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPreference_obj=new CustomizeSharedPreference(this);
        // Each start command registers the overlay receiver again from a background task, in place
        // of the earlier registration.
        new BAckTask().execute();

        // The base Service implementation returns a sticky start mode, so after the system kills
        // the service it may restart it; the new start command registers the receiver again.
        return super.onStartCommand(intent, flags, startId);    // 起動維持

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {

        // 登録解除
        unregisterOverlayReceiver();
        super.onDestroy();

    }

    /**
     * ブロードキャストレシーバー登録
     */
    private void registerOverlayReceiver() {
        // ロックスクリーン表示<->非表示
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(ACTION_DEBUG);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Drops any earlier registration first; on the first start, unregisterReceiver throws for
        // the unknown receiver and the catch below ignores it.
        unregisterOverlayReceiver();
        registerReceiver(overlayReceiver, intentFilter);
    }
    /**
     * ブロードキャストレシーバー登録解除
     */
    private void unregisterOverlayReceiver() {
        try {
            if (overlayReceiver !=null)
                unregisterReceiver(overlayReceiver);

        } catch (Exception e) {

        }
    }

    /**
     * オーバレイアクティビティ表示
     * @param context コンテキスト
     */
    private void showOverlayActivity(final Context context) {
        // オーバレイ起動
        Handler handler = new Handler();
        // The show is delayed 2000 ms and skipped if the screen came back on meanwhile. NEW_TASK is
        // required to start an activity from a service.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: screen off at t=0 posts this for t=2000; a screen on before then sets
                // screen_on, so no status is saved and no activity starts.
                if (screen_on)
                    return;
                sharedPreference_obj.setScreen_status(true);

                Intent intent = new Intent(context, ShowClocksActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        }, 2000);    // 表示通知遅延

    }

    private class BAckTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.i("iamind","[onReceive]Do in back");
            // Registration happens here on a worker thread, yet onReceive still runs on the main
            // thread because no handler is given.
            registerOverlayReceiver();
            return null;
        }
    }
    /**
     * レシーバー
     */
    private BroadcastReceiver overlayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "[onReceive]" + action);

            // Bound to the main looper because onReceive runs there, so the lock-delay callback
            // runs on the same thread that sets screen_on.
            final Handler handler = new Handler();
            // アクション判定
            if (action.equals(Intent.ACTION_SCREEN_OFF) && getBatteryLevel() > 30 && !sharedPreference_obj.getIscalling()) {
                Log.d("iamindo", "[onReceive]" + action + "  getIscalling = " + sharedPreference_obj.getIscalling());
                screen_on = false;
                if (LockHandlingClass.doesDeviceHaveSecuritySetup(context) && sharedPreference_obj.getIsScreenLocked()) {

                    KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    // If the keyguard already shows, the show is requested now; otherwise it waits
                    // for the lock timeout.
                    boolean locked = myKM.inKeyguardRestrictedInputMode();
                    Log.i("iaminl", " locked or not = " + locked);
                    long lockDelayMillis = 500;
                    try {
                        // Replaces the 500 ms fallback unless the read throws; an absent setting
                        // gives 0 ms. Example: a stored 30000 runs show_amoled 30 s after screen
                        // off, and starts the activity 2 s after that.
                        lockDelayMillis = Settings.Secure.getInt(context.getContentResolver(),
                                "lock_screen_lock_after_timeout",0);
                        Log.i("iaminl", "lock time = " + lockDelayMillis);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (locked) {
                        Log.i("iaminl", "locked if");
                        if (!screen_on)
                            show_amoled(context);

                    } else {
                        // not locked yet: wait for the system lock timeout
                        Log.i("iaminl", "locked else");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("iaminl", "handler run");
                                // Checked again after the wait, since the screen may have come on
                                // during it.
                                if (!screen_on)
                                    show_amoled(context);

                            }
                        }, lockDelayMillis);
                    }
                } else {
                    if (!screen_on)
                        show_amoled(context);
                }
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                Log.i("iamind","[onReceive]else"+"   battery level = "+getBatteryLevel());
                // Any callback queued by the lock delay or by showOverlayActivity sees this and
                // does nothing.
                screen_on = true;
            }
        }
    };

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED intent returned by a registration with a null
     * receiver. The percentage level/scale*100, for example 1 of 2 giving 50.0, is used only when
     * getBabttery_mode() is true. Otherwise, or when an extra is missing, 50.0 is returned, so the
     * above-30 check passes.
     */
    public float getBatteryLevel() {
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return 50.0f;
        }
        if(sharedPreference_obj.getBabttery_mode())
            return ((float) level / (float) scale) * 100.0f;
        else
            return 50.0f;
    }

    public void show_amoled(Context context){
        Log.i("iamind","[onReceive]Action OFF"+"  battery Level = "+getBatteryLevel());
        // Option 1 always shows; option 2 shows only when getCharge_noti_status() is true; every
        // other value, not only 3, shows only when it is false.
        if (sharedPreference_obj.getCharg_Optios() == 1) {
            Log.i("iamind", "[onReceive]" + "sharedPreference_obj.getCharg_Optios()==1");

            showOverlayActivity(context);
        } else if (sharedPreference_obj.getCharg_Optios() == 2) {
            if (sharedPreference_obj.getCharge_noti_status()) {
                Log.i("iamind","[onReceive]"+"sharedPreference_obj.getCharg_Optios()==2");
                showOverlayActivity(context);
            }
        } else {
            if(!sharedPreference_obj.getCharge_noti_status()) {
                Log.i("iamind","[onReceive]"+"sharedPreference_obj.getCharg_Optios()==3");
                showOverlayActivity(context);
            }
        }
    }
};
