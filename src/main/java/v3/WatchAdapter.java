/*
 * Builds the rows of a RecyclerView from watchList, plus an optional ad row. Once addNativeAd
 * stores an ad, position 0 becomes the ad row and every clock moves down by one. isAdRow,
 * getItemCount, getItemViewType and onBindViewHolder all apply that same shift. Clock rows bind a
 * WatchModel into a WatchHolder. A tap on a holder writes that model's fields into static
 * ClockConstants fields and then starts an editor.
 */
package v3;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesAnalogsActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.WatchesDigitalActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import constants.ClockConstants;

/**
 * The clock list: a preview of each dial or digital style, and a native ad row on top once an ad
 * has loaded. A tap hands the choice to the editor through ClockConstants.
 */
public class WatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and handed back to onCreateViewHolder.
     */
    private static final int TYPE_WATCH = 0, TYPE_AD = 1;
    public final Context context;
    public final ArrayList<WatchModel> watchList;
    /**
     * Null until an ad loads; whether it is set alone decides if row 0 is the ad row.
     */
    public NativeAd nativeAd;

    public WatchAdapter(Context context, ArrayList<WatchModel> watchList) {
        this.context = context;
        this.watchList = watchList;
    }

    /**
     * A full refresh is needed because every clock's row index moves by one when the ad appears.
     */
    public void addNativeAd(NativeAd ad) {
        nativeAd = ad;
        notifyDataSetChanged();
    }

    public boolean isAdRow(int position) {
        return nativeAd != null && position == 0;
    }

    @Override
    public int getItemCount() {
        // For example, 12 clocks with an ad loaded give 13 rows, and 12 without one.
        return watchList.size() + (nativeAd != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isAdRow(position) ? TYPE_AD : TYPE_WATCH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // The ad row is an empty FrameLayout; onBindViewHolder leaves it untouched because it
            // is not a WatchHolder.
            return new RecyclerView.ViewHolder(new FrameLayout(context)) {
            };
        }
        return new WatchHolder(LayoutInflater.from(context).inflate(R.layout.item_watch, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WatchHolder) {
            // Undoes the ad shift: with an ad, row 3 shows watchList index 2; without one, row 3
            // shows index 3.
            WatchModel watch = watchList.get(position - (nativeAd != null ? 1 : 0));
            ((WatchHolder) holder).bind(watch);
        }
    }

    public class WatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView preview;
        public WatchModel watch;

        public WatchHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_watch);
            itemView.setOnClickListener(this);
        }

        public void bind(WatchModel watch) {
            this.watch = watch;
            preview.setImageResource(watch.fontClockImage);
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            // In dial mode only the dial image is passed on; otherwise the four digital style
            // fields are copied. The Intent carries no extras, so these static fields are the only
            // place the choice is written.
            if (ClockConstants.isDialMode) {
                ClockConstants.dialRes = watch.fontClockImage;
                intent = new Intent(context, WatchesAnalogsActivity.class);
            } else {
                ClockConstants.clockType = watch.clockType;
                ClockConstants.digitalTextSize = watch.fontSize;
                ClockConstants.fontIndex = watch.position;
                ClockConstants.textureIndex = watch.textureIndex;
                intent = new Intent(context, WatchesDigitalActivity.class);
            }
            context.startActivity(intent);
        }
    }
}
