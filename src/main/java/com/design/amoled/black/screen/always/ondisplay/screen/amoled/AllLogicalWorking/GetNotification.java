/*
 * Turns one posted status-bar notification into a GetSetNotification entry and inserts it at the
 * front of a list the caller supplies. processNotification pulls out the posting package, the
 * ticker text, the body text and an icon. The icon is encoded as PNG bytes, taken from the large
 * icon or, when there is none, from the small icon resolved through the posting app's own
 * resources. addModel then builds the entry. The list is stored in models and changed in place, so
 * the caller sees the new entry without any return value.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.GetSetNotification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class GetNotification {

    /**
     * Set by processNotification on every call; addModel writes into it, so it depends on a prior
     * processNotification call having set it.
     */
    public ArrayList<GetSetNotification> models;

    public void processNotification(Context context, StatusBarNotification statusBarNotification, ArrayList<GetSetNotification> get_noti) {
        Log.i("iaminn","notiiiiiii  Receiver = m8704a");
        this.models = get_noti;
        String tickerText = "";

        // Get the name of the app posting the notification
        String packageName = statusBarNotification.getPackageName();
        Log.i("iaminn","notiiiiiii  Receiver = statusBarNotification = "+packageName);

        if(statusBarNotification.getNotification().tickerText!=null){
            tickerText = statusBarNotification.getNotification().tickerText.toString();
            Log.i("iaminn","notiiiiiii  Name = "+tickerText);
        }
        else{
            tickerText = "";
        }

        Resources resourcesForApplication = null;
        try {
            // A context for the posting package gives access to its resources, which are needed to
            // resolve the integer small-icon id; an unknown package is only logged.
            resourcesForApplication = context.createPackageContext(statusBarNotification.getPackageName(), 0).getResources();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without the app's resources there is no small icon; the entry is kept without it.
        Drawable drawable = resourcesForApplication == null ? null : resourcesForApplication.getDrawable(statusBarNotification.getNotification().icon);
        byte[] iconBytes = null;
        Bitmap bitmap = null;

        if (statusBarNotification.getNotification().largeIcon != null) {
            bitmap = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            iconBytes= byteArrayOutputStream.toByteArray();
            Log.i("iaminn","New Notification bArr = "+iconBytes);
        } else {
            // No large icon: render the small icon drawable into a bitmap instead
            try{
                // A BitmapDrawable already holds a bitmap, while other drawables are painted onto
                // a new ARGB bitmap of their intrinsic size. A null drawable throws here, the
                // catch below handles it, and iconBytes stays null.
                if( drawable instanceof BitmapDrawable){
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                }else{
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),  drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument (5 here, 100 above) does not change the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 5, stream);
                iconBytes = stream.toByteArray();

            }catch(Exception e){
                e.printStackTrace();
            }
        }

        String message;
        try{
            // When the notification has no body text, get returns null and toString throws; the
            // catch then sets message to an empty string.
            if(statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT).toString() != null){
                message =  statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT).toString();
                Log.i("iaminn","New Notification str4 = "+message);
            }else{
                message = "";
            }
        }catch(Exception e){
            message = "";
            Log.i("iaminn","New Notification ERROR = "+e);
        }
        addModel(context,tickerText, message , iconBytes,packageName);

    }

    public void addModel(Context context, String name, String title, byte[] iconBytes, String packageName) {
        GetSetNotification getSetNotification = new GetSetNotification();

        getSetNotification.setPakage(packageName);

        getSetNotification.setName(name);
        getSetNotification.setTitle(title);
        getSetNotification.setImaBitmap(iconBytes);

        Log.i("iaminn","Name after trim  = "+name);
        // Inserting at index 0 keeps the list ordered newest first.
        this.models.add(0, getSetNotification);
    }
}
