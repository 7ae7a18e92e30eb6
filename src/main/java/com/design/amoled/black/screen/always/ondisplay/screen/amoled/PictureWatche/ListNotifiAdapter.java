/*
 * Feeds a list of GetSetNotification records to a list view, one content_notify_amoled row per
 * record. Each row shows the notification's icon tinted white, but rows whose package is this
 * app's own have the icon hidden. The list is kept by reference, so getCount and getView read it
 * as it stands on each call.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.util.List;

public class ListNotifiAdapter extends BaseAdapter {
    private List<GetSetNotification> listNoti;
    private Context context;

    public ListNotifiAdapter(List<GetSetNotification> listNoti, Context applicationContext) {
        this.listNoti = listNoti;
        this.context = applicationContext;
    }


    @Override
    public int getCount() {
        return listNoti.size();
    }

    @Override
    public Object getItem(int position) {
        return listNoti.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position in the list.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view is not reused; with a null
        // parent, the root layout parameters from the XML are not applied.
        View v = inflater.inflate(R.layout.content_notify_amoled, null);
        String pakage = listNoti.get(i).getPakage();

        ImageView imageView = v.findViewById(R.id.img_noti);
        // Entries posted by this app itself are shown without an icon.
        if (pakage.equals(context.getPackageName())) {
            imageView.setVisibility(View.GONE);
        } else {
            Bitmap icon = null;
            try {
                // When the bytes are null or cannot be decoded (decodeByteArray then returns
                // null), the image view keeps whatever the layout gives it; the catch keeps the
                // row displayed if decoding throws.
                if (listNoti.get(i).getImaBitmap() != null) {
                    icon = BitmapFactory.decodeByteArray(listNoti.get(i).getImaBitmap(),
                            0, listNoti.get(i).getImaBitmap().length);
                    if (icon != null) {
                        if (icon != null) {
                            imageView.setImageBitmap(icon);
                            // A white color filter with SRC_ATOP tints every opaque pixel of the
                            // icon white.
                            imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return v;
    }
}
