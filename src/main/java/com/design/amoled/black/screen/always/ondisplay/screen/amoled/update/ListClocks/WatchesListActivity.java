/*
 * Shows the available clock faces in a three-column grid and, for users who have not purchased,
 * adds a native ad to the list. onCreate sets up the grid and preferences, then starts
 * LoadWatchesTask. The task builds WatchModel entries from drawables looked up by name in the
 * background, and onPostExecute hands them to a WatchAdapter on the UI thread. The watchList field
 * carries the data from the background step to the UI step. onResume and onDestroy work on static
 * state shared with WatcheAnalogView and NativeAdHolder.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.ListClocks;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatcheAnalogView;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;
import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.z10;

import d5.k_2;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsManager;

import java.util.ArrayList;

import r3.AdapterNativeAdListener;
import r3.NativeAdHolder;

import s4.e;
import s4.f_2;

import constants.ClockConstants;
import v3.WatchAdapter;
import v3.WatchModel;
import v3.WatchSpanSizeLookup;

import z4.b3_2;
import z4.c3_2;
import z4.k0_2;
import z4.l_2;
import z4.r_2;
import z4.t_2;

public class WatchesListActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    /**
     * Replaced as a whole by each LoadWatchesTask run and read by onPostExecute once the
     * background step has finished.
     */
    public ArrayList<WatchModel> watchList;
    public WatchAdapter watchAdapter;
    public RecyclerView recyclerView;
    public PrefsManager prefsManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_clock);
        progressDialog = new ProgressDialog(this);
        watchList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.rv_kblanguages);
        // Plain three-column grid; onPostExecute swaps in another manager with a span size lookup
        // when an ad is requested.
        recyclerView.setLayoutManager(new GridLayoutManager(WatchesListActivity.this, 3));
        recyclerView.setHasFixedSize(true);
        prefsManager = new PrefsManager(WatchesListActivity.this);
        // The string argument is never read by doInBackground.
        new LoadWatchesTask().execute("");
    }

    @SuppressLint("StaticFieldLeak")
    public final class LoadWatchesTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... strings) {
            // Read once per run, so the mode at the moment the task runs decides which list gets
            // built.
            boolean isDialMode = ClockConstants.isDialMode;
            ArrayList<WatchModel> watches;
            if (isDialMode) {
                watches = new ArrayList<>();
                WatchModel watch;
                // Inclusive bounds give 27 faces, dial_15 through dial_41.
                for (int i = 15; i <= 41; i++) {
                    watch = new WatchModel();
                    String dialName = "dial_" + i;
                    // getIdentifier returns 0 when no drawable has that name, so such an entry
                    // would hold 0 as its image.
                    int resID = getResources().getIdentifier(dialName, "drawable", getPackageName());
                    watch.fontClockImage = resID;
                    watch.isPurchased = false;
                    Log.i("iamiinds", " nem = " + resID + " dial_ = " + dialName);
                    watches.add(watch);
                }
            } else {
                watches = new ArrayList<>();
                WatchModel watch;
                // Digital styles run from digi_1 to digi_8. Each index picks a style, size and
                // texture.
                for (int i = 1; i <= 8; i++) {
                    watch = new WatchModel();
                    String dialName = "digi_" + i;
                    int dialFontImageID = getResources().getIdentifier(dialName, "drawable", getPackageName());
                    int textureIndex;
                    int fontSize;
                    // Indices 5 to 8 keep this "no" style. Only 1 to 3 and 4 override it.
                    String clockType = "no";
                    // Worked cases: i=2 gets 20sdp, "no8", texture 7; i=4 gets 14sdp, "no7",
                    // texture 0; i=6 gets 20sdp, keeps "no", texture 1.
                    if (i <= 3) {
                        fontSize = getResources().getDimensionPixelSize(R.dimen._20sdp);
                        clockType = "no8";
                        textureIndex = 7;
                    } else if (i == 4) {
                        fontSize = getResources().getDimensionPixelSize(R.dimen._14sdp);
                        clockType = "no7";
                        textureIndex = 0;
                    } else {
                        fontSize = getResources().getDimensionPixelSize(R.dimen._20sdp);
                        textureIndex = 1;
                    }
                    watch.fontClockImage = dialFontImageID;
                    watch.clockType = clockType;
                    // The 1-based index is stored only for digital styles; dial entries leave
                    // position unset.
                    watch.position = i;
                    watch.fontSize = fontSize;
                    watch.textureIndex = textureIndex;
                    watch.isPurchased = false;
                    Log.i("iamiinds", " nem = " + dialFontImageID + " digi_ = " + "emoticon" + i);
                    watches.add(watch);
                }
            }

            // Runs off the UI thread, so the list is only published to the field here; the adapter
            // is created later in onPostExecute.
            watchList = watches;
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            // A fresh adapter on every run, so a reload from onResume rebuilds the whole grid.
            watchAdapter = new WatchAdapter(WatchesListActivity.this, watchList);
            recyclerView.setAdapter(watchAdapter);


            Log.i("imainsds", " onPostExecute sharedPreference_obj.getisPurchased() = " + prefsManager.getIsPurchased());

            // Purchased users skip the ad request and keep the plain grid from onCreate.
            if (!prefsManager.getIsPurchased()) {
                String adunit = getResources().getString(R.string.native_ad);

                // builds the native ad loader for the list and requests an ad
                r_2 client = t_2.f.b;
                az adapterCreator = new az();
                k0_2 builder = (k0_2) new l_2(client, WatchesListActivity.this, adunit, adapterCreator)
                        .d(WatchesListActivity.this, false);
                // The listener wraps the adapter created above, so this must come after the
                // adapter is built.
                AdapterNativeAdListener listener = new AdapterNativeAdListener(watchAdapter);
                // If registering the listener fails, the error is only logged and the loader is
                // still built.
                try {
                    builder.i3(new z10(listener));
                } catch (RemoteException ex) {
                    k_2.h("Failed to add google native ad listener", ex);
                }
                e adLoader;
                try {
                    // If building throws, a fallback loader is made instead, so adLoader is always
                    // assigned before the request is sent.
                    adLoader = new e(WatchesListActivity.this, builder.e());
                } catch (RemoteException ex) {
                    k_2.e("Failed to build AdLoader.", ex);
                    adLoader = new e(WatchesListActivity.this, new b3_2(new c3_2()));
                }
                adLoader.a(new f_2(new f_2.a_2()));

                // Still three columns, but how many columns each item spans is now decided by
                // WatchSpanSizeLookup.
                GridLayoutManager manager = new GridLayoutManager(WatchesListActivity.this, 3);
                manager.setSpanSizeLookup(new WatchSpanSizeLookup(WatchesListActivity.this));
                recyclerView.setLayoutManager(manager);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading ...");

        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // These are static fields, so every WatcheAnalogView gets the same square face, 100sdp on
        // each side.
        WatcheAnalogView.faceWidth = getResources().getDimensionPixelSize(R.dimen._100sdp);
        WatcheAnalogView.faceHeight = getResources().getDimensionPixelSize(R.dimen._100sdp);
        // With a purchase, the ad border is hidden and the list is loaded again. Because onCreate
        // already started a load, a purchased user gets two loads when the screen opens.
        if (prefsManager.getIsPurchased()) {
            findViewById(R.id.rel_adborder).setVisibility(View.GONE);
            new LoadWatchesTask().execute("");
        }
    }


    @Override
    public final void onDestroy() {
        // The holder is static; nulling it after calling a() keeps a later onDestroy from calling
        // a() on it again.
        if (NativeAdHolder.nativeAd != null) {
            Log.i("imainsd", " onDestroy = apNativeAdRecyler!=null ");
            NativeAdHolder.nativeAd.a();
            NativeAdHolder.nativeAd = null;
        }
        super.onDestroy();
    }

}
