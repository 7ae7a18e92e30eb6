/*
 * Runs a live wallpaper that paints a digital clock onto the wallpaper surface, with an optional
 * date and battery readout. The engine's handler is the redraw loop. Each message 0 calls
 * drawFrame and, while the wallpaper is visible, books the next message at the next 5-second or
 * 1-minute boundary, depending on the clock style. Hiding the wallpaper, destroying the surface or
 * destroying the engine removes any pending message. drawFrame chooses a battery icon, works out
 * the shared anchor x and y from preferences, then dispatches on the style string to a layout
 * whose helpers all draw through the shared paint. onCreate and onSurfaceChanged set up the
 * helpers, screen size and paint that drawing reads.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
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
import com.google.android.gms.internal.ads.FontLoader;

import prefs.PrefsManager;

import receivers.ReceiverRegistry;

import constants.ClockConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DigitalClocksServiceWallpapers extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each engine instance keeps its own redraw loop, anchor and bitmaps.
        return new DigitalClockEngine();
    }

    public final class DigitalClockEngine extends Engine {

        public final Random random = new Random();
        public final Paint textPaint = new Paint();
        /**
         * The arguments are the light direction, ambient level, specular strength and blur radius.
         * drawRadialText applies the filter only to textPaint, so only the animated style's time
         * text gets the embossed look.
         */
        public final EmbossMaskFilter embossFilter = new EmbossMaskFilter(new float[]{1, 5.0f, 1.0f}, 0.5f, 10.0f, 7.5f);
        /**
         * Reused on every animated frame: getTextBounds fills it in, and then the gradient centre
         * and the time and date offsets are read from it.
         */
        public final Rect textBounds = new Rect();
        public final GestureDetector gestureDetector;
        /**
         * The no-argument Handler binds to the Looper of the thread that constructs the engine, so
         * drawFrame runs on that thread.
         */
        public Handler handler;
        public Bitmap batteryBitmap;
        /**
         * The anchor point every layout helper draws relative to. drawFrame recomputes it at the
         * start of each frame.
         */
        public int x, y;
        public int screenWidth;
        public int screenHeight;
        public PrefsManager prefs;
        public FontLoader fontLoader;
        public ReceiverRegistry receiverRegistry;
        public Bitmap iconBitmap;
        public Bitmap shaderBitmap;
        /**
         * Captured once per frame, so the time, date and label that the helpers draw all come from
         * the same instant.
         */
        public Date now;
        /**
         * Stays null until onSurfaceChanged creates it. Every draw path except the time text of
         * the animated style goes through this paint.
         */
        public Paint paint;

        public DigitalClockEngine() {
            // Each new engine resets the visibility counter read in onVisibilityChanged back to
            // "1".
            getSharedPreferences("cc", MODE_PRIVATE).edit().putString("c", "1").apply();
            gestureDetector = new GestureDetector(getApplicationContext(), new ClockGestureListener());
            handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    // Message 0 is the only message this handler acts on, and it is the one that
                    // removeMessages(0) cancels elsewhere.
                    if (message.what == 0) {
                        drawFrame();
                        // A hidden wallpaper draws once here and books nothing further.
                        // onVisibilityChanged restarts the loop when the wallpaper shows again.
                        if (isVisible()) {
                            long interval;
                            TimeUnit timeUnit;
                            if (prefs.getClockStyle().equals("anim")) {
                                timeUnit = TimeUnit.SECONDS;
                                interval = 5;
                            } else {
                                timeUnit = TimeUnit.MINUTES;
                                interval = 1;
                            }
                            // For example, in the animated style millis is 5000. At 3200 ms past a
                            // 5-second mark the delay is 1800 ms; in the other styles, 42 500 ms
                            // into a minute gives a 17 500 ms delay.
                            long millis = timeUnit.toMillis(interval);
                            // Schedule the next redraw at the start of the next interval
                            handler.sendEmptyMessageDelayed(0, millis - (System.currentTimeMillis() % millis));
                        }
                    }
                }
            };
        }

        /**
         * This builds a day-name, comma and "dd MMMM" label. The day name is today's, from
         * CurrentTime.format, whatever the given date.
         */
        public static String formatDateLabel(Date date) {
            // The day number is zero-padded and the month is spelled out in the default locale.
            // The comma below is appended with no space before the day number.
            String dayMonth = new SimpleDateFormat("dd MMMM").format(date);
            StringBuilder sb = new StringBuilder();
            sb.append(CurrentTime.format(new SimpleDateFormat("EE")));
            sb.append(",");
            sb.append(dayMonth);
            return sb.toString();
        }

        /**
         * Returning true from onDown keeps the detector tracking the gesture, so it can recognise
         * double taps. A double tap is consumed with no further effect.
         */
        public final class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                return true;
            }
        }

        /**
         * Draws the "no7" layout. The large hours are drawn left of x; the smaller minutes sit to
         * the right, raised by clockSize plus _15sdp. Hours and minutes are filled with the
         * texture shader. The shader is then cleared, and the day name, date, battery icon and
         * percentage are drawn in white in a column further right.
         */
        public final void drawFullLayout(Canvas canvas, Date date) {
            int clockSize = prefs.getClockSize();
            Context context = DigitalClocksServiceWallpapers.this;
            Resources resources = context.getResources();
            int textureId = ClockConstants.textures[prefs.getTextureIndex()];
            Bitmap textureBitmap = BitmapFactory.decodeResource(resources, textureId);
            // CLAMP stretches the texture's edge pixels past its width, and REPEAT tiles it
            // vertically down the glyphs.
            BitmapShader bitmapShader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
            paint.setShader(bitmapShader);
            String fontName = prefs.getFontName();
            paint.setTypeface(fontLoader.getTypeface(context, fontName));
            paint.setTextSize(clockSize + context.getResources().getDimensionPixelSize(R.dimen._45sdp));
            paint.setStyle(Paint.Style.FILL);
            // "hh" is the 12-hour hour with no AM/PM marker, so 13:05 draws "01".
            canvas.drawText(new SimpleDateFormat("hh").format(date), (float) (x - clockSize), (float) y, paint);
            String minutes = new SimpleDateFormat("mm").format(date);
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._30sdp));
            canvas.drawText(minutes, (float) (x + clockSize + context.getResources().getDimensionPixelSize(R.dimen._15sdp)), (float) ((y - clockSize) - context.getResources().getDimensionPixelSize(R.dimen._15sdp)), paint);
            // Dropping the shader here lets the following white color take effect for the date and
            // battery text.
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            String dayMonth = new SimpleDateFormat("dd MMM").format(date);
            String dayName = CurrentTime.format(new SimpleDateFormat("EE"));

            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._8sdp));
            // The day name's baseline is _5sdp above y − clockSize and the date's is _5sdp below
            // it, which puts the two lines _10sdp apart.
            canvas.drawText(dayName, (float) (x + clockSize + context.getResources().getDimensionPixelSize(R.dimen._20sdp)), (float) (y - (clockSize + context.getResources().getDimensionPixelSize(R.dimen._5sdp))), paint);
            canvas.drawText(dayMonth, (float) (x + clockSize + context.getResources().getDimensionPixelSize(R.dimen._20sdp)), (float) (y - (clockSize - context.getResources().getDimensionPixelSize(R.dimen._5sdp))), paint);
            // Integer division shrinks the icon to a third in both directions, so a 90×60 icon
            // becomes 30×20. drawFrame decodes "battery_ic" fresh just before calling this method,
            // so the shrink does not build up across frames.
            batteryBitmap = Bitmap.createScaledBitmap(batteryBitmap, batteryBitmap.getWidth() / 3, batteryBitmap.getHeight() / 3, false);
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) (x + clockSize + context.getResources().getDimensionPixelSize(R.dimen._20sdp)), (float) (y - (clockSize - context.getResources().getDimensionPixelSize(R.dimen._7sdp))));
            canvas.drawBitmap(batteryBitmap, matrix, paint);
            StringBuilder sb = new StringBuilder();
            sb.append(prefs.getBatteryLevel());
            sb.append("%");
            // The percentage is placed right of the scaled icon, _3sdp away, and its baseline is
            // _17sdp below y − clockSize.
            canvas.drawText(sb.toString(), (float) (x + clockSize + context.getResources().getDimensionPixelSize(R.dimen._20sdp) + batteryBitmap.getWidth() + context.getResources().getDimensionPixelSize(R.dimen._3sdp)), (float) (y - (clockSize - context.getResources().getDimensionPixelSize(R.dimen._17sdp))), paint);
        }

        @Override
        public void onDestroy() {
            // The registry only holds a receiver if one was registered, so unregisterReceiver is
            // called only in that case.
            BroadcastReceiver broadcastReceiver = receiverRegistry.receiver;
            Context context = receiverRegistry.context;
            if (broadcastReceiver != null) {
                context.unregisterReceiver(receiverRegistry.receiver);
            }
            super.onDestroy();
            // Removes the pending redraw so the handler never draws for a destroyed engine.
            handler.removeMessages(0);
            Log.e("TAG", "DESTROY");
        }

        /**
         * Returns a 12-hour time without an AM/PM marker; 13:05 becomes "01:05".
         */
        public static String formatTime(Date date) {
            return new SimpleDateFormat("hh:mm").format(date);
        }

        public final void drawFrame() {
            SurfaceHolder surfaceHolder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null while the surface is not ready, in which case the
                // frame is skipped. The finally block posts only a canvas that was actually
                // locked.
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {

                    Context context = DigitalClocksServiceWallpapers.this;
                    // The thresholds use a strict greater-than, so levels of 91 and up pick the
                    // 100 icon, 71–90 the 80 icon, and so on down; 30 and below take the 20 icon.
                    if (prefs.getBatteryLevel()>90) {
                        batteryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_100", "drawable", context.getPackageName()));
                    } else if (prefs.getBatteryLevel()>70) {
                        batteryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_80", "drawable", context.getPackageName()));
                    } else if (prefs.getBatteryLevel()>50) {
                        batteryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_60", "drawable", context.getPackageName()));
                    } else if (prefs.getBatteryLevel()>30) {
                        batteryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_40", "drawable", context.getPackageName()));
                    } else {
                            batteryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_20", "drawable", context.getPackageName()));
                    }

                    // The moment is read once so that every piece of the frame shows the same
                    // time.
                    now = Calendar.getInstance().getTime();

                    // CLEAR wipes the previous frame to fully transparent pixels before anything
                    // new is drawn.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // Serves as the time text size for the "no8" and default layouts and feeds
                    // several offsets. For example, if _25sdp resolves to 70 px and the clock size
                    // is 30, it is 100.
                    int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._25sdp) + prefs.getClockSize();
                    Log.i("iamins", " service  =  ConstantsAll.digiClockSize = " + prefs.getClockSize());
                    // The screen-centre values from onSurfaceChanged are what the preference
                    // getters receive. The anchor they return is then shifted by clockSize −
                    // _20sdp horizontally and clockSize + _20sdp vertically.
                    x = prefs.getEmojiLeftMargin(this.screenWidth / 2 - dimensionPixelSize);
                    y = prefs.getEmojiTopMargin(this.screenHeight / 2);
                    x += prefs.getClockSize() - context.getResources().getDimensionPixelSize(R.dimen._20sdp);
                    y += prefs.getClockSize() + context.getResources().getDimensionPixelSize(R.dimen._20sdp);
                    Log.i("iamins", " time  = " + prefs.getClockStyle());
                    if (prefs.getClockStyle().equals("no7")) {
                        // The "no7" layout swaps the level-based icon for a single "battery_ic"
                        // drawable before drawing.
                        batteryBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("battery_ic", "drawable", context.getPackageName()));
                        drawFullLayout(canvas, now);
                    } else if (prefs.getClockStyle().equals("no8")) {
                        // Hours and minutes are drawn first; the optional date line and battery
                        // sit below them. The texture shader set in drawSplitHourMinute stays on
                        // the paint, so those extra parts are textured too.
                        drawSplitHourMinute(canvas, now, dimensionPixelSize);
                        if (prefs.isDateEnabled()) {
                            drawDateAbove(canvas, now, dimensionPixelSize);
                        }
                        if (prefs.isBatteryEnabled()) {
                            // The battery goes one text size plus a third below y, slightly right
                            // of x.
                            drawBattery(canvas, (int) (x + context.getResources().getDimension(R.dimen._12sdp)), dimensionPixelSize + (y + (dimensionPixelSize / 3)));

                        }

                    } else if (prefs.getClockStyle().equals("anim")) {
                        // Ignores the x and y anchor and centres everything on the canvas.
                        drawRadialText(canvas, now);
                    } else {
                        if (prefs.getClockStyle().equals("emoji") || prefs.getClockStyle().equals("love") || prefs.getClockStyle().equals("simpleemoji")) {
                            // Turns the stored emoji resource id into its entry name, then looks
                            // up a drawable with that name in this package.
                            iconBitmap = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier(context.getResources().getResourceEntryName(prefs.getEmojiResId()), "drawable", context.getPackageName()));
                            shaderBitmap = BitmapFactory.decodeResource(context.getResources(), ClockConstants.textures[prefs.getTextureIndex()]);
                            // The shader stays on the paint through drawIcon, and the date,
                            // battery and time text that follow are drawn with it too.
                            paint.setShader(new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT));
                            drawIcon(canvas);
                            Log.i("iamins", " time  = " + formatTime(now));
                            if (prefs.isDateEnabled()) {
                                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                                paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._12sdp));
                                paint.setTypeface(null);
                                String dateLabel = formatDateLabel(now);
                                // iconBitmap has already been rescaled to _100sdp square by
                                // drawIcon, so these offsets use the scaled size.
                                float width = (float) (x + (iconBitmap.getWidth() / 2) - (dimensionPixelSize / 2));
                                canvas.drawText(dateLabel, width, (float) (y + iconBitmap.getHeight() + context.getResources().getDimension(R.dimen._12sdp)), paint);
                            }
                            if (prefs.isBatteryEnabled()) {
                                // The 12 and 8 below are raw pixel offsets, not density-scaled
                                // dimensions.
                                int batteryX = x + (iconBitmap.getWidth() / 2) - 12;
                                int height = (y + iconBitmap.getHeight()) + ((int) context.getResources().getDimension(R.dimen._12sdp));
                                drawBattery(canvas, batteryX, height);

                            }
                            if (prefs.isTimeEnabled()) {
                                canvas.drawText(formatTime(now), (float) ((x + (iconBitmap.getWidth() / 2)) - 8), (float) (y + iconBitmap.getHeight() + context.getResources().getDimension(R.dimen._1sdp)), paint);
                            }
                        } else {
                            // In the default layout the "hh:mm" time has its baseline at the
                            // anchor, and the date and battery hang below it.
                            drawTimeLine(canvas, now, dimensionPixelSize);
                            Log.i("iamins", " time  = " + formatTime(now));
                            if (prefs.isDateEnabled()) {
                                drawDateBelow(canvas, now, dimensionPixelSize);
                            }
                            if (prefs.isBatteryEnabled()) {
                                // With a text size of 100, the battery's top is y + 43 and its
                                // left is x + 50; the date from drawDateBelow has its baseline at
                                // y + 43 and starts at x + 40.
                                drawBattery(canvas, x + (dimensionPixelSize / 2), y + (dimensionPixelSize / 3) + 10);
                            }
                        }

                    }
                }
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }


        }

        /**
         * Draws the "anim" style: the "hh:mm" time centred on the canvas, filled with a radial
         * gradient of five random hues. The gradient is rebuilt on every call, and the handler
         * redraws this style every 5 seconds, so the colours change at that rate. The optional
         * date and battery go below the time through the shared paint.
         */
        public final void drawRadialText(Canvas canvas, Date date) {
            Context context = DigitalClocksServiceWallpapers.this;
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen._60sdp);
            textPaint.setStyle(Paint.Style.FILL);
            // Red only shows where the gradient shader leaves it, because the shader overrides
            // the color.
            textPaint.setColor(Color.RED);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize((float) dimensionPixelSize);
            // With CENTER alignment the x passed to drawText is the middle of the text, not its
            // left edge.
            textPaint.setTextAlign(Paint.Align.CENTER);
            String fontName = this.prefs.getFontName();
            textPaint.setTypeface(fontLoader.getTypeface(context, fontName));
            textPaint.setMaskFilter(embossFilter);
            String time = formatTime(date);
            Log.i("iamint", " time  = " + time);
            textPaint.getTextBounds(time, 0, time.length(), textBounds);
            // A random centre inside the text bounds (the bottom is 0 for digits that sit on the
            // baseline, e.g. "11:47") and a radius of at least 1, as RadialGradient requires.
            textPaint.setShader(new RadialGradient((float) random.nextInt(textBounds.right), (float) random.nextInt(textBounds.bottom + 1), (float) (random.nextInt(textBounds.right) + 1), new int[]{randomColor(), randomColor(), randomColor(), randomColor(), randomColor()}, null, Shader.TileMode.MIRROR));
            float centerX = (float) (canvas.getWidth() / 2);
            float centerY = (float) (canvas.getHeight() / 2);
            // The baseline sits half the text height below the canvas centre, which roughly
            // centres the glyphs vertically. For example, a 2340 px canvas with bounds 120 px tall
            // gives a baseline at 1230.
            canvas.drawText(time, centerX, (float) (Math.abs(textBounds.height()) / 2 + centerY), textPaint);
            if (prefs.isDateEnabled()) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._12sdp));
                paint.setTypeface(null);
                String dateLabel = formatDateLabel(date);
                // The shared paint keeps its default left alignment, so the date starts half the
                // time's text size left of the centre.
                float dateX = (float) (canvas.getWidth() / 2 - (dimensionPixelSize / 2));
                int canvasCenterY = canvas.getHeight() / 2;
                int timeBottom = canvasCenterY + Math.abs(textBounds.height()) / 2;
                float dateY = (float) (timeBottom - 10);
                canvas.drawText(dateLabel, dateX, dateY + ((float) (dimensionPixelSize / 3)), paint);
            }
            if (prefs.isBatteryEnabled()) {
                // The battery's top is a quarter of the text size below the bottom of the time
                // text.
                int batteryX = canvas.getWidth() / 2 - (dimensionPixelSize / 2);
                int canvasCenterY = canvas.getHeight() / 2;
                drawBattery(canvas, batteryX, canvasCenterY + Math.abs(textBounds.height()) / 2 + (dimensionPixelSize / 4));
            }
        }

        /**
         * Scales the icon to a third of its width and half its height, so 90×60 becomes 30×30. It
         * replaces the field itself, which works because drawFrame decodes a fresh icon at the
         * start of each frame and each layout calls this at most once per frame.
         */
        public final void drawBattery(Canvas canvas, int left, int top) {
            batteryBitmap = Bitmap.createScaledBitmap(batteryBitmap, batteryBitmap.getWidth() / 3, batteryBitmap.getHeight() / 2, false);
            Matrix matrix = new Matrix();
            Context context = DigitalClocksServiceWallpapers.this;
            // The icon is pushed down _4sdp from the given top.
            matrix.setTranslate((float) left, (float) (top + context.getResources().getDimensionPixelSize(R.dimen._4sdp)));
            canvas.drawBitmap(batteryBitmap, matrix, paint);
            StringBuilder sb = new StringBuilder();
            sb.append(prefs.getBatteryLevel());
            sb.append("%");
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._12sdp));
            // The percentage starts _2sdp right of the scaled icon, with its baseline _18sdp below
            // the given top.
            canvas.drawText(sb.toString(), (float) (left + batteryBitmap.getWidth() + context.getResources().getDimensionPixelSize(R.dimen._2sdp)), (float) (top + context.getResources().getDimensionPixelSize(R.dimen._18sdp)), paint);

        }

        /**
         * Draws the date label under the single-line time. With a text size of 100 its baseline is
         * at (x + 40, y + 43).
         */
        public final void drawDateBelow(Canvas canvas, Date date, int textSize) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTextSize(DigitalClocksServiceWallpapers.this.getResources().getDimensionPixelSize(R.dimen._12sdp));
            // A null typeface returns the paint to the default font, so the date does not use the
            // clock font set for the time.
            paint.setTypeface(null);
            String dateLabel = formatDateLabel(date);
            canvas.drawText(dateLabel, (float) (x + (textSize / 2) - 10), (float) (y + (textSize / 3) + 10), paint);
        }

        public final void drawDateAbove(Canvas canvas, Date date, int textSize) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTextSize(DigitalClocksServiceWallpapers.this.getResources().getDimensionPixelSize(R.dimen._12sdp));
            paint.setTypeface(null);
            String dateLabel = formatDateLabel(date);
            // The date sits below the two stacked rows, at y + textSize plus a third of textSize.
            canvas.drawText(dateLabel, (float) x, (float) (y + textSize + (textSize / 3)), paint);
        }

        /**
         * Scales the emoji to _100sdp square and draws it with its top-left 10 px right of the
         * anchor. The field is replaced with the scaled copy, and later offsets in drawFrame rely
         * on that size.
         */
        public final void drawIcon(Canvas canvas) {
            Context context = DigitalClocksServiceWallpapers.this;
            iconBitmap = Bitmap.createScaledBitmap(iconBitmap, context.getResources().getDimensionPixelSize(R.dimen._100sdp), context.getResources().getDimensionPixelSize(R.dimen._100sdp), false);
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) (x + 10), (float) y);
            canvas.drawBitmap(iconBitmap, matrix, paint);
        }

        /**
         * Sets the texture shader, the chosen font and the given text size on the shared paint,
         * then draws "hh:mm" with its baseline at the anchor. These settings stay on the paint for
         * whatever draws after it in the same frame.
         */
        public final void drawTimeLine(Canvas canvas, Date date, int textSize) {
            Context context = DigitalClocksServiceWallpapers.this;
            Resources resources = context.getResources();
            int textureId = ClockConstants.textures[prefs.getTextureIndex()];
            Bitmap textureBitmap = BitmapFactory.decodeResource(resources, textureId);
            BitmapShader bitmapShader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
            paint.setShader(bitmapShader);
            String fontName = this.prefs.getFontName();
            paint.setTypeface(fontLoader.getTypeface(context, fontName));
            paint.setTextSize((float) textSize);
            paint.setStyle(Paint.Style.FILL);
            String time = formatTime(date);
            Log.i("aimnnfgd", "service x= " + x);
            StringBuilder sb = new StringBuilder();
            sb.append("service y= ");
            sb.append(y);
            Log.i("aimnnfgd", sb.toString());
            canvas.drawText(time, (float) x, (float) y, paint);
        }

        /**
         * Prepares the paint the same way as drawTimeLine, but draws the hour and minute as two
         * rows instead of one "hh:mm" string.
         */
        public final void drawSplitHourMinute(Canvas canvas, Date date, int textSize) {
            Context context = DigitalClocksServiceWallpapers.this;
            Resources resources = context.getResources();
            int textureId = ClockConstants.textures[prefs.getTextureIndex()];
            Bitmap textureBitmap = BitmapFactory.decodeResource(resources, textureId);
            BitmapShader bitmapShader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
            paint.setShader(bitmapShader);
            String fontName = this.prefs.getFontName();
            paint.setTypeface(fontLoader.getTypeface(context, fontName));
            paint.setTextSize((float) textSize);
            paint.setStyle(Paint.Style.FILL);
            SimpleDateFormat hourFormat = new SimpleDateFormat("hh");
            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
            String hours = hourFormat.format(date);
            String minutes = minuteFormat.format(date);
            // Hours and minutes are drawn stacked: minutes go one text size lower, at y + textSize.
            canvas.drawText(hours, (float) x + context.getResources().getDimension(R.dimen._12sdp), (float) y, paint);
            canvas.drawText(minutes, (float) x + context.getResources().getDimension(R.dimen._12sdp), (float) (y + textSize), paint);
        }

        public final int randomColor() {
            // nextInt(361) yields 0 to 360 inclusive; 0 and 360 both give red.
            float hue = (float) random.nextInt(361);
            float[] hsv = {hue, 1.0f, 1.0f};
            // Full saturation, full value and alpha 255 give an opaque, fully saturated colour.
            return Color.HSVToColor(255, hsv);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Context context = DigitalClocksServiceWallpapers.this;
            // The redraw handler and every draw path read prefs, fontLoader and receiverRegistry,
            // so they have to exist before the first redraw message.
            this.prefs = new PrefsManager(context.getApplicationContext());
            this.fontLoader = new FontLoader();
            this.receiverRegistry = new ReceiverRegistry(context, prefs);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            Log.e("iamins", "SURFACE CHANGE");
            Context context = DigitalClocksServiceWallpapers.this;
            SharedPreferences sharedPreferences = context.getSharedPreferences("ScreenDimPref", MODE_PRIVATE);
            // apply() updates the in-memory preferences at once, so the reads below already see
            // the new width and height. A missing value falls back to 1.
            sharedPreferences.edit().putInt("SCREEN_WIDTH", width).putInt("SCREEN_HEIGHT", height).apply();
            screenWidth = sharedPreferences.getInt("SCREEN_WIDTH", 1);
            screenHeight = context.getSharedPreferences("ScreenDimPref", MODE_PRIVATE).getInt("SCREEN_HEIGHT", 1);
            // A fresh paint drops the shader, typeface and size left over from earlier frames.
            paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            // Catching Exception and OutOfMemoryError keeps a failed first draw from taking down
            // the wallpaper service.
            try {
                drawFrame();
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            Log.e("TAG", "SURFACE CREATE");
            super.onSurfaceCreated(surfaceHolder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            handler.removeMessages(0);
            Log.e("TAG", "SURFACE DESTROY");
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            // Both the base engine and the gesture detector receive each touch event.
            gestureDetector.onTouchEvent(motionEvent);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Context context = DigitalClocksServiceWallpapers.this;
            // The counter stored as a string starts at "1" from the constructor. It goes up by one
            // on each visible event until it reaches 4, and stays there.
            int count = Integer.parseInt(context.getSharedPreferences("cc", MODE_PRIVATE).getString("c", "1"));
            StringBuilder sb = new StringBuilder();
            sb.append("onVisibilityChanged = ");
            sb.append(String.valueOf(count));
            sb.append("  chk = ");
            sb.append(visible);
            Log.e("iamins", sb.toString());
            if (!visible) {
                // Hiding removes the pending redraw, which ends the loop until the wallpaper is
                // visible again.
                handler.removeMessages(0);
            } else {
                if (count < 4) {
                    try {
                        context.getSharedPreferences("cc", MODE_PRIVATE).edit().putString("c", String.valueOf(count + 1)).apply();
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        handler.removeMessages(0);
                        // If saving the counter fails, the method returns without restarting the
                        // redraw loop.
                        return;
                    }
                }
                // Draws at once; handleMessage then books the following redraws for as long as the
                // wallpaper stays visible.
                handler.sendEmptyMessage(0);
            }
        }
    }
}
