/*
 * Hosts the photo clock preview fragment and keeps the running instance in a static field, so
 * other code can reach it and close it through finish_layout.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import android.app.Activity;
import android.os.Bundle;

/**
 * Full-screen preview of the applied photo clock (MainFragmentApplyingImage). A tap closes it
 * through DetectTouchOnScreen when the tap setting is on.
 */
public class PhotoPreviewActivity extends Activity {
    static PhotoPreviewActivity photoPreviewActivity_obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoPreviewActivity_obj = this;
        // On a recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on a first create.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, MainFragmentApplyingImage.newInstance()).commit();
        }
    }

    public void finish_layout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, so a newer instance created before
        // this one is destroyed stays reachable.
        if (photoPreviewActivity_obj == this) {
            photoPreviewActivity_obj = null;
        }
        super.onDestroy();
    }

    public static PhotoPreviewActivity getPhotoPreviewActivity_obj() {
        return photoPreviewActivity_obj;
    }
}
