/*
 * Draws an analog clock live wallpaper: the service creates an engine that decodes dial, hand and
 * background drawables named in preferences, scales them against the surface size, and places the
 * dial either at the screen centre or at stored coordinates. A Handler message with what 0 drives
 * the frame loop. Each message draws one frame and, while the wallpaper is visible, re-posts
 * itself for the next whole second. A frame draws the dial, the optional hands, and textured time,
 * date and battery text. The engine's bitmap and geometry fields are shared by all drawing
 * methods. loadBitmaps needs settingsHelper (set in onCreate) and the surface size (set in
 * onSurfaceChanged) before it can give correct results. A long press on the dial cycles through
 * numbered dial drawables.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.fragment.app.CurrentTime;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import prefs.PrefsManager;

import receivers.ReceiverRegistry;

import constants.ClockConstants;

public class ClocksAnalogServiceForWallpapers extends WallpaperService {


    @Override
    public final Engine onCreateEngine() {
        // Each call builds a separate engine with its own handler, bitmaps and dial index. Its
        // constructor resets the app-wide reload counter.
        return new ClockWallpaperEngine();
    }

    public final class ClockWallpaperEngine extends WallpaperService.Engine {

        /**
         * Created in onCreate; loadBitmaps, drawFrame and the gesture listener all read it, so
         * none of them may run before onCreate.
         */
        public PrefsManager settingsHelper;
        public ReceiverRegistry receiverHolder;
        public Date currentTime;
        public Paint paint;
        /**
         * BatBmp is replaced on every battery draw and is not part of the set that recycleBitmaps
         * releases.
         */
        public Bitmap backgroundBitmap, dialBitmap, hourHand, minuteHand, secondHand, BatBmp;

        /**
         * dialX/dialY are the dial's top-left corner in surface pixels and centerX/centerY the
         * pivot the hands are placed on. dialSize is the scaled dial width, used for both axes
         * when centring.
         */
        public int screenWidth, screenHeight, dialX, dialY, centerX, centerY, dialSize;

        public final GestureDetector gestureDetector;
        public final Handler handler;
        /**
         * Number of the dial applied by the next long press. It cycles 1 to 6 and starts at 1
         * whatever dial is currently saved.
         */
        public int dialIndex = 1;

        public ClockWallpaperEngine() {

            // Resets the counter that onVisibilityChanged reads, so a new engine gets up to three
            // bitmap reloads on becoming visible.
            getSharedPreferences("cc", MODE_PRIVATE).edit().putString("c", "1").apply();
            gestureDetector = new GestureDetector(getApplicationContext(), new DialGestureListener());

            Log.i("iaminc", " " + "handle");

            // The no-argument Handler binds to the looper of the thread running this constructor,
            // so drawFrame runs on that thread.
            handler = new Handler() {
                @Override
                public final void handleMessage(Message message) {
                    if (message.what == 0) {
                        drawFrame();
                        if (isVisible()) {
                            long millis = TimeUnit.SECONDS.toMillis(1);
                            // Aligns the next tick to the next whole second. For example, at a
                            // time ending in 12345 ms, 12345 % 1000 = 345, so the delay is 655 ms.
                            // The loop stops as soon as the engine is not visible or messages are
                            // removed.
                            long messageDelay = millis - System.currentTimeMillis() % millis;
                            handler.sendEmptyMessageDelayed(0, messageDelay);
                        }
                    }
                }
            };
        }

        @Override
        public final void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            settingsHelper = new PrefsManager(getApplicationContext());
            receiverHolder = new ReceiverRegistry(ClocksAnalogServiceForWallpapers.this, settingsHelper);

        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            Log.e("TAG", "SURFACE CHANGE");

            // The size is written and then read back, so the fields always equal width and height
            // here. The same preference file also holds the dial X/Y read by loadBitmaps.
            getSharedPreferences("ScreenDimPref", MODE_PRIVATE).edit().putInt("SCREEN_WIDTH", width).putInt("SCREEN_HEIGHT", height).apply();
            screenWidth = getSharedPreferences("ScreenDimPref", MODE_PRIVATE).
                    getInt("SCREEN_WIDTH", 1);
            screenHeight = getSharedPreferences("ScreenDimPref", MODE_PRIVATE).
                    getInt("SCREEN_HEIGHT", 1);

            // The paint is rebuilt on every surface change, but drawFrame leaves its texture
            // shader and style set, and those carry over to the dial and hand draws of later
            // frames.
            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);

            // Out-of-memory errors are caught as well as exceptions, so a failed decode leaves the
            // previous fields in place and skips the first frame.
            try {
                loadBitmaps();
                drawFrame();
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
        }


        @Override
        public final void onSurfaceCreated(SurfaceHolder holder) {
            Log.e("TAG", "SURFACE CREATE");
            super.onSurfaceCreated(holder);
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            // Stops the tick loop; without this the handler would keep locking a destroyed
            // surface.
            handler.removeMessages(0);
            Log.e("TAG", "SURFACE DESTROY");
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {

            int count = Integer.parseInt(getSharedPreferences("cc", MODE_PRIVATE).getString("c", "1"));
            Log.e("COUNT", String.valueOf(count));

            if (visible) {

                // The counter starts at 1 and grows only after a successful load, so only counts
                // 1, 2 and 3 reload. Later visibility changes just restart ticking with the
                // bitmaps already held.
                if (count < 4) {

                    try {
                        loadBitmaps();
                        getSharedPreferences("cc", MODE_PRIVATE).edit().putString("c", String.valueOf(count + 1)).apply();
                    } catch (Exception | OutOfMemoryError err) {
                        err.printStackTrace();
                        // On a failed load no tick is posted, so the wallpaper stays on its last
                        // frame until the next visibility change.
                        handler.removeMessages(0);
                        return;
                    }
                }

                // Draws at once; the handler then re-schedules itself on second boundaries.
                handler.sendEmptyMessage(0);
            } else {
                handler.removeMessages(0);
            }
        }

        public final void loadBitmaps() {
            Log.e("SET", "BITMAPS");

            Resources res = getResources();

            // getIdentifier returns 0 when no drawable of that name exists.
            int backgroundResource = res.getIdentifier("bg_black", "drawable", getPackageName());
            backgroundBitmap = BitmapFactory.decodeResource(res, backgroundResource);


            // The dial name comes from preferences, which the long-press handler rewrites to
            // clock_N.
            int backgroundClockResource = res.getIdentifier(settingsHelper.getDialName(), "drawable", getPackageName());
            Log.i("iamnf", " name  = " + settingsHelper.getDialName());

            dialBitmap = BitmapFactory.decodeResource(res, backgroundClockResource);

            Log.i("iamnf", " backgroundClock  = " + dialBitmap.getWidth());

            int hourHandResource = res.getIdentifier(settingsHelper.getHourName(), "drawable", getPackageName());
            hourHand = BitmapFactory.decodeResource(res, hourHandResource);

            int minuteHandResource = res.getIdentifier(settingsHelper.getMinuteName(), "drawable", getPackageName());
            minuteHand = BitmapFactory.decodeResource(res, minuteHandResource);

            // The second hand always uses this fixed drawable; only the dial, hour and minute
            // names are configurable.
            int secondHandResource = res.getIdentifier("flat_red_scnd", "drawable", getPackageName());
            secondHand = BitmapFactory.decodeResource(res, secondHandResource);

            int bgWidth = backgroundBitmap.getWidth();
            int bgHeight = backgroundBitmap.getHeight();

            float scale;

            // When either side is smaller than the screen, or both are larger, both branches use
            // the larger ratio so the image covers the screen. For example, 720x1280 on 1080x2340
            // gives max(1.5, 1.828) = 1.828, and 2000x3000 on the same screen gives max(0.54,
            // 0.78) = 0.78.
            if (bgWidth < screenWidth || bgHeight < screenHeight || (bgWidth > screenWidth && bgHeight > screenHeight)) {

                if (bgWidth < screenWidth && bgHeight < screenHeight) {

                    float scaleX = (float) screenWidth / bgWidth;
                    float scaleY = (float) screenHeight / bgHeight;

                    scale = Math.max(scaleX, scaleY);

                } else {
                    float scaleX = (float) screenWidth / bgWidth;
                    float scaleY = (float) screenHeight / bgHeight;
                    scale = Math.max(scaleX, scaleY);
                }

            } else if (bgWidth > screenWidth && bgHeight <= screenHeight) {
                // Reached only when the height equals the screen height, because a smaller height
                // was caught above, so this ratio is 1.
                scale = (float) screenHeight / bgHeight;

            } else if (bgHeight > screenHeight && bgWidth <= screenWidth) {
                // Likewise reached only when the width equals the screen width, giving 1.
                scale = (float) screenWidth / bgWidth;
            } else {
                scale = 1;
            }
            // Exact float comparison. Only a scale other than 1 rescales the dial and hands, so
            // the dial-size preference has no effect when the scale is exactly 1.
            if (scale != 1) {

                int size = settingsHelper.getDialSize();
                Log.i("iamnf", "bg height = " + backgroundBitmap.getHeight() + " chk dim = " + scale);
                Log.i("iamnf", "in CheckDimensions backgroundClock.getWidth()  = " + size + "  backgroundClock.getHeight() " + (int) (scale * (dialBitmap.getHeight() - size)));
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, (int) (backgroundBitmap.getWidth() * scale), (int) (backgroundBitmap.getHeight() * scale), true);
                // The dial-size preference is subtracted from each side before scaling. For
                // example, a 600 px dial with size 100 and scale 1.5 becomes (600 - 100) * 1.5 =
                // 750 px. The same subtraction applies to every hand.
                dialBitmap = Bitmap.createScaledBitmap(dialBitmap, (int) (scale * (dialBitmap.getWidth() - size)), (int) (scale * (dialBitmap.getHeight() - size)), true);
                hourHand = Bitmap.createScaledBitmap(hourHand, (int) (scale * (hourHand.getWidth() - size)), (int) (scale * (hourHand.getHeight() - size)), true);
                minuteHand = Bitmap.createScaledBitmap(minuteHand, (int) (scale * (minuteHand.getWidth() - size)), (int) (scale * (minuteHand.getHeight() - size)), true);
                secondHand = Bitmap.createScaledBitmap(secondHand, (int) (scale * (secondHand.getWidth() - size)), (int) (scale * (secondHand.getHeight() - size)), true);

            }

            // Only the width is used, so the centring below treats the dial as square.
            dialSize = dialBitmap.getWidth();

            // Activity type 1 forces the dial to the centre. Any other value uses the saved X/Y,
            // defaulting to centred.
            if (Integer.parseInt(getSharedPreferences("activity", MODE_PRIVATE).getString("type", "0")) == 1) {
                dialX = (screenWidth / 2) - (dialSize / 2);
                dialY = (screenHeight / 2) - (dialSize / 2);

                // Halving dialSize again gives the dial's midpoint, which drawClockHands uses as
                // the pivot.
                centerX = dialX + (dialSize / 2);
                centerY = dialY + (dialSize / 2);
            } else {
                dialX = (getSharedPreferences("ScreenDimPref", MODE_PRIVATE).getInt("X", (screenWidth / 2) - (dialSize / 2)));
                dialY = (getSharedPreferences("ScreenDimPref", MODE_PRIVATE).getInt("Y", (screenHeight / 2) - (dialSize / 2)));

                centerX = dialX + (dialSize / 2);
                centerY = dialY + (dialSize / 2);
            }
        }

        public final void drawFrame() {
            Context context = ClocksAnalogServiceForWallpapers.this;
            Log.i("iaminc", " " + "Draw");
            final SurfaceHolder holder = getSurfaceHolder();

            Canvas canvas = null;
            try {

                // lockCanvas can return null when the surface is not ready; the frame is then
                // skipped and nothing is posted.
                canvas = holder.lockCanvas();
                if (canvas != null) {

                    try {
                        // CLEAR mode wipes the previous frame's pixels instead of painting over
                        // them.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        drawBackground(canvas);

                        if (settingsHelper.isNeddleEnable()) {
                            drawClockHands(canvas);
                        }
                        // A texture bitmap is decoded every frame, so each tick costs a resource
                        // decode. The texture index must be inside ClockConstants.textures.
                        Bitmap textureBitmap = BitmapFactory.decodeResource(context.getResources(), ClockConstants.textures[settingsHelper.getTextureIndex()]);

                        // CLAMP stretches the texture's edge columns horizontally while REPEAT
                        // tiles it vertically. The shader fills the text glyphs drawn below.
                        BitmapShader shader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

                        // Set paint style with texture shader
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setShader(shader);
                        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._12sdp));

                        currentTime = Calendar.getInstance().getTime();
                        // The time sits 20sdp left of the dial's horizontal centre with its
                        // baseline 20sdp below the dial bottom. The date and battery are offset
                        // from this point.
                        int timeX = dialX + dialBitmap.getWidth() / 2 - context.getResources().getDimensionPixelSize(R.dimen._20sdp);
                        int timeY = dialY + dialBitmap.getHeight() + context.getResources().getDimensionPixelSize(R.dimen._20sdp);

                        if (settingsHelper.isTimeEnabled()) {
                            // hh is 12-hour with no AM/PM marker. A formatter is created in the
                            // default locale on every frame.
                            canvas.drawText(new SimpleDateFormat("hh:mm").format(currentTime), timeX, timeY, paint);
                        }
                        if (settingsHelper.isDateEnabled()) {
                            canvas.drawText(formatDayAndDate(currentTime), timeX - context.getResources().getDimensionPixelSize(R.dimen._25sdp), timeY + context.getResources().getDimensionPixelSize(R.dimen._15sdp), paint);
                        }
                        if (settingsHelper.isBatteryEnabled()) {
                            drawBattery(canvas, timeX, timeY);
                        }
                    } catch (Throwable ignored) {
                        // A failed frame is skipped; the canvas is still posted below
                    }
                }
            } finally {

                // Posting only after a successful lock keeps each lock paired with exactly one
                // unlock, even when drawing throws.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }

        /**
         * Fields are nulled after recycling so a later draw cannot touch freed pixels. A frame
         * drawn before the next loadBitmaps fails inside drawFrame's catch.
         */
        public final void recycleBitmaps() {
            if (dialBitmap != null) {

                dialBitmap.recycle();
                dialBitmap = null;
            }

            if (hourHand != null) {

                hourHand.recycle();
                hourHand = null;
            }

            if (minuteHand != null) {

                minuteHand.recycle();
                minuteHand = null;
            }

            if (secondHand != null) {

                secondHand.recycle();
                secondHand = null;
            }

            if (backgroundBitmap != null) {

                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

        }



        /**
         * Despite the name, this draws the dial bitmap, not backgroundBitmap.
         */
        public final void drawBackground(Canvas canvas) {

            Matrix bgMatrix = new Matrix();

            float offsetX = dialX;
            float offsetY = dialY;

            // Centres only when both coordinates hold -1. For example, a 1080 px wide screen and a
            // 750 px dial give (1080 - 750) / 2 = 165, using integer division before conversion to
            // float.
            if (offsetX == -1 && dialY == -1) {

                offsetX = (screenWidth - dialBitmap.getWidth()) / 2;
                offsetY = (screenHeight - dialBitmap.getHeight()) / 2;
            }

            bgMatrix.setTranslate(offsetX, offsetY);

            canvas.drawBitmap(dialBitmap, bgMatrix, paint);
            Log.i("iaminc", " " + "DrawClockBackground");
        }

        public final void drawClockHands(Canvas canvas) {

            Matrix hourMatrix, minuteMatrix, secondMatrix;
            Calendar rightNow = Calendar.getInstance();

            hourMatrix = new Matrix();

            // Calendar.HOUR runs 0 to 11, giving 30 degrees per hour plus 0.5 per minute. For
            // example, 3:40 gives 90 + 20 = 110 degrees.
            double angle = ((rightNow.get(Calendar.HOUR) * 30) + ((rightNow.get(Calendar.MINUTE) * 0.5)));

            minuteMatrix = new Matrix();

            // 6 degrees per minute; for example, minute 40 gives 240. Rotating about the bitmap's
            // own centre and then translating that centre onto centerX/centerY makes the dial
            // centre the pivot.
            minuteMatrix.postRotate(rightNow.get(Calendar.MINUTE) * 6 % 360, minuteHand.getWidth() / 2, minuteHand.getHeight() / 2);

            minuteMatrix.postTranslate(this.centerX - minuteHand.getWidth() / 2, this.centerY - minuteHand.getHeight() / 2);

            secondMatrix = new Matrix();

            secondMatrix.postRotate(rightNow.get(Calendar.SECOND) * 6 % 360, secondHand.getWidth() / 2, secondHand.getHeight() / 2);

            secondMatrix.postTranslate(this.centerX - secondHand.getWidth() / 2, this.centerY - secondHand.getHeight() / 2);

            hourMatrix.postRotate((float) angle % 360, hourHand.getWidth() / 2, hourHand.getHeight() / 2);

            hourMatrix.postTranslate(this.centerX - hourHand.getWidth() / 2, this.centerY - hourHand.getHeight() / 2);


            // Draw order puts the second hand on top and the hour hand underneath.
            canvas.drawBitmap(hourHand, hourMatrix, paint);

            canvas.drawBitmap(minuteHand, minuteMatrix, paint);
            canvas.drawBitmap(secondHand, secondMatrix, paint);
        }

        @Override
        public final void onDestroy() {


            BroadcastReceiver broadcastReceiver = receiverHolder.receiver;
            if (broadcastReceiver != null) {
                // Unregistered through the same context the registry holds, before the engine is
                // torn down.
                receiverHolder.context.unregisterReceiver(broadcastReceiver);
            }

            super.onDestroy();

            // Ticks stop before the bitmaps are recycled, so no queued frame draws freed bitmaps.
            handler.removeMessages(0);
            recycleBitmaps();
            Log.e("TAG", "DESTROY");
        }


        public final void drawBattery(Canvas canvas, int timeX, int timeY) {
            Context context = ClocksAnalogServiceForWallpapers.this;
            // Picks the icon in 20-point bands; 30 and below take the lowest icon.
            if (settingsHelper.getBatteryLevel() > 90) {

                BatBmp =
                        BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_100", "drawable", context.getPackageName()));
            } else if (settingsHelper.getBatteryLevel() > 70) {

                BatBmp = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_80", "drawable", context.getPackageName()));
            } else if (settingsHelper.getBatteryLevel() > 50) {

                BatBmp = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_60", "drawable", context.getPackageName()));
            } else if (settingsHelper.getBatteryLevel() > 30) {

                BatBmp = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_40", "drawable", context.getPackageName()));
            } else {

                BatBmp = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_20", "drawable", context.getPackageName()));
            }
            // Width and height are divided unevenly, so the icon's proportions change. For
            // example, a 96x96 icon becomes 32x48. Filtering is off.
            BatBmp = Bitmap.createScaledBitmap(BatBmp, BatBmp.getWidth() / 3, BatBmp.getHeight() / 2, false);
            Matrix matrix = new Matrix();
            // Position the icon below the time text

            matrix.setTranslate(timeX - context.getResources().getDimensionPixelSize(R.dimen._4sdp), timeY + context.getResources().getDimensionPixelSize(R.dimen._20sdp));


            // Draw the scaled and translated bitmap on the canvas
            canvas.drawBitmap(BatBmp, matrix, paint);
            // The percentage sits right of the icon and 33sdp below the time baseline, roughly
            // level with the icon.
            canvas.drawText(settingsHelper.getBatteryLevel() + "%", timeX + BatBmp.getWidth() - context.getResources().getDimensionPixelSize(R.dimen._3sdp), timeY + context.getResources().getDimensionPixelSize(R.dimen._33sdp), paint);
        }

        /**
         * Returns the CurrentTime.format result and the day-month text joined by a comma with no
         * space, for example "<result>,05 March" in an English locale.
         */
        public static String formatDayAndDate(Date currentTime) {

            String date = new SimpleDateFormat("dd MMMM").format(currentTime);

            return String.format(
                    "%s,%s",
                    CurrentTime.format(new SimpleDateFormat("EE")),
                    date
            );
        }

        @Override
        public final void onTouchEvent(MotionEvent event) {

            super.onTouchEvent(event);

            // The super call runs first, then every event also goes to the detector that drives
            // DialGestureListener.
            gestureDetector.onTouchEvent(event);
        }

        public final class DialGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public final boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public final boolean onDoubleTap(MotionEvent e) {
                return true;
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent e) {

                // The press duration is only logged; no behaviour depends on it.
                long duration = e.getEventTime() - e.getDownTime();

                Log.i("iamincs", " " + "onSingleTapUp" + " duration = " + duration);

                return true;
            }

            @Override
            public final void onLongPress(MotionEvent e) {
                if (settingsHelper.isDialChangeEnable()) {
                    long duration = e.getEventTime() - e.getDownTime();
                    int positionX = (int) e.getX();
                    int positionY = (int) e.getY();

                    // Hit test against the dial's rectangle, inclusive at the top-left and
                    // exclusive at the right and bottom edges.
                    if (positionX >= dialX && positionX < (dialX + dialBitmap.getWidth()) && positionY >= dialY && positionY < (dialY + dialBitmap.getHeight())) {

                        Log.i("iamincs", " " + "clokc clickc dial_" + dialIndex);
                        if (settingsHelper != null) {
                            // Saves the new dial name and reloads, which also redoes scaling and
                            // positioning. The change appears on the next tick because no frame is
                            // drawn here. The index then advances 1 to 6 and wraps back to 1.
                            settingsHelper.setDialName("clock_" + dialIndex);
                            recycleBitmaps();
                            loadBitmaps();
                            if (dialIndex >= 6) {
                                dialIndex = 1;
                            } else {
                                dialIndex = dialIndex + 1;
                            }
                        }
                    }
                    Log.i("iamincs", " " + "onLongPress" + " duration = " + duration);
                }
            }


            @Override
            public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.i("iamincs", "  onFilling");
                return true;
            }
        }
    }
}
