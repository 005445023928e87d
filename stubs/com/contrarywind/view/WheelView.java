// Stand-in for Android-PickerView's wheelview WheelView (com.contrarywind): a vertical wheel of items; dragging picks one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import app.ui.wheel.WheelFlingListener;
import app.ui.wheel.task.ItemSelectedRunnable;

public class WheelView extends View {
    public OnItemSelectedListener oOoOOooO;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean isOptions;
    private int visibleCount = 5;
    private float lineSpacing = 1.6f, downY, offset;
    private final Paint center = new Paint(Paint.ANTI_ALIAS_FLAG), outer = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The fling's scheduler and its running scroll (the project's WheelFlingListener starts it). */
    public final ScheduledExecutorService oo00oo0O = Executors.newSingleThreadScheduledExecutor();
    public volatile ScheduledFuture<?> ooOoOO0O;
    private final GestureDetector flingDetector;

    public WheelView(Context context) {
        super(context);
        flingDetector = new GestureDetector(context, new WheelFlingListener(this));
        center.setTextAlign(Paint.Align.CENTER);
        outer.setTextAlign(Paint.Align.CENTER);
        center.setColor(0xff2a2a2a);
        outer.setColor(0xffa8a8a8);
        setTextSize(18);
    }

    public void setTextSize(float sp) {
        float px = sp * getResources().getDisplayMetrics().scaledDensity;
        center.setTextSize(px);
        outer.setTextSize(px);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) lineSpacing = multiplier;
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) visibleCount = count;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = adapter == null ? item : Math.max(0, Math.min(item, adapter.getItemsCount() - 1));
        invalidate();
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        oOoOOooO = listener;
    }

    private float itemHeight() {
        return center.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (itemHeight() * visibleCount), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        float h = itemHeight(), mid = getHeight() / 2f;
        for (int i = -visibleCount / 2 - 1; i <= visibleCount / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) continue;
            float y = mid + i * h + offset + center.getTextSize() / 3;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, i == 0 ? center : outer);
        }
    }

    /** Stops a running fling. */
    public void o00o0Oo() {
        if (ooOoOO0O != null) {
            ooOoOO0O.cancel(true);
            ooOoOO0O = null;
        }
    }

    /** Moves the wheel by dy pixels, passing to the next item at each item's height. */
    public void flingBy(float dy) {
        float h = itemHeight();
        offset += dy;
        while (offset >= h && currentItem > 0) {
            currentItem--;
            offset -= h;
        }
        while (offset <= -h && adapter != null && currentItem < adapter.getItemsCount() - 1) {
            currentItem++;
            offset += h;
        }
        invalidate();
    }

    /** Ends a move on the nearest item and reports it. */
    public void settle() {
        int moved = Math.round(-offset / itemHeight());
        offset = 0;
        setCurrentItem(currentItem + moved);
        if (oOoOOooO != null) post(new ItemSelectedRunnable(this));
    }

    /** Dragging moves the wheel; on release it settles on the nearest item and reports it, or a fling carries it on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = flingDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                o00o0Oo();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (flung) return true;
                if (event.getY() == downY) {
                    offset = 0;
                    setCurrentItem(currentItem + (int) Math.floor((event.getY() - getHeight() / 2f) / itemHeight() + 0.5f));
                    if (oOoOOooO != null) post(new ItemSelectedRunnable(this));
                } else {
                    offset = event.getY() - downY;
                    settle();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
