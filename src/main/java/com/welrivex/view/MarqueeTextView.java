/*
 * Draws one text entry at a time with its own Paint and slides it left, one step per Handler
 * message, until the text has fully left the view; then the next list entry starts and the list
 * wraps back to the first entry after the last one. Entries are appended, replaced in place by
 * name, or removed by name or text. An optional callback can rewrite or drop each entry before it
 * shows, and can swap the whole list at the end of each pass. The fields displayList,
 * currentIndex, currentEntity and currentPosition are shared by every path. Later entries start at
 * scrollWidth, so a width must be recorded first through measureLayout, setScrollWidth or
 * setStartPosition.
 */
package com.welrivex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldedex.weather.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.mapper.model.message.timed.TimedMessage;

/**
 * 跑马灯效果。
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * adjustEntry gets the entry about to show and its index, and returning null or a textless
     * entry drops it from the list. filterEntries runs at the end of each pass, and a null result
     * stops cycling.
     */
    public interface DisplayCallback {
        TimedMessage adjustEntry(TimedMessage entry, int index);

        List<TimedMessage> filterEntries(List<TimedMessage> entries);
    }

    /**
     * Text is drawn with this Paint, so its color and size come from the styled attributes read in
     * readAttributes, not from the TextView's own text settings.
     */
    private Paint paint;
    /** 滚动消息handler*/
    private Handler scrollHandler;
    /**
     * While both flags are true, the next entry to start begins at the left padding instead of the
     * right edge, and then both flags are cleared. Only resetLayout sets them back to true.
     */
    public boolean layoutPending = true;
    public boolean layoutReset = true;
    /** scroll speed*/
    private int speed = 3;

    /** scoll width*/
    private int scrollWidth;
    /**
     * When set, the view is GONE at construction and whenever the list turns out empty, and
     * VISIBLE again when showFirst finds entries.
     */
    private boolean hideWhenEmpty;
    private int textColor;
    /**
     * applyFilter can replace this reference with the list the callback returns, so a list
     * obtained earlier from getDisplayList may no longer be the one in use.
     */
    private List<TimedMessage> displayList = new ArrayList<TimedMessage>();
    private int currentIndex = 0;
    private int textSize;

    /**
     * startScrolling removes any queued copy of this message before queuing a new one.
     */
    private static final int MSG_SCROLL = 0x0001;

    /** next text x position*/
    private float currentPosition;

    private int textY;
    /**
     * Set in startScrolling from the measured text. Once currentPosition drops below its negative,
     * the text is wholly off the left edge.
     */
    private float textWidth;
    private boolean running = false;
    /**
     * Taken only around the iteration in removeMatching.
     */
    private final Object lock = new Object();
    private TimedMessage currentEntity;
    private boolean measureOnSize;
    /**
     * While true, no new frames are queued, and running is cleared instead.
     */
    private boolean detached;
    private DisplayCallback callback;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The handler is bound to the looper of the thread that builds the view. Each frame moves
        // the text left by speed pixels and queues the next frame 5 ms later, so speed 3 nominally
        // gives about 600 px per second.
        scrollHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_SCROLL) {
                    // 当坐标已经没有文字的时候[ScrollWidth-text:结束];(坐标:左右循环)
                    if (currentPosition < (-textWidth)) {
                        showNext();
                    } else {
                        // 继续:text前进
                        currentPosition -= getSpeed();
                        scheduleFrame(5);
                    }
                }
                return true;
            }
        });

        readAttributes(attrs);
    }

    @SuppressLint("ResourceAsColor")
    private void readAttributes(AttributeSet attrs) {
        // The TypedArray getters below read by position in this array: 0 is hideWhenEmpty, 1 is
        // measureOnSize, 2 is the text color and 3 is the text size in pixels, which defaults to
        // 40.
        int[] attrsArray = new int[]{R.attr.osu, R.attr.q0v, R.attr.atq, R.attr.ywa};
        TypedArray ta = getContext().obtainStyledAttributes(attrs, attrsArray);
        measureOnSize = ta.getBoolean(1, false);
        hideWhenEmpty = ta.getBoolean(0, false);
        textColor = ta.getColor(2, getContext().getResources().getColor(R.color.white));
        textSize = ta.getDimensionPixelSize(3, 40);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        if (hideWhenEmpty){
            setVisibility(GONE);
        }
        // The TypedArray must not be read after it is recycled.
        ta.recycle();
    }

    /**
     * 设置文本速度值
     *
     * @param speed speed
     */
    private void setSpeedValue(int speed) {
        this.speed = speed;
    }

    /**
     * True while the list has items, whether or not anything is scrolling.
     */
    public boolean hasEntries() {
        return getDisplaySize() > 0;
    }

    @Override
    public void onAttachedToWindow() {
        detached = false;
        // Scrolling is not resumed here. Frames restart only through refresh, addEntry while not
        // running, or another path that reaches startScrolling.
        if (!hasShowEntity()) {
            running = false;
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        detached = true;
        running = false;
        // Dropping the queued frame stops the text from moving while the view is detached.
        final Handler scrollHandler = this.scrollHandler;
        if (scrollHandler.hasMessages(MSG_SCROLL)) {
            scrollHandler.removeMessages(MSG_SCROLL);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasShowEntity()) {
            // baseline y
            textY = baselineOffset();
            // The entry is drawn at the scroll position on top of whatever the TextView itself
            // drew.
            canvas.drawText(currentEntity.toString(), currentPosition, textY, paint);
            // running becomes true only after a real draw with a frame queued. addEntry relies on
            // this to decide whether a restart is needed.
            running = scrollHandler.hasMessages(MSG_SCROLL);
        }
    }

    private boolean hasShowEntity() {
        return currentEntity != null && currentEntity.hasText();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // When enabled, each size change resets the start position, the scroll width and the
        // baseline.
        if (measureOnSize) {
            measureLayout();
        }
    }

    /**
     * Invalidates so that onDraw paints the new position, then queues the next frame after i ms.
     */
    private void scheduleFrame(int i) {
        invalidate();
        if (!detached && scrollHandler != null) {
            scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, i);
        } else {
            running = false;
        }
    }

    public boolean addText(String text) {
        final TimedMessage entry = new TimedMessage(text);
        return addEntry(entry);
    }

    /**
     * Rejects null or textless entries and otherwise always returns true, because addOrReplace
     * returns true for both a replace and an append. Playback restarts from the first entry only
     * when running is false.
     */
    public boolean addEntry(TimedMessage entry) {
        if (entry == null || !entry.hasText()) {
            return false;
        }

        if (displayList == null) {
            displayList = new ArrayList<TimedMessage>();
        }
        boolean added = addOrReplace(entry);
        // is not running: replay
        if (!running) {
            refresh();
        }
        return added;
    }

    /**
     * If the entry matches the one scrolling now, the item at currentIndex is removed and whatever
     * then sits at that index shows at once. This relies on currentIndex still pointing at
     * currentEntity. Any other entry is removed quietly through removeMatching.
     */
    public boolean removeEntry(TimedMessage entry) {
        if (!(entry == null || !entry.hasText())) {
            boolean check = isShowing(entry);
            if (check) {
                if (currentIndex <= displayList.size() - 1) {
                    displayList.remove(currentIndex);
                    showAt(currentIndex);
                    return true;
                } else {
                    // currentIndex is past the end here, so showAt wraps to the first entry and
                    // nothing is removed.
                    showAt(currentIndex);
                    return false;
                }
            } else {
                return removeMatching(entry);
            }
        } else {
            return false;
        }
    }

    /**
     * Matches by name when the probe has a name and by text otherwise. It stops at the first
     * match, so any duplicates stay in the list.
     */
    private boolean removeMatching(TimedMessage entry) {
        int size = getDisplaySize();
        if (size > 0) {
            Iterator<TimedMessage> iterator = displayList.iterator();
            synchronized (lock) {
                while (iterator.hasNext()) {
                    TimedMessage next = iterator.next();
                    if (TextUtils.isEmpty(entry.getName())) {
                        if (entry.getText().equals(next.getText())) {
                            iterator.remove();
                            return true;
                        }
                    } else if (entry.getName().equals(next.getName())) {
                        iterator.remove();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean removeText(String text) {
        final TimedMessage entry = new TimedMessage(text);
        return removeEntry(entry);
    }

    /**
     * Only true while running, so when the view is idle a removal goes through removeMatching.
     */
    private boolean isShowing(TimedMessage entry) {
        //running is true,and show displayEntity not null
        boolean check = false;
        if (running && currentEntity != null) {
            String name = entry.getName();
            String s2;
            String s1;
            if (TextUtils.isEmpty(name)) {
                s1 = entry.getText();
                s2 = currentEntity.getText();
            } else {
                s1 = entry.getName();
                s2 = currentEntity.getName();
            }
            check = s1.equals(s2);
        }
        return check;
    }

    /**
     * A named entry overwrites the first item with the same name and keeps its position. For
     * example, [A named x, B] plus C named x becomes [C, B]. Unnamed entries are always appended,
     * so repeated texts pile up.
     */
    private boolean addOrReplace(TimedMessage entry) {
        boolean replace = false;
        if (!TextUtils.isEmpty(entry.getName())) {
            int i = 0;
            int size = displayList.size();
            boolean looping = true;

            while (i < size && looping) {
                if (entry.getName().equals(displayList.get(i).getName())) {
                    displayList.set(i, entry);
                    replace = true;
                    looping = false;
                }
                ++i;
            }
            return replace ? replace : displayList.add(entry);
        } else {
            return displayList.add(entry);
        }
    }

    public TimedMessage getShowDisplayEntity() {
        return currentEntity;
    }

    public MarqueeTextView setTexts(List<String> list) {
        return loadTexts(list).refresh();
    }

    /**
     * Speed 0 keeps the first entry still at its start position, because the position never falls
     * below -textWidth. The frames keep running, and the real speed takes over after delay ms.
     */
    public void setTextsDelayed(List<String> list, final int speed, int delay) {
        loadTexts(list);
        this.speed = 0;
        refresh();
        postDelayed(new Runnable() {
            public void run() {
                MarqueeTextView.this.speed = speed;
            }
        }, delay);
    }

    /**
     * A null or empty argument leaves the current list untouched. The items are copied into the
     * existing list without restarting, while replaceEntries also calls refresh.
     */
    public MarqueeTextView setEntries(List<TimedMessage> entryList) {
        if (entryList != null && entryList.size() > 0) {
            displayList.clear();
            displayList.addAll(entryList);
        }
        return this;
    }

    public MarqueeTextView replaceEntries(List<TimedMessage> entryList) {
        return setEntries(entryList).refresh();
    }

    /**
     * The first call after construction or resetLayout places the text at the left padding. Later
     * calls place it at the right edge, and every call records the width as scrollWidth and
     * recomputes the baseline.
     */
    public MarqueeTextView measureLayout() {
        if (layoutReset && layoutPending) {
            currentPosition = getPaddingLeft();
            layoutReset = false;
            layoutPending = false;
        } else {
            currentPosition = getWidth();
        }
        scrollWidth = getWidth();
        textY = baselineOffset();
        return this;
    }

    public void resetLayout() {
        if (!layoutReset) {
            layoutReset = true;
            layoutPending = true;
            currentPosition = getPaddingLeft();
            scrollWidth = getWidth();
        }
    }

    /**
     * Clears the list and all queued scroll messages. currentEntity is kept, so onDraw still
     * paints the last text at its last position.
     */
    public void stop() {
        running = false;
        if (displayList != null && displayList.size() > 0) {
            displayList.clear();
        }
        final Handler scrollHandler = this.scrollHandler;
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
        if (hideWhenEmpty) {
            setVisibility(GONE);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Centers the text vertically. With height 100, top -38 and bottom 10, the baseline is (100 -
     * 10 + 38) / 2 = 64.
     */
    private int baselineOffset() {
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        return (getHeight() - metricsInt.bottom - metricsInt.top) / 2;
    }

    /**
     * display text
     */
    private void showNext() {
        // Pre-increments currentIndex, so showAt sees the index of the following entry.
        showAt(++currentIndex);
    }

    private void showAt(int i) {
        // current showIndex is out of range
        if (i <= displayList.size() - 1) {
            final TimedMessage entry = getEntry(i);
            showEntry(entry);
        } else {
            showFirstOrStop();
        }
    }

    /**
     * With a callback, a null filter result clears running and leaves the last entry off-screen.
     * Without a callback, the list wraps straight to index 0.
     */
    private void showFirstOrStop() {
        if (callback != null) {
            boolean isUpdated = applyFilter();
            if (!isUpdated) {
                running = false;
                return;
            }
        }
        showFirst();
    }

    private boolean applyFilter() {
        final List<TimedMessage> entries = callback.filterEntries(displayList);
        if (entries != null) {
            // The returned list is adopted as is, not copied.
            displayList = entries;
            return true;
        }
        return false;
    }

    private void showFirst() {

        if (displayList != null && displayList.size() > 0) {
            if (hideWhenEmpty) {
                setVisibility(VISIBLE);
            }
            currentIndex = 0;
            TimedMessage entry = getEntry(currentIndex);
            showEntry(entry);
        } else {
            if (hideWhenEmpty) {
                setVisibility(GONE);
            }
            running = false;
        }
    }

    /**
     * A replacement from adjustEntry is written back into the list, so the next pass sees it. A
     * dropped entry is removed and the same index is retried, and that index now holds the
     * following item.
     */
    private void showEntry(TimedMessage entry) {
        if (entry != null) {
            if (callback != null) {
                entry = callback.adjustEntry(entry, currentIndex);
                if (entry == null || !entry.hasText()) {
                    if (currentIndex <= displayList.size() - 1) {
                        displayList.remove(currentIndex);
                    }
                    showAt(currentIndex);
                    return;
                }
                displayList.set(currentIndex, entry);
            }
            startScrolling(entry);
        } else {
            showNext();
        }
    }

    /**
     * running is not set here. onDraw sets it once a frame has been drawn with another one queued.
     */
    private void startScrolling(TimedMessage entry) {
        currentEntity = entry;
        textWidth = paint.measureText(entry.toString());
        if (layoutReset && layoutPending) {
            currentPosition = getPaddingLeft();
            layoutReset = false;
            layoutPending = false;
        } else {
            // If no width has been recorded, scrollWidth is 0, so the entry begins at x 0 rather
            // than past the right edge.
            currentPosition = scrollWidth;
        }
        final Handler scrollHandler = this.scrollHandler;
        if (scrollHandler.hasMessages(MSG_SCROLL)) {
            scrollHandler.removeMessages(MSG_SCROLL);
        }
        if (!detached) {
            scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, 5);
        } else {
            running = false;
        }
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Takes effect on the next frame.
     */
    public MarqueeTextView setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public List<TimedMessage> getDisplayList() {
        return displayList;
    }

    /**
     * Returns null for any index outside the list.
     */
    public TimedMessage getEntry(int index) {
        if (displayList != null && index >= 0 && index <= displayList.size() - 1) {
            return displayList.get(index);
        } else {
            return null;
        }
    }

    public int getDisplaySize() {
        return (displayList != null) ? displayList.size() : 0;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public float getCurrentPosition() {
        return currentPosition;
    }

    public int getScrollWidth() {
        return scrollWidth;
    }

    /**
     * set next text start x position when animate
     */
    public MarqueeTextView setPosition(float position) {
        // Moves the current text at once, and the next frame continues from there.
        currentPosition = position;
        return this;
    }

    /**
     * Sets both the current x and the start x used for later entries.
     */
    public MarqueeTextView setStartPosition(int position) {
        currentPosition = position;
        scrollWidth = position;
        return this;
    }

    public MarqueeTextView setScrollWidth(int width) {
        scrollWidth = width;
        return this;
    }

    /**
     * Skips null or empty strings. A null or empty argument leaves the list as it is, and nothing
     * restarts.
     */
    public MarqueeTextView loadTexts(List<String> list) {
        if (list != null && list.size() > 0) {
            displayList.clear();
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (!TextUtils.isEmpty(next)) {
                    final TimedMessage entry = new TimedMessage(next);
                    displayList.add(entry);
                }
            }
        }
        return this;
    }

    /**
     * Restarts from index 0 whatever the current index is.
     */
    public MarqueeTextView refresh() {
        showFirst();
        return this;
    }

    public MarqueeTextView setCallback(DisplayCallback callback) {
        this.callback = callback;
        return this;
    }
}
