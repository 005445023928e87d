/*
 * A SurfaceView that draws one line of text and scrolls it sideways on a background thread. Styled
 * attributes choose colour, size, direction, alignment, pause behaviour and a timing value;
 * applyText measures the text and sets the start offset, and startScroll launches a ScrollThread.
 * Each frame moves offsetX by step, wraps it when the text leaves the content area, draws the text
 * and sleeps. When a pass ends and the paused flag is false, the thread posts SCROLL_MESSAGE to
 * the handler, which stops scrolling and calls the listener. offsetX, step, initialDelay and the
 * running flag are read and written by both the UI thread and the scroll thread.
 */
package com.branorio.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.log2.Log2;
import app.strings.codec.base64.Base64Decryptor;

public class MarqueeTextView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Starts true in the constructor; the first frame actually drawn clears it and holds still for
     * 3000 ms.
     */
    public boolean initialDelay;

    private String text;
    private int textColor = Color.RED;
    private float textSize = 100.0f;
    private int textWidth = 0;
    private int textHeight = 0;
    /**
     * X position, in pixels, of the text's left edge; the scroll thread changes it every frame.
     */
    public int offsetX = 0;
    /**
     * 0 starts the text at the left content edge; any other value starts it at the right content
     * edge.
     */
    private int alignment;
    public Context context;
    /**
     * 0 scrolls leftwards by lowering offsetX; any other value scrolls rightwards.
     */
    private int direction;

    private TextPaint textPaint;
    private SurfaceHolder surfaceHolder;
    private ScrollThread scrollThread;
    public OnMarqueeListener listener;
    public static final int SCROLL_MESSAGE = 100;
    /**
     * Pixels moved per frame; it also sets the frame delay through the average character width.
     */
    public int step = 2;
    /**
     * Read from the styled attributes with default 20; used only as the numerator of the
     * frame-delay formula.
     */
    private int loopGap;
    /**
     * When true, reaching the end of a pass posts no finish message, so the text keeps looping.
     */
    private boolean paused;
    private int gapPx = dpToPx(getContext(), 10);

    /**
     * Static accessors through which ScrollThread reads this view's fields.
     */
    public static String getText(MarqueeTextView m) {
        return m.text;
    }

    public static int getGap(MarqueeTextView m) {
        return m.loopGap;
    }

    public static TextPaint getPaint(MarqueeTextView m) {
        return m.textPaint;
    }

    public static int getDirection(MarqueeTextView m) {
        return m.direction;
    }

    public static boolean isPaused(MarqueeTextView m) {
        return m.paused;
    }

    public static int getTextWidth(MarqueeTextView m) {
        return m.textWidth;
    }

    public static int getTextHeight(MarqueeTextView m) {
        return m.textHeight;
    }
    private int shadowColor = Color.BLACK;

    /**
     * Created with no explicit looper, so it runs on the looper of the thread that builds the
     * view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != MarqueeTextView.SCROLL_MESSAGE) {
                return;
            }
            // Stopping here makes the scroll thread leave its loop after the current frame.
            MarqueeTextView.this.stopScroll();
            if (MarqueeTextView.this.listener != null) {
                MarqueeTextView.this.listener.onScrollFinished();
            }
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void startScrollAfterDelay(int delay) {
        // Does nothing while a scroll thread is running, so a second thread is never queued.
        if (this.scrollThread != null && this.scrollThread.running) {
            return;
        }
        try {
            // Posts startScroll to the view's message queue to run after delay milliseconds.
            postDelayed(this::startScroll, delay);
        } catch (Exception e) {
            Log2.alert(StringDecoder.decode(new byte[]{}, 45) + e.toString());
        }
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initialDelay = true;
        this.context = context;
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Read by position in this array: 0 direction, 1 paused, 2 loop gap, 3 alignment, 4 text
        // size, 5 text colour.
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.zz7, R.attr.e4p, R.attr.wiv, R.attr.l2o, R.attr.tyi, R.attr.bp4}, defStyle, 0);
        this.textColor = array.getColor(5, Color.RED);
        // This default of 48 replaces the field initializer of 100 whenever the view is built
        // through this constructor.
        this.textSize = array.getDimension(4, 48.0f);
        this.paused = array.getBoolean(1, false);
        this.alignment = array.getInt(3, 0);
        this.direction = array.getInt(0, 0);
        this.loopGap = array.getInt(2, 20);
        // Recycled only after all six values are read.
        array.recycle();
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
        this.textPaint = new TextPaint();
        this.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        // Drawing on top with a translucent format lets the cleared background show what lies
        // behind the view.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    public void resetOffset() {
        // Uses the view's own width; for width 1080 and 20 px padding on each side, a non-zero
        // alignment gives offsetX 1040.
        int w = (getWidth() - getPaddingLeft()) - getPaddingRight();
        this.offsetX = this.alignment == 0 ? 0 : w;
    }

    public void startScroll() {
        // Only one scroll thread runs at a time.
        if (this.scrollThread != null && this.scrollThread.running) {
            return;
        }
        this.scrollThread = new ScrollThread(this.surfaceHolder);
        this.scrollThread.start();
    }

    public void stopScroll() {
        if (this.scrollThread != null) {
            // Clearing running ends the loop after the current frame, and interrupt cuts short any
            // sleep in progress.
            this.scrollThread.running = false;
            this.scrollThread.interrupt();
        }
        // Clearing the field lets the next startScroll create a fresh thread.
        this.scrollThread = null;
    }

    public void restartScroll(int delay) {
        stopScroll();
        startScrollAfterDelay(delay);
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the previous text keeps scrolling.
        if (!TextUtils.isEmpty(text)) {
            applyText(text);
        }
    }

    public void applyText(String text2) {
        this.text = text2;
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setStrokeWidth(0.5f);
        this.textPaint.setFakeBoldText(true);
        // Width and height are cached here and used every frame; textHeight is the font's bottom
        // metric truncated to int.
        this.textWidth = (int) this.textPaint.measureText(this.text);
        this.textHeight = (int) this.textPaint.getFontMetrics().bottom;
        // Unlike resetOffset, the start offset is based on the full display width, not the view's
        // width.
        int width = ((WindowManager) this.context.getSystemService(Base64Decryptor.decrypt(new byte[]{}, 79))).getDefaultDisplay().getWidth();
        this.offsetX = this.alignment == 0 ? 0 : width - getPaddingLeft() - getPaddingRight();
    }

    public void setOnMargueeListener(OnMarqueeListener onMarqueeListener) {
        this.listener = onMarqueeListener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only an existing thread is flagged to run; no new thread is started here.
        if (this.scrollThread != null) {
            this.scrollThread.running = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop without an interrupt, so a thread asleep in drawFrame ends after it
        // wakes.
        if (this.scrollThread != null) {
            this.scrollThread.running = false;
        }
        this.scrollThread = null;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel; density 2.75 and 10 dp give 27.5 + 0.5, which truncates to
        // 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public class ScrollThread extends Thread {
        public boolean running;
        /**
         * The holder captured at start is used for every frame, even if surfaceCreated later
         * supplies another.
         */
        private SurfaceHolder holder;

        public ScrollThread(SurfaceHolder holder) {
            this.holder = holder;
            this.running = true;
        }

        @Override
        public void run() {
            while (this.running) {
                drawFrame();
            }
        }

        public void drawFrame() {
            try {
                SurfaceHolder surfaceHolder = this.holder;
                synchronized(surfaceHolder) {
                    // With no text, each loop turn sleeps one second and draws nothing.
                    if (TextUtils.isEmpty(MarqueeTextView.getText(MarqueeTextView.this))) {
                        Thread.sleep(1000);
                        return;
                    }
                    // The offset still advances even when no canvas is available.
                    Canvas canvas = this.holder.lockCanvas();
                    int w = MarqueeTextView.this.getPaddingLeft();
                    int h = MarqueeTextView.this.getPaddingTop();
                    int ww = MarqueeTextView.this.getPaddingRight();
                    int hw = MarqueeTextView.this.getPaddingBottom();
                    int lw = MarqueeTextView.this.getWidth() - w;
                    int lh = MarqueeTextView.this.getHeight() - h;
                    // rw is the content width and clh the vertical centre; width 1080, height 200
                    // and padding 20/10/20/10 give rw 1040 and clh 100.
                    int rw = lw - ww;
                    int rh = lh - hw;
                    int clh = h + (rh / 2);
                    if (MarqueeTextView.getDirection(MarqueeTextView.this) == 0) {
                        // The text wraps once it is fully past the left edge; with textWidth 300
                        // and step 2, a pass from 1040 takes 670 frames.
                        if (MarqueeTextView.this.offsetX <= (-MarqueeTextView.getTextWidth(MarqueeTextView.this))) {
                            if (!MarqueeTextView.isPaused(MarqueeTextView.this)) {
                                MarqueeTextView.this.handler.sendEmptyMessage(MarqueeTextView.SCROLL_MESSAGE);
                            }
                            MarqueeTextView.this.offsetX = rw;
                        } else {
                            MarqueeTextView marqueeTextView = MarqueeTextView.this;
                            marqueeTextView.offsetX -= MarqueeTextView.this.step;
                        }
                    } else if (MarqueeTextView.this.offsetX >= rw) {
                        if (!MarqueeTextView.isPaused(MarqueeTextView.this)) {
                            MarqueeTextView.this.handler.sendEmptyMessage(MarqueeTextView.SCROLL_MESSAGE);
                        }
                        MarqueeTextView.this.offsetX = -MarqueeTextView.getTextWidth(MarqueeTextView.this);
                    } else {
                        MarqueeTextView marqueeTextView2 = MarqueeTextView.this;
                        marqueeTextView2.offsetX += MarqueeTextView.this.step;
                    }
                    if (canvas != null) {
                        // Clearing to transparent removes the previous frame before the text is
                        // redrawn.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // The baseline is the vertical centre plus half of textHeight after
                        // passing it through dpToPx.
                        canvas.drawText(MarqueeTextView.getText(MarqueeTextView.this), (float) MarqueeTextView.this.offsetX, clh + MarqueeTextView.dpToPx(MarqueeTextView.this.getContext(), MarqueeTextView.getTextHeight(MarqueeTextView.this)) / 2, MarqueeTextView.getPaint(MarqueeTextView.this));
                        this.holder.unlockCanvasAndPost(canvas);
                        if (MarqueeTextView.this.initialDelay) {
                            MarqueeTextView.this.initialDelay = false;
                            Thread.sleep(3000);
                        }
                    }
                    // frame delay derived from the average character width and the scroll step
                    int l = MarqueeTextView.getTextWidth(MarqueeTextView.this) / MarqueeTextView.getText(MarqueeTextView.this).trim().length();
                    // With textWidth 300 over 10 non-blank-trimmed characters, l is 30; with step
                    // 2, st is 15, and gap 20 gives 20 / 15 = 1 ms.
                    int st = l / MarqueeTextView.this.step;
                    long sl = (long) (MarqueeTextView.getGap(MarqueeTextView.this) / st);
                    // A quotient of 0, such as gap 20 over st 25, is raised to a 1 ms minimum.
                    if (MarqueeTextView.getGap(MarqueeTextView.this) / st == 0) {
                        sl = 1;
                    }
                    // The sleep happens while the holder's lock is still held.
                    Thread.sleep(sl);
                }
            } catch (Exception e) {
                // Exceptions, including an interrupted sleep, are printed, and the loop runs again
                // while running is still true.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on the handler's thread each time a pass finishes and the view is not in paused mode.
     */
    public interface OnMarqueeListener {
        void onScrollFinished();
    }
}
