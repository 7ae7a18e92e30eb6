package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking;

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

/**
 * Turns a posted status bar notification into a list entry holding ticker text, message text, icon
 * bytes and package name.
 */
public class GetNotification {

    public ArrayList<GetSetNotification> models;

    /**
     * The given list is kept as models, and the new entry is put at its front, so callers see the
     * newest notification first.
     */
    public void processNotification(Context context, StatusBarNotification statusBarNotification, ArrayList<GetSetNotification> get_noti) {
        Log.i("iaminn","notiiiiiii  Receiver = m8704a");
        this.models = get_noti;
        String str2 = "";

        // Get the name of the app posting the notification
        String statusBarNotification2 = statusBarNotification.getPackageName();
        Log.i("iaminn","notiiiiiii  Receiver = statusBarNotification = "+statusBarNotification2);

        // A notification with no ticker text is stored with an empty name, never null.
        if(statusBarNotification.getNotification().tickerText!=null){
            String tickername = statusBarNotification.getNotification().tickerText.toString();
            str2 = tickername;
            Log.i("iaminn","notiiiiiii  Name = "+str2);
        }
        else{
            str2 = "";
        }

        Resources resourcesForApplication = null;
        try {
            // The posting app's own resources are needed because the small icon id only resolves
            // inside that package.
            resourcesForApplication = context.createPackageContext(statusBarNotification.getPackageName(), 0).getResources();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without the app's resources there is no small icon; the entry is kept without it.
        Drawable drawable = resourcesForApplication == null ? null : resourcesForApplication.getDrawable(statusBarNotification.getNotification().icon);
        byte[] bArr = null;
        Bitmap bitmap = null;

        // The large icon is preferred; the small icon is drawn only when no large icon exists.
        if (statusBarNotification.getNotification().largeIcon != null) {
            bitmap = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            bArr= byteArrayOutputStream.toByteArray();
            Log.i("iaminn","New Notification bArr = "+bArr);
        } else {
            // No large icon: render the small icon drawable into a bitmap instead
            try{
                // A BitmapDrawable already holds pixels; any other drawable is drawn onto a canvas
                // the size of its intrinsic width and height.
                if( drawable instanceof BitmapDrawable){
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                }else{
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),  drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 5 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 5, stream);
                bArr = stream.toByteArray();

            }catch(Exception e){
                e.printStackTrace();
            }
        }

        String obj;
        try{
            // A missing text extra makes toString throw, so the catch below, not the else branch,
            // gives the empty message.
            if(statusBarNotification.getNotification().extras.get("android.text").toString() != null){
                String not_msg2 =  statusBarNotification.getNotification().extras.get("android.text").toString();
                obj = not_msg2;
                Log.i("iaminn","New Notification str4 = "+obj);
            }else{
                obj = "";
            }
        }catch(Exception e){
            obj = "";
            Log.i("iaminn","New Notification ERROR = "+e);
        }
        addModel(context,str2, obj , bArr,statusBarNotification2);

    }

    public void addModel(Context context, String str, String str2, byte[] bArr, String str3) {
        GetSetNotification getSetNotification = new GetSetNotification();

        getSetNotification.setPakage(str3);

        getSetNotification.setName(str);
        getSetNotification.setTitle(str2);
        getSetNotification.setImaBitmap(bArr);

        Log.i("iaminn","Name after trim  = "+str);
        // Index 0 inserts at the front, moving older entries toward the end.
        this.models.add(0, getSetNotification);
    }
}
