/*
 * Lets the user pick a gallery image and frame it in a zoomable view over a preview of the clock,
 * date and battery level, then saves the framed area as the picture clock's image. onCreate
 * reloads the image saved earlier when the stored path is not "no". SelectImage opens the system
 * picker, and onActivityResult decodes the returned image into the view. ApplyPicture checks
 * permissions and sets the preference flags so the picture clock is the only active mode. It then
 * captures the view, saves it to app storage, shows a progress dialog and closes the activity 2000
 * ms later.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.backad.AdaptiveBannerAD;
import com.jsibbold.zoomage.ZoomageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChoosePhotoActivity extends AppCompatActivity {
    LinearLayout  btnApply;
    LinearLayout btnSelectImg;
    LinearLayout  btnCancel;
    /**
     * Request code for the image picker; both SelectImage and the permission-granted branch start
     * the picker with it, and onActivityResult only acts on results carrying it.
     */
    final int RESULT_LOAD_IMAGE = 113;

    ZoomageView ivCustom;
    NumberClockView digitalWatch;
    TextView tvDate;

    CustomizeSharedPreference sharedPreference_obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectphoto);

        ivCustom = findViewById(R.id.iv_custom);
        tvDate = findViewById(R.id.tv_date);
        btnApply = findViewById(R.id.btn_apply_Picture);
        btnSelectImg = findViewById(R.id.btn_sel_img);
        digitalWatch = findViewById(R.id.digitalClock_show2);
        btnCancel = findViewById(R.id.btn_cancel_Picture);

        btnApply.setVisibility(View.VISIBLE);
        btnSelectImg.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);

        sharedPreference_obj = new CustomizeSharedPreference(this);

        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "montse_regular.ttf");
        digitalWatch.setTypeface(typeface);
        set_date();

        // The string "no" marks that no image has been saved yet; any other value is a file path
        // written by saveImage or getFilename and is decoded straight from disk.
        if (!sharedPreference_obj.getImage_Path().equals("no")) {
            ivCustom.setImageBitmap(BitmapFactory.decodeFile(sharedPreference_obj.getImage_Path()));
        }

        AdaptiveBannerAD banner = new AdaptiveBannerAD();
        banner.showAdaptiveBanner(this);
    }

    /**
     * Starts the picker over external media images; the chosen image comes back through
     * onActivityResult, not as a return value.
     */
    public void SelectImage(View v) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 2 is the request code callPhonePermistion passes to requestPermissions, so only
        // that request reopens the picker when granted; any other code just shows a toast.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);

                } else {
                    Toast.makeText(this, "Permission is needed before", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            default:
                Toast.makeText(this, "Permission is needed after", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with non-null data replaces the image, so a cancelled picker
        // leaves the current picture untouched; try-with-resources closes the content stream even
        // when decoding fails.
        if (requestCode == RESULT_LOAD_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    Uri selectedImage = data.getData();
                    try (InputStream imageStream = getContentResolver().openInputStream(selectedImage)) {
                        final Bitmap selectedBitmap = BitmapFactory.decodeStream(imageStream);
                        ivCustom.setImageBitmap(selectedBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true when write access to external storage is already held or the device is below
     * API 23; otherwise it asks with request code 2 and returns false, and the user's answer
     * arrives in onRequestPermissionsResult.
     */
    protected boolean callPhonePermistion() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ChoosePhotoActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);

                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    /**
     * Writes the bitmap as a quality-90 JPEG named image_name + ".jpg" in the app's internal files
     * directory, deleting any older file of that name first; the path is stored in preferences
     * after the try/catch, so it is recorded whether or not the write threw.
     */
    private void saveImage(Bitmap finalBitmap, String image_name) {
        String filename = image_name + ".jpg";
        File file = new File(this.getFilesDir(), filename);
        Log.i("iamindf", "filePath sav = " + file.getAbsolutePath());
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("iamindf", "error sav = " + e);
        }
        sharedPreference_obj.setImage_Path(file.getAbsolutePath());
    }

    /**
     * Writes the bitmap as a PNG to the path from getFilename and returns that path; getFilename
     * has already stored the path in preferences and shown the "Apply" toast.
     */
    public String saveImageFile(Bitmap mBitmap) {

        String imagePath = getFilename();

        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imagePath;

    }

    /**
     * Creates the TestFolder directory under the external storage root when it is missing and
     * returns the fixed path temp.jpg inside it, so each call points at the same file.
     */
    private String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "TestFolder");
        if (!file.exists()) {
            file.mkdirs();
        }
        String imagePath = (file.getAbsolutePath() + "/temp.jpg");

        sharedPreference_obj.setImage_Path(imagePath);

        Toast.makeText(this, "Apply",Toast.LENGTH_SHORT).show();

        return imagePath;

    }

    /**
     * Builds the date text from the abbreviated weekday ("EE") and the two-digit day plus full
     * month name ("dd MMMM"), joined by a comma with no space, using the default locale; it also
     * fills the battery label from the stored level.
     */
    public void set_date() {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd MMMM");
        String formattedDate = dateFormat.format(date);

        DateFormat dateDayFormat = new SimpleDateFormat("EE");
        Date sDate = new Date();
        String StrDay = dateDayFormat.format(sDate);
        tvDate.setText(StrDay + "," + formattedDate);

        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "date_font.otf");
        tvDate.setTypeface(typeface);

        ((TextView)findViewById(R.id.txt_battery)).setText(sharedPreference_obj.getBatteryLevel()+"%");
    }

    public void ApplyPicture(View v) {

        CheckAllPermissions chkPermission = new CheckAllPermissions();
        // If the permission check fails, nothing is changed or saved and the activity stays open.
        if (chkPermission.readAllPermissions(this, false) == false) {
            return;
        }

        // Exactly one of the five clock-mode flags is set true, so the picture clock replaces
        // whichever mode was active before.
        sharedPreference_obj.setPictureClock(true);
        sharedPreference_obj.setSideClock(false);
        sharedPreference_obj.setPhotoClock(false);
        sharedPreference_obj.setCalendarView(false);
        sharedPreference_obj.setEmojiClock(false);

        // Capture the image as currently zoomed and panned in the view
        ivCustom.setDrawingCacheEnabled(true);
        ivCustom.buildDrawingCache(true);
        // The drawing cache holds what the view currently shows, and it is scaled to the view's
        // own width and height. The saved bitmap is therefore exactly the visible zoomed and
        // panned area.
        Bitmap bm = Bitmap.createScaledBitmap(ivCustom.getDrawingCache(true), ivCustom.getWidth(), ivCustom.getHeight(), true);
        // Turning the cache off drops it; only the scaled copy above is used afterwards.
        ivCustom.setDrawingCacheEnabled(false);
        // The fixed name means every apply overwrites the same temp_mypic.jpg, and the path stored
        // by saveImage is the one the clock fragment decodes.
        saveImage(bm, "temp_mypic");

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait Applying ...");
        progress.setIndeterminate(false);
        progress.setCancelable(false);
        progress.show();

        // Created on the UI thread, so the delayed runnable runs on the main looper and may
        // dismiss the dialog and finish the activity.
        Handler handler = new Handler();

        final Runnable finish = new Runnable() {

            public void run() {
                progress.dismiss();
                finish_activity();
            }
        };
        // Finishes the activity 2000 ms later. The progress dialog cannot be cancelled, so it
        // stays up until then and is dismissed as the activity closes.
        handler.postDelayed(finish, 2000);

    }

    /**
     * Single exit point shared by cancel, back and the delayed apply; nothing is saved here.
     */
    public void finish_activity() {
        finish();
    }

    /**
     * Closing without Apply leaves the stored image path and clock flags as they were, so a newly
     * picked image is discarded.
     */
    public void CancelPicture(View v) {
        finish_activity();
    }

    /**
     * Back is routed to the same close path as cancel instead of calling super.
     */
    public void onBackPressed() {
        finish_activity();
    }

}
