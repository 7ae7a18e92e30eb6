/*
 * Shows a chosen clock over a wallpaper image, with date and battery text, music controls and a
 * list of notifications. onCreateView reads the clock number and image path from either the view
 * preferences or the applied ones, builds the clock through WatchesChangingClass, routes touches
 * to a gesture detector, sets up the music buttons and registers a receiver for the notification
 * broadcast. That receiver and the music setup ask GetNotificationService to read notifications;
 * detect_notification then fills the music title and the notification list from a given list. For
 * clock numbers 1 and 2 a background thread redraws the clock every 10 seconds until onDestroy
 * clears the refreshing flag.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking.DetectTouchOnScreen;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.GetSetNotification;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.ListNotifiAdapter;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.GetNotificationService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainFragmentApplyingImage extends Fragment {
     ImageView ivWallPaper, imgSelecticon;

    public static MainFragmentApplyingImage mainFragment_ApplyingImage_obj;

    WatchesChangingClass watchSetting_Class_obj;


    LinearLayout linearLayout_clock, llMusic;

    CustomizeSharedPreference sharedPreference_obj;

    /**
     * Clock number from preferences; it also decides whether the refresh thread runs and which
     * clock it updates.
     */
    int position = 0;

    GestureDetector mGestureDetector;


    public static MainFragmentApplyingImage newInstance() {
        MainFragmentApplyingImage fragment = new MainFragmentApplyingImage();
        return fragment;
    }


    ListNotifiAdapter adapterNotifiList;
    ListView grv_noti;

    //TEXT
    TextView tvTitleSel, tvDataSel, tvDate, tvBattery;

    RelativeLayout rel_notifications;


    ArrayList<GetSetNotification> notifi_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_applypic, container, false);

        // Static reference to the current fragment; it is overwritten by each new view and cleared
        // in onDestroy.
        mainFragment_ApplyingImage_obj = this;

        ivWallPaper = (ImageView) view.findViewById(R.id.img_wallpaper);
        grv_noti = (ListView) view.findViewById(R.id.grv_noti);
        imgSelecticon = (ImageView) view.findViewById(R.id.img_select_icon);
        tvTitleSel = (TextView) view.findViewById(R.id.txt_select_title);
        tvDataSel = (TextView) view.findViewById(R.id.txt_select_data);
        rel_notifications = (RelativeLayout) view.findViewById(R.id.relative_notidata);
        linearLayout_clock = (LinearLayout) view.findViewById(R.id.linear_clock);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvBattery = (TextView) view.findViewById(R.id.txt_battery);
        sharedPreference_obj = new CustomizeSharedPreference(getActivity());


        watchSetting_Class_obj = new WatchesChangingClass();


        // The view flag chooses which pair of preferences is used: view clock number and view
        // image, or the applied clock number and photo.
        if (sharedPreference_obj.getIsFromView()) {
            position = sharedPreference_obj.getViewClockNumber();

            watchSetting_Class_obj.set_clocks_list(position, linearLayout_clock, getActivity());
            Log.i("iamingf", " if path == " + sharedPreference_obj.getViewImage_Path());
            // The string "no" means no image is stored, so the wallpaper keeps its layout default;
            // any other value is decoded as a file path, and a file that cannot be decoded gives a
            // null bitmap.
            if (!sharedPreference_obj.getViewImage_Path().equals("no")) {
                ivWallPaper.setImageBitmap(BitmapFactory.decodeFile(sharedPreference_obj.getViewImage_Path()));
            }


        } else {


            position = sharedPreference_obj.getClockNumber();


            watchSetting_Class_obj.set_clocks_list(position, linearLayout_clock, getActivity());
            Log.i("iamingf", " else path == " + sharedPreference_obj.getphoto_Path());

            if (!sharedPreference_obj.getphoto_Path().equals("no")) {
                ivWallPaper.setImageBitmap(BitmapFactory.decodeFile(sharedPreference_obj.getphoto_Path()));
            }
        }

        set_date();


        DetectTouchOnScreen detectTouchOnScreen = new DetectTouchOnScreen(getActivity());
        // All gestures on the fragment's view are passed to DetectTouchOnScreen.
        mGestureDetector = new GestureDetector(getActivity(), detectTouchOnScreen);

        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                // Returning true consumes every event, including ACTION_DOWN, so the detector
                // receives each gesture from start to end.
                return true;
            }
        };

        view.setOnTouchListener(listener);
        // Besides wiring the buttons, this also starts the notification read and the clock refresh
        // thread.
        musicbtnd_handle(view);
        // Unregistered in onDestroy from the same activity; RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering this action to it.
        ContextCompat.registerReceiver(getActivity(), getNotificationreceiver, new IntentFilter("com.noti.NOTIFICATION_LISTENER_SERVICE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        return view;
    }

     Button btnFarward, btnPrevious, btnPlay;
     TextView tvMusic;
     boolean isPlay = true;

     /**
      * Extras for the music service command broadcast, used only below Android KitKat Watch.
      */
     public static final String CMDNAME = "command";
     public static final String CMDPAUSE = "pause";
     public static final String CMDPREVIOUS = "previous";
     public static final String CMDNEXT = "next";
     public static final String SERVICECMD = "com.android.music.musicservicecommand";

    void musicbtnd_handle(View view) {
        btnFarward = (Button) view.findViewById(R.id.btn_farward);
        btnPrevious = (Button) view.findViewById(R.id.btn_previous);
        btnPlay = (Button) view.findViewById(R.id.btn_play);

        tvMusic = (TextView) view.findViewById(R.id.tv_music);
        llMusic = (LinearLayout) view.findViewById(R.id.ll_music);

        btnFarward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next_music();
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previous_music();
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause_music();
            }
        });

        try {

            // Only sets the play/pause icon from the current audio state; any exception is logged
            // and setup goes on.
            play_music();

        } catch (Exception e) {
            Log.i("iamind", " play_music exception = r = " + e);
        }


        try {


            // Notifications are read only when the listener service is running and either
            // notifications or music control is enabled.
            if (isNLServiceRunning()) {

                if (sharedPreference_obj.getNoti_service() || sharedPreference_obj.getMusic_control()) {

                    Log.i("iaminnp", "FragmentClocksDisplay notification list size = ");


                    // Any exception from this call is caught and logged below, so button setup and
                    // the clock check still run.
                    GetNotificationService.getNotificationService_obj.new ReadAllNotificatio().execute();

                }


            } else {
                Log.i("iaminu", "FragmentClocksDisplay Notification Not Activated");
            }


        } catch (Exception e) {
            Log.i("iaminq", "FragmentClocksDisplay onBroadcast error = " + e);
        }

        check_newstyle_clock();

    }

    public void set_date() {


        // Day name and date use the default locale, for example "Mon,05 March" from the EE and dd
        // MMMM patterns.
        Date now = Calendar.getInstance().getTime();

        SimpleDateFormat df = new SimpleDateFormat("dd MMMM");
        String date = df.format(now);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EE");
        String dayOfTheWeek = simpleDateformat.format(new Date());


        tvDate.setText(dayOfTheWeek + "," + date);
        // The battery figure comes from stored preferences, not from a live reading, and is not
        // updated again by this method.
        tvBattery.setText(sharedPreference_obj.getBatteryLevel() + "%");
    }

    /**
     * Shared between the UI thread and the refresh thread, hence volatile; refreshThread marks the
     * one loop that may keep running.
     */
    volatile boolean refreshing = true;
    volatile Thread refreshThread;

    /**
     * Only clock numbers 1 and 2 need periodic refreshing; the refreshing flag also stops the
     * refresh thread.
     */
    public void check_newstyle_clock() {

        // Only clock numbers 1 and 2 start the thread; any other number sets refreshing to false
        // so a running loop ends.
        if (position == 1 || position == 2) {
            refreshing = true;
            run_thread();
        } else {
            refreshing = false;
        }

    }

    /**
     * Background loop that refreshes the clock on the UI thread every 10 seconds (10 * 1000 ms)
     * until refreshing is false, the fragment is detached or a newer refresh thread has started.
     */
    public void run_thread() {
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starting a new thread replaces refreshThread, so an older loop exits at its
                    // next check; that check comes only after its 10 second sleep.
                    while (refreshing && refreshThread == Thread.currentThread()) {

                        Activity activity = getActivity();
                        // A detached fragment has no activity, so the loop ends instead of posting
                        // UI work.
                        if (activity == null) {
                            return;

                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Photo clock number 1 refreshes the new-style clock; any other
                                // value refreshes the S8 clock.
                                if (position == 1) {
                                    watchSetting_Class_obj.getNewStyleClock().new_digital_refresh();

                                } else {

                                    watchSetting_Class_obj.getS8Clock().new_digital_refresh();

                                }
                                Log.i("iamino", " Timer call");
                            }
                        });

                        // An interrupt during the sleep lands in the catch below and ends the
                        // loop.
                        Thread.sleep(10 * 1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        // Assigned before start so the new thread passes its first identity check.
        refreshThread = t;
        t.start();
    }

    public void play_music() {

        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // isMusicActive is true while any app plays music; the icon then shows pause, otherwise
        // play.
        if (mAudioManager.isMusicActive()) {
            btnPlay.setBackgroundResource(R.drawable.ic_pause);

        } else {
            btnPlay.setBackgroundResource(R.drawable.ic_play);

        }
    }

    public void pause_music() {

        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // The toggle follows the live audio state, not isPlay, which only the older broadcast path
        // updates.
        if (mAudioManager.isMusicActive()) {

            // Below API 20 a command broadcast to the music service is sent; newer versions send
            // media key events instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent commandIntent = new Intent(SERVICECMD);
                commandIntent.putExtra(CMDNAME, CMDPAUSE);
                isPlay = false;
                getActivity().sendBroadcast(commandIntent);

            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PAUSE);
            }

            // The icon flips at once, without waiting to see whether a player reacted.
            btnPlay.setBackgroundResource(R.drawable.ic_play);

        } else {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent commandIntent = new Intent(SERVICECMD);
                commandIntent.putExtra(CMDNAME, "play");
                isPlay = true;
                getActivity().sendBroadcast(commandIntent);

            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY);
            }

            btnPlay.setBackgroundResource(R.drawable.ic_pause);

        }
    }

    public void previous_music() {
        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Previous and next are sent only while music is playing; otherwise the tap does nothing.
        if (mAudioManager.isMusicActive()) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent commandIntent = new Intent(SERVICECMD);
                commandIntent.putExtra(CMDNAME, CMDPREVIOUS);
                getActivity().sendBroadcast(commandIntent);
            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            }
        }
    }

    public void next_music() {
        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager.isMusicActive()) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent commandIntent = new Intent(SERVICECMD);
                commandIntent.putExtra(CMDNAME, CMDNEXT);
                getActivity().sendBroadcast(commandIntent);

            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_NEXT);
            }
        }
    }

     private BroadcastReceiver getNotificationreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("iaminq", "FragmentClocksDisplay onBroadcast getParceableLIst");

            // Reading starts 1000 ms after the broadcast arrives, and only if the service's
            // isNotiGet flag is set at that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        Log.i("iaminnp", "Overlay BroadCast Handler");


                        if (GetNotificationService.isNotiGet)
                            GetNotificationService.getNotificationService_obj.new ReadAllNotificatio().execute();

                    } catch (Exception e) {
                        Log.i("iamine", "FragmentClocksDisplay onBroadcast getNotificationreceiver error = " + e);
                    }

                }
            }, 1000);

        }
    };

    @Override
    public void onDestroy() {

        // Stops the refresh loop; a sleeping thread sees it only when it wakes.
        refreshing = false;

        getActivity().unregisterReceiver(getNotificationreceiver);
        // Cleared only when it still points at this instance, so a newer fragment's reference is
        // kept.
        if (mainFragment_ApplyingImage_obj == this) {
            mainFragment_ApplyingImage_obj = null;
        }
        super.onDestroy();
    }

    public Boolean get_musicplayers(String pkg) {
        Log.i("iamind", " get music");

        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        File file = new File("content://media/internal/audio/media");
        Uri uri = Uri.fromFile(file);
        shareIntent.setDataAndType(uri, "audio/*");
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo resolveInfo : resInfos) {
            final String packageName = resolveInfo.activityInfo.applicationInfo.packageName;

            Log.i("iamind", " installed app list =  " + packageName);
            if (pkg.equals(packageName)) {

                return true;
            }
        }

        return false;

    }

    /**
     * Each call replaces notifi_list; the music section and the list section run on their own
     * preference flags.
     */
    public void detect_notification(ArrayList<GetSetNotification> modelList) {
        if (sharedPreference_obj.getMusic_control()) {
            notifi_list = modelList;
            if (notifi_list != null) {
                // The loop does not stop at a match, so the title of the last music app's
                // notification in the list is the one shown.
                for (int i = 0; i < notifi_list.size(); i++) {
                    if (get_musicplayers(notifi_list.get(i).getPakage())) {
                        tvMusic.setText(notifi_list.get(i).getTitle());
                        llMusic.setVisibility(View.VISIBLE);
                    }
                }

            }
        }


        if (sharedPreference_obj.getNoti_service()) {
            grv_noti.setVisibility(View.VISIBLE);
            rel_notifications.setVisibility(View.VISIBLE);


            notifi_list = modelList;
            if (notifi_list != null) {
                // A new adapter is built on every call, so the list always shows the latest given
                // list.
                adapterNotifiList = new ListNotifiAdapter(notifi_list, getActivity());
                grv_noti.setAdapter(adapterNotifiList);


                grv_noti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {

                            String packageName = notifi_list.get(position).getPakage();
                            // Taps on this app's own notifications change nothing; others fill the
                            // selected icon, title and text.
                            if (!packageName.equals(getActivity().getPackageName())) {

                                Log.i("iamind", " installed app list =  " + packageName);

                                byte[] iconBytes = notifi_list.get(position).getImaBitmap();
                                // Icon bytes are decoded on each tap; a failure, such as null
                                // bytes, is caught and logged.
                                imgSelecticon.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));


                                tvTitleSel.setText(notifi_list.get(position).getTitle());

                                tvDataSel.setText(notifi_list.get(position).getName());

                            }


                        } catch (Exception e) {

                            Log.i("iamino", "main broadReceiver model list = null error = " + e);
                        }
                    }
                });

            } else {

                Log.i("iaminu", "main broadReceiver model list = null");
            }


        } else {
            Log.i("iaminu", "main broadReceiver Notification Off");

        }
    }

    private boolean isNLServiceRunning() {

        Log.i("iaminu", "isNLServiceRunning Off");
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Matches running services by the class name of GetNotificationService.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (GetNotificationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static MainFragmentApplyingImage getMainFragment_ApplyingImage_obj() {
        return mainFragment_ApplyingImage_obj;
    }

    /**
     * Sends a down and then an up event as two ordered ACTION_MEDIA_BUTTON broadcasts, so a
     * receiver sees one complete key press.
     */
    private static void sendMediaButton(Activity activity, int keyCode) {
        KeyEvent keyDownEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
        keyDown.putExtra(Intent.EXTRA_KEY_EVENT, keyDownEvent);
        activity.sendOrderedBroadcast(keyDown, null);

        KeyEvent keyUpEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
        keyUp.putExtra(Intent.EXTRA_KEY_EVENT, keyUpEvent);
        activity.sendOrderedBroadcast(keyUp, null);
    }


}
