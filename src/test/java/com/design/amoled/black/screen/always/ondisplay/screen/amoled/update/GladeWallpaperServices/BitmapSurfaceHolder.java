package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.util.ReflectionHelpers;

/**
 * A wallpaper surface of a given size that draws into a bitmap, put in place of the engine's own
 * holder (which needs a real window surface).
 */
class BitmapSurfaceHolder extends BaseSurfaceHolder {
    final Bitmap bitmap;

    BitmapSurfaceHolder(WallpaperService.Engine engine, int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // This swaps the engine's private holder for this one, so whatever the engine draws
        // through its holder lands in bitmap.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mSurfaceHolder", this);
    }

    @Override
    public Canvas lockCanvas() {
        // Each lock wraps the same bitmap and nothing clears it, so successive frames pile up
        // unless the caller erases it.
        return new Canvas(bitmap);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
