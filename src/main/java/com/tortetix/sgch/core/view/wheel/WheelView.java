/*
 * Keeps a fractional scroll position counted in entries and turns touch input into changes of it.
 * The gesture detector moves it while dragging. A fling or settle drives an OverScroller in
 * pixels, and the frame runnable converts those pixels back into entries. finishSettle commits the
 * rounded index and notifies the listener. The state field tracks which phase is active, and both
 * drags and flings end in settle, so they come to rest on a whole entry. onDraw paints from
 * position alone, so any change is shown by invalidating.
 */
package com.tortetix.sgch.core.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * A vertical picker wheel. It shows five entries of its adapter with the selected one between two
 * divider lines in the middle. Dragging scrolls it, a fling keeps it turning, and on release it
 * settles on the nearest entry; tapping an entry turns it to the middle. The listener hears the
 * index each time the wheel settles on a different entry. Changing the adapter keeps the index.
 */
public class WheelView extends View {

    /** Told the index of the entry the wheel has settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of the turn that settle animates.
     */
    private static final int SETTLE_DURATION = 200;
    /**
     * IDLE is at rest, DRAG while a finger moves the wheel, FLING while a fling runs, and SETTLE
     * while turning to settleTarget. Both the frame runnable and the touch-up check branch on this
     * value.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_SETTLE = 3;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /** Scroll position in entries: the entry index in the middle, with the drag fraction. */
    private float position;
    /**
     * Target of the running settle. On a cyclic wheel it may lie outside 0 to count - 1 and is
     * wrapped only in finishSettle.
     */
    private int settleTarget;
    private int state = STATE_IDLE;
    /**
     * Row height is the font's ascent-to-descent height times this value.
     */
    private float lineSpacingMultiplier = 1.6f;
    private int gravity = Gravity.CENTER;
    private boolean cyclic;
    /**
     * The first color is for the row within half a row of the center, the second for every other
     * row. onDraw also fades alpha with distance.
     */
    private int centerTextColor = 0xFF2A2A2A;
    private int outerTextColor = 0xFFA8A8A8;

