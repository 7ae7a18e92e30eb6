/*
 * Listens to the system's notifications and relays changes through an app-internal broadcast. Each
 * post or removal sends a "list" command to the service's own receiver, which also handles
 * commands that cancel one notification or all of them. A static field exposes the running
 * instance, and a stored flag records whether the listener is live. ReadAllNotificatio gathers the
 * active notifications into models and passes them to FragmentClocksDisplay and
 * MainFragmentApplyingImage.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking.GetNotification;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.FragmentClocksDisplay;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.MainFragmentApplyingImage;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.GetSetNotification;

import java.util.ArrayList;

public class GetNotificationService extends NotificationListenerService {

    private Context mContext;
    private NLServiceReceiver nlservicereciver;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so a single flag is shared. It is false from onPreExecute to onPostExecute of a
     * ReadAllNotificatio run and true otherwise, including before any run.
     */
    public static boolean isNotiGet=true;

    private Intent intent;
    public static GetNotificationService getNotificationService_obj;
    /**
     * Replaced by a new list on each ReadAllNotificatio run and filled on the worker thread; the
     * fragments receive this same list object.
     */
    public ArrayList<GetSetNotification> models;

    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        nlservicereciver = new NLServiceReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver and the broadcasts sent on posting and removal share this action string.
        filter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");
        Log.i("iaminq", "New Notification Service "  );
        // A static reference to the live service lets other classes reach it; onDestroy clears it.
        getNotificationService_obj=this;
        // Not exported, so only this app's own broadcasts with the action reach the receiver.
        ContextCompat.registerReceiver(this, nlservicereciver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Stores ENABLE_NOTI as true in the GLANCE_PLUS preferences; onDestroy writes false.
        saveStatusNoti(true);

        super.onCreate();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // The notification itself is not passed on; only the "list" command is sent, and the
        // receiver just logs it.
        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        intent.putExtra("command","list");
        sendBroadcast(intent);
        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        intent.putExtra("command","list");
        sendBroadcast(intent);
        super.onNotificationRemoved(sbn);
    }

    /**
     * Reads the "command" extra, compared ignoring case, and acts on three values: "clearnoti",
     * "list" and "clearallnoti". Any other value does nothing.
     */
    class NLServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (intent.getStringExtra("command") == null){
                    Log.i("iaminq", "New Notification Service command = null "  );
                    return;
                }
                if(intent.getStringExtra("command").equalsIgnoreCase("clearnoti")) {

                    String packNoty = intent.getStringExtra("packagerNoti");
                    String tagNoty =  intent.getStringExtra("tagNoti");

                    // Before Lollipop, a notification is cancelled by package, tag and numeric id,
                    // so idNotyRemove must parse as an int; from Lollipop on, the same extra is
                    // used as the notification key. A value that does not parse throws
                    // NumberFormatException, which the catch below logs.
                    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
                        cancelNotification(packNoty,tagNoty,Integer.parseInt(intent.getStringExtra("idNotyRemove")));
                        return;
                    }
                    cancelNotification(intent.getStringExtra("idNotyRemove"));
                    Log.i("iaminq", "New Notification Service packNoty =  "+packNoty  );
                }else if(intent.getStringExtra("command").equalsIgnoreCase("list")) {
                    Log.i("iaminn", "New Notification Service packNoty = GetObjectNotiAsyn()" );
                }
                else if(intent.getStringExtra("command").equalsIgnoreCase("clearallnoti")) {
                    // Asks the system to clear every notification the user could dismiss.
                    cancelAllNotifications();
                }

            } catch (Exception e) {

                Log.i("iaminq", "New Notification Service packNoty = ERRORRRR" );
            }

        }

    }

    /**
     * The commit writes synchronously so the flag is stored before create or
     * destroy continues.
     */
    private void saveStatusNoti(boolean status){

        sharedPreferences = getSharedPreferences("GLANCE_PLUS",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ENABLE_NOTI",status);
        editor.commit();
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
        Log.i("iaminq", "onNotification Ranked Update"+rankingMap);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(nlservicereciver);
        saveStatusNoti(false);
        // The static reference is cleared only when it still points to this instance, so a newer
        // instance keeps its own.
        if (getNotificationService_obj == this) {
            getNotificationService_obj = null;
        }
        super.onDestroy();
    }


    /**
     * While this task runs, isNotiGet is false. It rebuilds models from the active notifications
     * and hands them to the clock fragment and the photo clock fragment, where they exist.
     */
    public class ReadAllNotificatio extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            isNotiGet = false;
            super.onPreExecute();
            Log.i("iaminnp", "notiiiiiii onPreExecute()" );
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // One GetNotification object is reused for the whole loop and given each active
            // notification together with models.
            GetNotification myNotification=new GetNotification();
            Log.i("iaminnp", "notiiiiiii doInBackGround" );
            models=new ArrayList<>();
            try {
                // Any exception ends the loop and is ignored, so models keeps only what was added
                // before it.
                for (StatusBarNotification sbn : getActiveNotifications()) {

                    myNotification.processNotification(GetNotificationService.this,sbn,models);
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.i("iaminnp", "notiiiiiii ONPOSTEXEcute" );
            isNotiGet = true;
            // Each fragment gets the list only when its static getter returns non-null. Each call
            // has its own catch, so a failure in the first does not skip the second.
            if (FragmentClocksDisplay.getFragment_ClocksDisplay_obj() != null )
            {
                try{
                    FragmentClocksDisplay.getFragment_ClocksDisplay_obj().detect_notification(models);
                }catch (Exception e){

                }


            }
            if (MainFragmentApplyingImage.getMainFragment_ApplyingImage_obj() != null )
            {
                try{
                    MainFragmentApplyingImage.getMainFragment_ApplyingImage_obj().detect_notification(models);
                }catch (Exception e){

                }
            }



        }
    }

}
