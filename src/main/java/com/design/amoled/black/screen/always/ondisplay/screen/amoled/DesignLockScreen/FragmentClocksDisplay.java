/*
 * Builds the clock page shown over the lock screen. It inflates the layout, builds the clock
 * picked by the stored clock number, styles the memo and battery text from shared preferences, and
 * shows the date, battery level and music buttons. checks_conditions registers two receivers and
 * onDestroy removes them. One asks the notification service to reread notifications a second after
 * each listener broadcast; the other tracks the battery level and can close the page.
 * detect_notification takes a notification list and fills the music title and the notification
 * list view. Clock numbers 0 and 1 also start a thread that refreshes the digital clock until
 * onDestroy clears refreshing.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.ClockSettingClass;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.SettingsStyleDigitalClock;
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

public class FragmentClocksDisplay extends Fragment {
    public static final String CMDNAME = "command";
    public static final String CMDNEXT = "next";
    public static final String CMDPAUSE = "pause";
    public static final String CMDPREVIOUS = "previous";
    public static final String SERVICECMD = "com.android.music.musicservicecommand";
    public static FragmentClocksDisplay fragment_ClocksDisplay_obj;
    Button btnFarward;
    Button btnPause;
    Button btnPlay;
    Button btnPrevious;
    SettingsStyleDigitalClock digitalClockStyleSettings_obj;
    ListView grv_noti;
    ImageView imgSelecticon;
    LinearLayout linearLayout_clock;
    ListNotifiAdapter listNotifiAdapter;
    LinearLayout llMusic;
    GestureDetector mGestureDetector;
    ArrayList < GetSetNotification > notifi_list;
    RelativeLayout relBattery;
    RelativeLayout rel_notifications;
    CustomizeSharedPreference sharedPreference_obj;
    TextView tvBatteryStatus;
    TextView tvDataSel;
    TextView tvDate;
    TextView tvMemo;
    TextView tvMusic;
    TextView tvTitleSel;
    ClockSettingClass watchSetting_Class_obj;
    /**
     * Written only by pause_music, and only on the broadcast path below API 20; the media key path
     * leaves it as it was.
     */
    boolean isPlay = true;
    /**
     * Loop condition of the refresh thread started in run_thread; onDestroy sets it to false so
     * the loop stops after its current sleep.
     */
    boolean refreshing = true;
    /**
     * On each listener broadcast, waits 1000 ms on a Handler tied to the receiving thread, then
     * starts a new read task only while the service's isNotiGet flag is set. Any exception from
     * the service call is logged and dropped.
     */
    private BroadcastReceiver getNotificationreceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Log.i("iaminq", "FragmentClocksDisplay onBroadcast getParceableLIst");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        Log.i("iaminnp", "Overlay BroadCast Handler");
                        if (GetNotificationService.isNotiGet) {
                            GetNotificationService.getNotificationService_obj.new ReadAllNotificatio().execute(new Void[0]);
                        }
                    } catch (Exception e) {
                        Log.i("iamine", "FragmentClocksDisplay onBroadcast getNotificationreceiver error = " + e);
                    }
                }
            }, 1000);
        }
    };
    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so this runs once right at registration with
     * the last known state, then on each change. A missing level extra reads as 0. Example: level
     * 25 with battery mode on closes the page, while level 30 does not, because the test is
     * strictly below 30.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            FragmentClocksDisplay.this.tvBatteryStatus.setText(String.valueOf(level) + "%");
            FragmentClocksDisplay.this.sharedPreference_obj.setBatteryLevel(level);
            if (FragmentClocksDisplay.this.sharedPreference_obj.getBabttery_mode() && level < 30) {
                FragmentClocksDisplay.this.finish_layout();
            }
        }
    };

    public static FragmentClocksDisplay newInstance() {
        return new FragmentClocksDisplay();
    }

    /**
     * Order matters: the preference object must exist before the clock is built and styled, and
     * the views must be found before checks_conditions and set_date touch them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.content_fragment_amoloed, container, false);
        // Published as the static instance so other classes can reach the fragment shown last;
        // onDestroy clears it.
        fragment_ClocksDisplay_obj = this;
        this.watchSetting_Class_obj = new ClockSettingClass();
        Log.i("iamind", " Oveerlay fragment");
        this.digitalClockStyleSettings_obj = new SettingsStyleDigitalClock();
        // Touches on the whole page are fed to this detector, whose gesture handling lives in
        // DetectTouchOnScreen.
        this.mGestureDetector = new GestureDetector(getActivity(), new DetectTouchOnScreen(getActivity()));
        this.linearLayout_clock = (LinearLayout) v.findViewById(R.id.linear_clock);
        this.relBattery = (RelativeLayout) v.findViewById(R.id.rel_batteryo);
        this.imgSelecticon = (ImageView) v.findViewById(R.id.img_select_icon);
        this.tvTitleSel = (TextView) v.findViewById(R.id.txt_select_title);
        this.tvDataSel = (TextView) v.findViewById(R.id.txt_select_data);
        this.tvDate = (TextView) v.findViewById(R.id.tv_date);
        this.rel_notifications = (RelativeLayout) v.findViewById(R.id.relative_notidata);
        this.grv_noti = (ListView) v.findViewById(R.id.grv_noti);
        this.tvBatteryStatus = (TextView) v.findViewById(R.id.txt_battery);
        this.sharedPreference_obj = new CustomizeSharedPreference(getActivity());
        // Builds the clock views inside linear_clock from the stored clock number; run_thread
        // later refreshes these same clock objects.
        this.watchSetting_Class_obj.set_clocks_list(this.sharedPreference_obj.getClok_selected_number(), this.linearLayout_clock, getActivity());
        this.tvMemo = (TextView) v.findViewById(R.id.txt_memo);
        this.btnFarward = (Button) v.findViewById(R.id.btn_farward);
        this.btnPrevious = (Button) v.findViewById(R.id.btn_previous);
        this.btnPlay = (Button) v.findViewById(R.id.btn_play);
        this.tvMusic = (TextView) v.findViewById(R.id.tv_music);
        this.llMusic = (LinearLayout) v.findViewById(R.id.ll_music);
        this.btnFarward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FragmentClocksDisplay.this.next_music();
            }
        });
        this.btnPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FragmentClocksDisplay.this.previous_music();
            }
        });
        this.btnPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FragmentClocksDisplay.this.pause_music();
            }
        });
        // Memo and battery text share the clock's font number and colour, so they match the clock.
        this.tvMemo.setTypeface(this.digitalClockStyleSettings_obj.set_fonts_list(getActivity(), this.sharedPreference_obj.getClock_font_number()));
        this.tvBatteryStatus.setTypeface(this.digitalClockStyleSettings_obj.set_fonts_list(getActivity(), this.sharedPreference_obj.getClock_font_number()));
        this.tvMemo.setTextColor(this.sharedPreference_obj.getClock_color_value());
        this.tvBatteryStatus.setTextColor(this.sharedPreference_obj.getClock_color_value());
        // May start the refresh thread, which runs until onDestroy.
        check_newstyle_clock();
        // Also registers both receivers, so the battery text is filled at once from the sticky
        // battery broadcast.
        checks_conditions();
        // set_date and play_music share one try, so an exception in set_date also skips setting
        // the play button icon.
        try {
            set_date();
            play_music();
        } catch (Exception e) {
            Log.i("iamind", " play_music exception = r = " + e);
        }
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                FragmentClocksDisplay.this.mGestureDetector.onTouchEvent(event);
                // Returning true consumes every touch, so the events go only to the gesture
                // detector.
                return true;
            }
        });
        try {
            // Notifications are read only when the listener service is found running and
            // notifications or music control is enabled; otherwise the case is just logged.
            if (isNLServiceRunning()) {
                if (this.sharedPreference_obj.getNoti_service() || this.sharedPreference_obj.getMusic_control()) {
                    Log.i("iaminnp", "FragmentClocksDisplay notification list size = ");
                    GetNotificationService.getNotificationService_obj.new ReadAllNotificatio().execute(new Void[0]);
                }
            } else {
                Log.i("iaminu", "FragmentClocksDisplay Notification Not Activated");
            }
        } catch (Exception e) {
            Log.i("iaminq", "FragmentClocksDisplay onBroadcast error = " + e);
        }
        return v;
    }

    /**
     * Builds the date text as a short weekday, a comma with no space, then a two-digit day and the
     * full month name, in the default locale. check_s7 then decides whether it is visible.
     */
    public void set_date() {
        String currentTimeStamp = new SimpleDateFormat("dd MMMM").format(Calendar.getInstance().getTime());
        String strDate = new SimpleDateFormat("EE").format(new Date());
        this.tvDate.setText(strDate + "," + currentTimeStamp);
        check_s7();
    }

    /**
     * Clock number 0 hides the battery and date; any other number shows the date
     * and the battery as the battery status setting says.
     */
    public void check_s7() {
        if (this.sharedPreference_obj.getClok_selected_number() == 0) {
            this.relBattery.setVisibility(View.GONE);
            this.tvDate.setVisibility(View.GONE);
            return;
        }
        this.relBattery.setVisibility(this.sharedPreference_obj.getBabttery_status() ? View.VISIBLE : View.GONE);
        this.tvDate.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the loop flag, so the refresh thread ends with the page.
     */
    public void onDestroy() {
        super.onDestroy();
        this.refreshing = false;
        // These are the two receivers registered in checks_conditions.
        getActivity().unregisterReceiver(this.getNotificationreceiver);
        getActivity().unregisterReceiver(this.mBatInfoReceiver);
        // The static is cleared only while it still points here, so a newer fragment's reference
        // is kept.
        if (fragment_ClocksDisplay_obj == this) {
            fragment_ClocksDisplay_obj = null;
        }
    }

    /**
     * Marks the screen status off in preferences before finishing the host activity; the battery
     * receiver calls this on low battery.
     */
    public void finish_layout() {
        this.sharedPreference_obj.setScreen_status(false);
        getActivity().finish();
    }

    /**
     * Returns null before any view is created and after this fragment's onDestroy.
     */
    public static FragmentClocksDisplay getFragment_ClocksDisplay_obj() {
        return fragment_ClocksDisplay_obj;
    }

    /**
     * Applies the memo and battery settings, then registers the receivers that onDestroy
     * unregisters.
     */
    public void checks_conditions() {
        if (!this.sharedPreference_obj.getMemoenable()) {
            this.tvMemo.setText("");
        } else {
            this.tvMemo.setText(this.sharedPreference_obj.getClock_memo_tetx());
            // Memo size is capped at 70: a stored 90 gives 70, and a stored 40 stays 40.
            if (this.sharedPreference_obj.getClock_memo_size() >= 70) {
                this.tvMemo.setTextSize(70.0f);
            } else {
                this.tvMemo.setTextSize((float) this.sharedPreference_obj.getClock_memo_size());
            }
        }
        if (this.sharedPreference_obj.getBabttery_status()) {
            this.relBattery.setVisibility(View.VISIBLE);
        } else {
            this.relBattery.setVisibility(View.GONE);
        }
        // Not exported, so this receiver gets the listener broadcast only from inside the app.
        ContextCompat.registerReceiver(getActivity(), this.getNotificationreceiver, new IntentFilter("com.noti.NOTIFICATION_LISTENER_SERVICE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        getActivity().registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Only clock numbers 0 and 1 have a digital clock that needs periodic refresh.
     */
    public void check_newstyle_clock() {
        if (this.sharedPreference_obj.getClok_selected_number() == 1 || this.sharedPreference_obj.getClok_selected_number() == 0) {
            run_thread();
        }
    }

    /**
     * Refreshes the digital clock every 10 s on the UI thread until refreshing is false, the activity is
     * gone or the thread is interrupted.
     */
    public void run_thread() {
        // The number the clock was built with; the stored one may change while the page lives.
        final int clock_number = this.sharedPreference_obj.getClok_selected_number();
        // The loop checks refreshing only between sleeps, so the thread may run up to 10 s after
        // onDestroy.
        new Thread(new Runnable() {
            public void run() {
                while (FragmentClocksDisplay.this.refreshing) {
                    try {
                        // Read on every pass, so the loop ends once the fragment is no longer
                        // attached to an activity.
                        Activity activity = FragmentClocksDisplay.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Clock views may only be changed on the UI thread, so the refresh is
                        // posted there.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Number 0 refreshes the new style clock; number 1, the only other
                                // number that starts this thread, refreshes the S8 clock.
                                if (clock_number == 0) {
                                    FragmentClocksDisplay.this.watchSetting_Class_obj.getNewStyleClock().new_digital_refresh();
                                } else {
                                    FragmentClocksDisplay.this.watchSetting_Class_obj.getS8Clock().new_digital_refresh();
                                }
                                Log.i("iamino", " Timer call");
                            }
                        });
                        // The refresh is posted before the sleep, so the first one happens at once
                        // and later ones follow every 10000 ms.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }).start();
    }

    /**
     * Only sets the play button icon from whether any audio is active: the pause icon while
     * playing, the play icon otherwise. Playback is not changed.
     */
    public void play_music() {
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            this.btnPlay.setBackgroundResource(R.drawable.ic_pause);
        } else {
            this.btnPlay.setBackgroundResource(R.drawable.ic_play);
        }
    }

    /**
     * Toggles playback. Below API 20 a music service command broadcast is used; from API 20 a
     * media key is sent.
     */
    public void pause_music() {
        // The choice between pause and play depends on whether any audio is active at tap time,
        // not on isPlay.
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", CMDPAUSE);
                this.isPlay = false;
                getActivity().sendBroadcast(intent);
            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PAUSE);
            }
            // The icon is switched right after sending, without waiting to see if a player
            // reacted.
            this.btnPlay.setBackgroundResource(R.drawable.ic_play);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "play");
            this.isPlay = true;
            getActivity().sendBroadcast(intent);
        } else {
            sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        this.btnPlay.setBackgroundResource(R.drawable.ic_pause);
    }

    /**
     * Does nothing when no audio is playing.
     */
    public void previous_music() {
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", CMDPREVIOUS);
                getActivity().sendBroadcast(intent);
            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            }
        }
    }

    /**
     * Does nothing when no audio is playing.
     */
    public void next_music() {
        if (((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", CMDNEXT);
                getActivity().sendBroadcast(intent);
            } else {
                sendMediaButton(getActivity(), KeyEvent.KEYCODE_MEDIA_NEXT);
            }
        }
    }

    /**
     * Asks the package manager which activities open audio content through ACTION_VIEW, and
     * returns true when packageName is among their packages. Any exception, including one from a
     * null packageName, gives false.
     */
    public Boolean get_musicplayers(String packageName) {
        Intent intent;
        Log.i("iamind", " get music");
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            File f = new File("content://media/internal/audio/media");
            intent.setDataAndType(Uri.fromFile(f), "audio/*");
            List < ResolveInfo > list = getActivity().getPackageManager().queryIntentActivities(intent, 0);
            for (int i = 0; i < list.size(); i++) {
                String Packagenamd = list.get(i).activityInfo.applicationInfo.packageName.toString();
                Log.i("iamind", " installed app list =  " + Packagenamd);
                if (packageName.equals(Packagenamd)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Log.i("iamind", " exception =  " + e);
            return false;
        }
    }

    /**
     * The music part and the list part run separately, each behind its own setting. In the music
     * part, every notification from an audio app sets the title, so the last match wins. Example:
     * with three entries where entries 0 and 2 come from audio apps, the title of entry 2 is
     * shown. The music row is never hidden here.
     */
    public void detect_notification(ArrayList < GetSetNotification > notification_list_get) {
        if (this.sharedPreference_obj.getMusic_control()) {
            this.notifi_list = notification_list_get;
            if (notification_list_get != null) {
                for (int i = 0; i < this.notifi_list.size(); i++) {
                    if (get_musicplayers(this.notifi_list.get(i).getPakage()).booleanValue()) {
                        this.tvMusic.setText(this.notifi_list.get(i).getTitle());
                        this.llMusic.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (this.sharedPreference_obj.getNoti_service()) {
            // Both list views are shown once notifications are enabled, even when the list turns
            // out to be null.
            this.grv_noti.setVisibility(View.VISIBLE);
            this.rel_notifications.setVisibility(View.VISIBLE);
            this.notifi_list = notification_list_get;
            if (notification_list_get != null) {
                this.listNotifiAdapter = new ListNotifiAdapter(this.notifi_list, getActivity());
                this.grv_noti.setAdapter(this.listNotifiAdapter);
                this.grv_noti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView <? > adapterView, View view, int i, long l) {
                        try {
                            String Packagenamd = FragmentClocksDisplay.this.notifi_list.get(i).getPakage();
                            // Items from this app's own package are ignored on click.
                            if (!Packagenamd.equals(FragmentClocksDisplay.this.getActivity().getPackageName())) {
                                Log.i("iamind", " installed app list =  " + Packagenamd);
                                byte[] byteArray_getimage = FragmentClocksDisplay.this.notifi_list.get(i).getImaBitmap();
                                // Decodes the stored icon bytes for the selected item; a null
                                // array throws, and the catch below logs it.
                                FragmentClocksDisplay.this.imgSelecticon.setImageBitmap(BitmapFactory.decodeByteArray(byteArray_getimage, 0, byteArray_getimage.length));
                                FragmentClocksDisplay.this.tvTitleSel.setText(FragmentClocksDisplay.this.notifi_list.get(i).getTitle());
                                FragmentClocksDisplay.this.tvDataSel.setText(FragmentClocksDisplay.this.notifi_list.get(i).getName());
                            }
                        } catch (Exception e) {
                            Log.i("iamino", "main broadReceiver model list = null error = " + e);
                        }
                    }
                });
                return;
            }
            Log.i("iaminu", "main broadReceiver model list = null");
            return;
        }
        Log.i("iaminu", "main broadReceiver Notification Off");
    }

    /**
     * Scans the running services for the notification service's class name; a match means the
     * listener is active.
     */
    private boolean isNLServiceRunning() {
        Log.i("iaminu", "isNLServiceRunning Off");
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (GetNotificationService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a full key press as an ordered MEDIA_BUTTON down then up broadcast; receivers
     * act on the pair.
     */
    private static void sendMediaButton(Activity context, int keyCode) {
        // Each event goes in its own MEDIA_BUTTON intent carrying the key event extra.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        downIntent.putExtra("android.intent.extra.KEY_EVENT", downEvent);
        context.sendOrderedBroadcast(downIntent, null);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        upIntent.putExtra("android.intent.extra.KEY_EVENT", upEvent);
        context.sendOrderedBroadcast(upIntent, null);
    }
}