    /**
     * Runs once per animation frame and reposts itself only while computeScrollOffset reports
     * movement. The scroller's pixel Y is divided by the row height to get back a position. When
     * the scroller stops, a finished fling chains into settle and a finished settle commits its
     * entry.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                position = clampPosition(scroller.getCurrY() / itemHeight());
                invalidate();
                postOnAnimation(this);
            } else if (state == STATE_FLING) {
                // The final Y is used so the settle starts where the fling stopped. Rounding picks
                // the nearest entry, so 3.4 settles on 3.
                position = clampPosition(scroller.getFinalY() / itemHeight());
                settle(Math.round(position));
            } else if (state == STATE_SETTLE) {
                finishSettle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(0xFFD5D5D5);
        // The divider is at least one pixel thick, or one dp on denser screens.
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector reports scroll, fling and tap for a gesture only if onDown returned
                // true.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the current Y, so moving the finger up raises
                // position and brings later entries to the middle. A 30 px move up with 60 px rows
                // adds 0.5.
                position = clampPosition(position + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated so an upward fling, which has negative velocity, raises
                // position, matching onScroll's sign.
                fling(-velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts whole rows from the center to the tap. With 60 px rows in a 300 px view,
                // a tap at y = 270 gives round(120 / 60) = 2, so the entry two below the middle is
                // turned in.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                settle(Math.round(position) + rows);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A layout is requested because onMeasure sizes the width from the adapter's texts.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * The selected index, held within the adapter's range: an index left over from a longer
     * adapter reads as the last entry.
     */
    public int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    /** Selects the index at once, without telling the listener. */
    public void setCurrentItem(int index) {
        // A running fling or settle is stopped first; otherwise a pending frame would overwrite
        // position and later select another entry. The index is not checked here: getCurrentItem
        // and onDraw clamp it when reading.
        scroller.forceFinished(true);
        removeCallbacks(frame);
        state = STATE_IDLE;
        currentItem = index;
        position = index;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    /** Horizontal placement of the texts: Gravity.LEFT/START, CENTER or RIGHT/END. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** A cyclic wheel follows its last entry with the first again. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = itemsCount();
        // The width fits the widest of the first 200 texts and is never narrower than four zeros.
        // Entries past the first 200 are not measured.
        float textWidth = textPaint.measureText("0000");
        for (int i = 0; i < count && i < 200; i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(textAt(i)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // The dividers bound the middle row, half a row above and half a row below the vertical
        // center.
        float dividerTop = centerY - rowHeight / 2f;
        float dividerBottom = centerY + rowHeight / 2f;
        canvas.drawLine(0, dividerTop, getWidth(), dividerTop, dividerPaint);
        canvas.drawLine(0, dividerBottom, getWidth(), dividerBottom, dividerPaint);

        int count = itemsCount();
        if (count == 0) {
            // With no entries, only the dividers are drawn.
            return;
        }
        // Clamping here keeps painting in range even when setCurrentItem stored an index outside
        // the adapter.
        float shownPosition = clampPosition(position);
        int first = (int) Math.floor(shownPosition);
        // Position 2.25 gives first = 2 and fraction = 0.25. Entry 2 is then drawn a quarter row
        // above the center, and entry 3 three quarters of a row below it.
        float fraction = shownPosition - first;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this shift puts the middle of the glyph box, between ascent and
        // descent, on the row center.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // half is 3, so rows -3 to 4 are drawn. These 8 rows cover the 5 visible ones plus rows
        // cut at the edges, whichever way the fraction leans.
        int half = VISIBLE_ITEMS / 2 + 1;
        // START and END are resolved against the layout direction. Any value other than LEFT or
        // RIGHT is centered below.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int row = -half; row <= half + 1; row++) {
            int index = first + row;
            if (cyclic) {
                // floorMod keeps negative indices in range: with 10 entries, index -1 shows entry
                // 9.
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (row - fraction) * rowHeight;
            float distance = Math.abs(rowCenter - centerY) / rowHeight;
            textPaint.setColor(distance < 0.5f ? centerTextColor : outerTextColor);
            // Alpha falls by a quarter per row from the center and stops at 30 percent. One row
            // away gives 191, two rows 127, and three or more 76.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - 0.25f * distance)));
            String text = textAt(index);
            float textWidth = textPaint.measureText(text);
            float x;
            if (horizontal == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            canvas.drawText(text, x, rowCenter + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not consume touches.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling or settle, so the finger takes over from the current
            // position.
            scroller.forceFinished(true);
            removeCallbacks(frame);
            state = STATE_DRAG;
            if (getParent() != null) {
                // Keeps scrolling parents from intercepting the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling or tap detected on this up event has already set state to FLING or SETTLE, so
        // only a plain drag settles here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && state == STATE_DRAG) {
            settle(Math.round(position));
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending frame so it does not run after detach.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private void fling(float velocityY) {
        float rowHeight = itemHeight();
        // The scroller works in whole pixels: position 2.5 with 60 px rows starts at 150.
        int start = Math.round(position * rowHeight);
        int min;
        int max;
        if (cyclic) {
            // A cyclic wheel gets a range of 100000 px either way, so the fling is practically
            // unbounded; finishSettle wraps the result.
            min = start - 100000;
            max = start + 100000;
        } else {
            min = 0;
            max = Math.round((itemsCount() - 1) * rowHeight);
        }
        state = STATE_FLING;
        scroller.fling(0, start, 0, Math.round(velocityY), 0, 0, min, max);
        postOnAnimation(frame);
    }

    /** Turns the wheel to the target entry; finishSettle selects it when the turn ends. */
    private void settle(int target) {
        int count = itemsCount();
        if (!cyclic) {
            // Non-cyclic targets are clamped, so tapping above entry 0 settles on entry 0.
            target = Math.max(0, Math.min(target, count - 1));
        }
        settleTarget = target;
        state = STATE_SETTLE;
        float rowHeight = itemHeight();
        int start = Math.round(position * rowHeight);
        int end = Math.round(target * rowHeight);
        scroller.startScroll(0, start, 0, end - start, SETTLE_DURATION);
        // settle can run from inside frame, so the old post is removed first to keep a single
        // frame in the queue.
        removeCallbacks(frame);
        postOnAnimation(frame);
    }

    private void finishSettle() {
        // before is read through getCurrentItem, so it is in range like the new value.
        int before = getCurrentItem();
        int count = itemsCount();
        // Wraps cyclic targets: with 10 entries, a target of 12 selects 2 and -1 selects 9.
        currentItem = count == 0 ? 0 : Math.floorMod(settleTarget, count);
        position = currentItem;
        state = STATE_IDLE;
        invalidate();
        // The listener hears only real changes; settling back on the same entry is silent.
        if (listener != null && currentItem != before) {
            listener.onItemSelected(currentItem);
        }
    }

    private float clampPosition(float value) {
        int count = itemsCount();
        // Cyclic positions are unbounded, and an empty adapter has no range to clamp to.
        if (cyclic || count == 0) {
            return value;
        }
        return Math.max(0f, Math.min(value, count - 1));
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // At least 1 px, so the divisions by row height never divide by zero.
        return Math.max(1f, (metrics.descent - metrics.ascent) * lineSpacingMultiplier);
    }

    private int itemsCount() {
        // A negative count from the adapter counts as no entries.
        return adapter == null ? 0 : Math.max(0, adapter.getItemsCount());
    }

    private String textAt(int index) {
        // String.valueOf shows a null entry as the text "null".
        return String.valueOf(adapter.getItem(index));
    }
}
