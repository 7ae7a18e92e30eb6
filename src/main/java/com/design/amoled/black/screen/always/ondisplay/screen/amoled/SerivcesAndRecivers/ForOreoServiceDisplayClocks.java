/*
 * Shows the clock screen after the display turns off, on Android O and later. onCreate posts a
 * foreground notification. Each onStartCommand builds a fresh preference object and then, through
 * a background task, registers a receiver for screen on, screen off and a debug action. On screen
 * off, the receiver checks the battery, a call flag and the lock state; show_amoled then picks by
 * charge option whether to call showOverlayActivity, which starts ShowClocksActivity after 2000
 * ms. The screen_on field is shared by the receiver and each pending delayed callback: a screen-on
 * broadcast sets it, and every callback checks it before showing.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking.LockHandlingClass;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

public class ForOreoServiceDisplayClocks extends JobIntentService {

    private static final String TAG = ForOreoServiceDisplayClocks.class.getSimpleName();
    private static final String ACTION_DEBUG = "daichan4649.lockoverlay.action.DEBUG";

    /**
     * Assigned in onStartCommand before the background task registers the receiver, so onReceive,
     * getBatteryLevel and show_amoled always find it set.
     */
    CustomizeSharedPreference sharedPreference_obj;
    /**
     * Set false by screen off and true by screen on, and read by the lock-delay and 2000 ms
     * callbacks, so a display that comes back on cancels a pending show.
     */
    boolean screen_on = false;

    /** ジョブID */
    public static final int JOB_ID = 1;
    /**
     * サービス開始
     * @param context コンテキスト
     * @param work 実行するタスクを持つIntent
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ForOreoServiceDisplayClocks.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // Work delivered through enqueueWork is only logged; the receiver setup is done in
        // onStartCommand instead.
        Log.i("iamigw"," onHandelWork");
    }

    /**
     * Each start makes a new preference object and registers the receiver again from a background
     * task; the registration replaces the earlier one, so repeated starts hold it once.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("iamigw"," onStartCommand");
        sharedPreference_obj=new CustomizeSharedPreference(this);
        new BAckTask().execute();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //ou pass in a channel ID that you already have(for instance stored in a resource file) as the first argument to Builder
            String CHANNEL_ID = "my_channel_01";
            CharSequence name = "Channel human readable title";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle("Amoled")
                    .setContentText("")
                    .build();
            // Notification ID 1 keeps the service in the foreground with this notification; the
            // content text is empty, so only the title shows.
            startForeground(1, notification);

        }
    }

    @Override
    public void onDestroy() {
        Log.i("iamigw"," onDestroy");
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
        unregisterOverlayReceiver();
        // RECEIVER_NOT_EXPORTED still lets the system's screen on and off broadcasts in, while the
        // debug action is only accepted from this app's own sends.
        ContextCompat.registerReceiver(this, overlayReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * ブロードキャストレシーバー登録解除
     */
    private void unregisterOverlayReceiver() {
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // background task had not run yet. The exception is swallowed so destroy and the first
        // registration still go on.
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
        // After a 2000 ms delay, unless the screen came back on meanwhile, the screen status is
        // stored as true and the clock activity is started. NEW_TASK is required because the start
        // comes from a service context, not an activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: screen off at t=0 queues this for t=2000; a screen on at t=1500 sets
                // screen_on, so this returns without saving the status or starting the activity.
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

    /**
     * Only doInBackground does work. The receiver is registered from a worker thread, but its
     * broadcasts still arrive on the main thread because no handler is passed.
     */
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



            // Created inside onReceive, which runs on the main thread, so this handler's delayed
            // callbacks also run there, on the same thread that writes screen_on.
            final Handler handler = new Handler();
            // アクション判定
            if (action.equals(Intent.ACTION_SCREEN_OFF) && getBatteryLevel() > 30 && !sharedPreference_obj.getIscalling()) {
                Log.d("iamindo", "[onReceive]" + action + "  getIscalling = " + sharedPreference_obj.getIscalling());
                screen_on = false;
                // The wait for the lock timeout applies only when the device has a security setup
                // and the stored screen-lock option is on; otherwise the show is requested at
                // once.
                if (LockHandlingClass.doesDeviceHaveSecuritySetup(context) && sharedPreference_obj.getIsScreenLocked()) {

                    KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    boolean locked = myKM.inKeyguardRestrictedInputMode();
                    Log.i("iaminl", " locked or not = " + locked);
                    long lockDelayMillis = 500;
                    try {
                        // The 500 ms fallback survives only if this read throws; a missing setting
                        // yields 0, so the delayed call runs on the next handler turn. Example: a
                        // stored 5000 delays show_amoled by 5 s, and the activity then waits
                        // another 2000 ms inside showOverlayActivity.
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
                screen_on = true;
            }
        }
    };

    /**
     * Uses the sticky ACTION_BATTERY_CHANGED intent that a registration with a null receiver
     * returns. The percentage level/scale*100, for example 3 of 4 giving 75.0, is returned only
     * when getBabttery_mode() is true. When that mode is off, or an extra is missing, 50.0 is
     * returned, which passes the above-30 check.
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
        // Option 1 always shows; option 2 shows only when getCharge_noti_status() is true; any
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
