/*
 * Backs an AdapterView with the ClockConstants.textures array. Each row is an ImageView swatch of
 * one texture, and the row at index selected gets the coloured background.
 */
package w3;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import constants.ClockConstants;

/**
 * The texture list of the editors: one swatch per ClockConstants.textures entry, the chosen one
 * framed.
 */
public class ClockListAdapter extends BaseAdapter {
    public final Activity activity;
    /**
     * Read once, at construction; later changes to ClockConstants.textureIndex show up in the list
     * only through setSelected.
     */
    public int selected = ClockConstants.textureIndex;

    public ClockListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ClockConstants.textures.length;
    }

    @Override
    public Object getItem(int position) {
        return ClockConstants.textures[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views this adapter recycles are always the ImageViews built below, so the cast holds. A
        // new swatch gets its size, scaling and padding once, and the padding leaves a band of
        // background visible around the image as a frame.
        ImageView swatch = (ImageView) convertView;
        if (swatch == null) {
            swatch = new ImageView(activity);
            swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    activity.getResources().getDimensionPixelSize(R.dimen._30sdp)));
            swatch.setScaleType(ImageView.ScaleType.FIT_XY);
            int frame = activity.getResources().getDimensionPixelSize(R.dimen._3sdp);
            swatch.setPadding(frame, frame, frame, frame);
        }
        // The image and background are set on every call, so a recycled swatch never keeps the
        // previous row's texture or frame.
        swatch.setImageResource(ClockConstants.textures[position]);
        swatch.setBackgroundColor(position == selected ? activity.getResources().getColor(R.color.linecolor) : Color.TRANSPARENT);
        return swatch;
    }
}
