/*
 * Gesture listener that lets the user dismiss a clock screen or a photo screen by touch. On a
 * confirmed single tap, a double tap or a fling, it reads the matching on/off setting and calls
 * finish_layout on each of the two screens whose static instance getter returns non-null. The two
 * screens are checked independently, so if both exist, both close. The other callbacks only log
 * and report the event as handled.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.PhotoPreviewActivity;

public class DetectTouchOnScreen implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    Context context;
    /**
     * Created in the constructor; each gesture reads its setting at the moment it happens, so a
     * changed setting takes effect without rebuilding this listener.
     */
    CustomizeSharedPreference sharedPreference_obj;

    public DetectTouchOnScreen(Context context) {
        sharedPreference_obj=new CustomizeSharedPreference(context);
    }

    /**
     * The detector calls this only once it has ruled out a double tap, so a double tap never also
     * triggers the single-tap setting.
     */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (ShowClocksActivity.getShowClocksActivity_obj()!=null)
        {
            if (sharedPreference_obj.getSingle_tap())
            {
                ShowClocksActivity.getShowClocksActivity_obj().finish_layout();
            }
        }
        if (PhotoPreviewActivity.getPhotoPreviewActivity_obj()!=null)
        {
            if (sharedPreference_obj.getSingle_tap())
            {
                PhotoPreviewActivity.getPhotoPreviewActivity_obj().finish_layout();
            }

        }return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.i("iaming","  onDoubleTap");
        if (ShowClocksActivity.getShowClocksActivity_obj()!=null)
        {
            if (sharedPreference_obj.getDoubble_tap())
            {
                ShowClocksActivity.getShowClocksActivity_obj().finish_layout();
            }

        }
        // The photo screen follows the double-tap setting too.
        if (PhotoPreviewActivity.getPhotoPreviewActivity_obj()!=null)
        {
            if (sharedPreference_obj.getDoubble_tap())
            {
                PhotoPreviewActivity.getPhotoPreviewActivity_obj().finish_layout();
            }
        }return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        Log.i("iaming","  onDoubleTapEvent");
        return true;
    }

    /**
     * The detector passes this result back from its touch handling, so returning true lets a view
     * that forwards it keep receiving the rest of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        Log.i("iaming","  onDown");
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Log.i("iaming","  onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.i("iaming","  onSingleTapUp");
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.i("iaming","  onScroll");
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Any fling counts, whatever its direction or speed; the velocities are not examined.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (ShowClocksActivity.getShowClocksActivity_obj()!=null)
        {
            if (sharedPreference_obj.getFiling_tap())
            {
                ShowClocksActivity.getShowClocksActivity_obj().finish_layout();
            }
        }
        // The photo screen follows the fling setting too.
        if (PhotoPreviewActivity.getPhotoPreviewActivity_obj()!=null)
        {
            if (sharedPreference_obj.getFiling_tap())
            {
                PhotoPreviewActivity.getPhotoPreviewActivity_obj().finish_layout();
            }

        }Log.i("iaming","  onFilling");return true;
    }
}
