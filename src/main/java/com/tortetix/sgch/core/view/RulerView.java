/*
 * Draws a horizontal ruler whose value is chosen by dragging or flinging it under a fixed centre
 * mark. Every position derives from scrollOffset, the x of the minScale tick: scaleToPosition maps
 * a value to that offset, and each draw inverts it into currentScale and resultText. onTouchEvent
 * and fling move and clamp scrollOffset, then invalidate; the next drawScale applies a pending
 * firstScale or targetScale, or snaps to the nearest tick when needsSnap is set, using the one
 * shared ValueAnimator. onDraw runs drawScale before drawResult, which relies on drawScale's
 * canvas shift and its resultText.
 */
package com.tortetix.sgch.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortetix.sgch.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class RulerView extends View {
    /**
     * 最后的缩放值 = 所选的倍数 x scaleLimit
     */
    @IntRange(from = 1)
    public int scaleLimit = 1;

    public int rulerHeight = 50;

    /**
     * Evaluated with the field default, so it starts as 50 / 4 = 12 until the attribute value and
     * dp conversion replace it.
     */
    public int rulerToResultGap = rulerHeight / 4;

    /**
     * Ticks per value unit; every scaleCount-th tick is drawn as a labelled middle tick.
     */
    @IntRange(from = 0)
    public int scaleCount = 10;

    /**
     * Pixel distance between neighbouring ticks; one value unit spans scaleGap × scaleCount
     * pixels.
     */
    public int scaleGap = 20;

    @IntRange(from = 0)
    public int minScale = 0;

    /**
     * Value to centre on the first draw; drawScale consumes it and sets it to -1 to mark it as
     * applied.
     */
    public float firstScale = 50;

    @IntRange(from = 0)
    public int maxScale = 100;

    @ColorInt
    public int bgColor = 0xFFFCFFFC;

    @ColorInt
    public int smallScaleColor = 0xFF999999;

    @ColorInt
    public int midScaleColor = 0xFF666666;

    @ColorInt
    public int largeScaleColor = 0xFF50B586;

    @ColorInt
    public int scaleNumColor = 0xFF333333;

    @ColorInt
    public int resultNumColor = 0xFF50B586;

    @NonNull
    public String unit = "kg";

    @ColorInt
    public int unitColor = 0xFF50B586;

    public int smallScaleStroke = (int) 1;

    public int midScaleStroke = (int) 2;

    public int largeScaleStroke = (int) 3;

    public int resultNumTextSize = 20;

    public int scaleNumTextSize = 16;

    public int unitTextSize = 13;

    public boolean showScaleResult = true;

    public boolean bgRoundRect=true;

    public Paint backgroundPaint;
    public Paint smallScalePaint;
    public Paint midScalePaint;
    public Paint largeScalePaint;
    public Paint scaleNumPaint;
    public Paint resultNumPaint;
    public Paint unitPaint;
    public RectF bgRect;

    public int viewWidth;
    public int viewHeight;

    /**
     * targetScale -1 means no pending animated jump; currentScale starts at the default firstScale
     * and is rewritten on every draw.
     */
    public float targetScale=-1,currentScale=firstScale;

    /**
     * 小刻度线长
     */
    public int smallScaleLength;

    /**
     * 中刻度线长
     */
    public int midScaleLength;

    /**
     * 大刻度线长
     */
    public int largeScaleLength;

    /**
     * 速度感应
     */
    public VelocityTracker velocityTracker = VelocityTracker.obtain();

    /**
     * 结果数字bounds
     */
    public Rect resultBounds;
    /**
     * 刻度数字bounds
     */
    public Rect scaleNumBounds;
    /**
     * 右侧单位text bounds
     */
    public Rect unitBounds;

    /**
     * Starts as "50.0"; initPaints measures this string so the result area has a size before any
     * draw.
     */
    public String resultText=String.valueOf(firstScale);

    /**
     * drawX is the distance walked across the view in the current draw loop; unitX is the left x
     * of the unit text.
     */
    public int drawX=0,unitX;

    /**
     * touchDownX is where the gesture began; each move adds touchX − touchDownX to
     * lastScrollOffset.
     */
    public float touchX,touchDownX;

    /**
     * 上次的拖动位移量
     */
    public float lastScrollOffset = 0;
    /**
     * 当次手指的拖动位移量
     */
    public float scrollOffset = 0;
    /**
     * One animator shared by fling, the snap and the targetScale jump; each of these replaces it
     * only when it isn't running.
     */
    public ValueAnimator animator;
    public int flingVelocity;
    /**
     * Pixel distances from scrollOffset back to, and forward to, the nearest tick on each side,
     * set by the snap step.
     */
    public int scaleOffset;
    public int scaleRemainder;
    /**
     * 是否需要自动滚到最近刻度停止
     */
    public boolean needsSnap = false;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Reads styled attributes over the field defaults, converting dimension defaults from dp or sp
     * to pixels first. scaleLimit is read first because min, first and max scale are divided by
     * it: scaleLimit 10 turns a max of 1000 into 100, and integer division turns a min of 15 into
     * 1.
     */
    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr, 0);
        scaleLimit = typedArray.getInt(15, scaleLimit);
        rulerHeight = typedArray.getDimensionPixelSize(11, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rulerHeight, getResources().getDisplayMetrics()));
        rulerToResultGap = typedArray.getDimensionPixelSize(12, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rulerToResultGap, getResources().getDisplayMetrics()));
        scaleCount = typedArray.getInt(13, scaleCount);
        scaleGap = typedArray.getDimensionPixelSize(14, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaleGap, getResources().getDisplayMetrics()));
        minScale = typedArray.getInt(8, minScale) / scaleLimit;
        firstScale = typedArray.getFloat(1, firstScale) / scaleLimit;
        maxScale = typedArray.getInt(5, maxScale) / scaleLimit;
        bgColor = typedArray.getColor(0, bgColor);
        smallScaleColor = typedArray.getColor(19, smallScaleColor);
        midScaleColor = typedArray.getColor(6, midScaleColor);
        largeScaleColor = typedArray.getColor(3, largeScaleColor);
        scaleNumColor = typedArray.getColor(16, scaleNumColor);
        resultNumColor = typedArray.getColor(9, resultNumColor);
        unitColor = typedArray.getColor(22, unitColor);
        String preUnit = this.unit;
        // getString gives null when the attribute is absent, so an empty or missing unit keeps the
        // default.
        this.unit = typedArray.getString(21);
        if (TextUtils.isEmpty(this.unit)) {
            this.unit = preUnit;
        }
        smallScaleStroke = typedArray.getDimensionPixelSize(20, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, smallScaleStroke, getResources().getDisplayMetrics()));
        midScaleStroke = typedArray.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, midScaleStroke, getResources().getDisplayMetrics()));
        largeScaleStroke = typedArray.getDimensionPixelSize(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, largeScaleStroke, getResources().getDisplayMetrics()));
        resultNumTextSize = typedArray.getDimensionPixelSize(10, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, resultNumTextSize, getResources().getDisplayMetrics()));
        scaleNumTextSize = typedArray.getDimensionPixelSize(17, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, scaleNumTextSize, getResources().getDisplayMetrics()));
        unitTextSize = typedArray.getDimensionPixelSize(23, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, unitTextSize, getResources().getDisplayMetrics()));
        showScaleResult = typedArray.getBoolean(18, showScaleResult);
        bgRoundRect = typedArray.getBoolean(2, bgRoundRect);
        typedArray.recycle();
    }

    /**
     * Builds anti-aliased paints from the current field values, so it must run after
     * initAttributes.
     */
    public final void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        resultNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Paints copy colours, strokes and text sizes here. The setters below update the field and
        // its paint, then invalidate.
        backgroundPaint.setColor(bgColor);
        smallScalePaint.setColor(smallScaleColor);
        midScalePaint.setColor(midScaleColor);
        largeScalePaint.setColor(largeScaleColor);
        scaleNumPaint.setColor(scaleNumColor);
        resultNumPaint.setColor(resultNumColor);
        unitPaint.setColor(unitColor);

        resultNumPaint.setStyle(Paint.Style.FILL);
        unitPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStyle(Paint.Style.FILL);
        smallScalePaint.setStyle(Paint.Style.FILL);
        midScalePaint.setStyle(Paint.Style.FILL);
        largeScalePaint.setStyle(Paint.Style.FILL);

        largeScalePaint.setStrokeCap(Paint.Cap.ROUND);
        midScalePaint.setStrokeCap(Paint.Cap.ROUND);
        smallScalePaint.setStrokeCap(Paint.Cap.ROUND);

        smallScalePaint.setStrokeWidth(smallScaleStroke);
        midScalePaint.setStrokeWidth(midScaleStroke);
        largeScalePaint.setStrokeWidth(largeScaleStroke);

        resultNumPaint.setTextSize(resultNumTextSize);
        unitPaint.setTextSize(unitTextSize);
        scaleNumPaint.setTextSize(scaleNumTextSize);

        bgRect = new RectF();
        resultBounds = new Rect();
        scaleNumBounds = new Rect();
        unitBounds = new Rect();

        // Measured once here so onMeasure can size the view before the first draw; unitBounds
        // takes the first character of resultText only for its height, which sets the unit's
        // baseline.
        resultNumPaint.getTextBounds(resultText, 0, resultText.length(), resultBounds);
        unitPaint.getTextBounds(resultText, 0, 1, unitBounds);

        // Tick lengths are derived from rulerHeight here and in setRulerHeight.
        smallScaleLength = rulerHeight / 4;
        midScaleLength = rulerHeight / 2;
        largeScaleLength = rulerHeight / 2 + 5;

        // An empty animator, so the isRunning checks in drawScale and fling have an object before
        // any animation is built.
        this.animator = new ValueAnimator();
    }



    /**
     * Returns the scrollOffset that puts a value under the centre. With width 1000, scaleGap 20,
     * scaleCount 10, minScale 0 and value 50, this is 500 − 200 × 50 = −9500; minScale itself
     * gives 500, the right-hand limit.
     */
    public final float scaleToPosition(float scale) {
        return viewWidth / 2 - scaleGap * scaleCount * (scale - minScale);
    }


    /**
     * 背景
     */
    public final void drawBackground(Canvas canvas) {
        // Fills the whole view; the rounded variant uses a 20 px corner radius.
        bgRect.set(0, 0, viewWidth, viewHeight);
        if(bgRoundRect){
            canvas.drawRoundRect(bgRect, 20,20,backgroundPaint);
        }else {
            canvas.drawRect(bgRect,backgroundPaint);
        }

    }


    /**
     * 刻度尺数值
     */
    public final void drawResult(Canvas canvas, String text) {
        if (!showScaleResult) {
            return;
        }
        // The canvas still carries drawScale's downward shift, so moving up by the result height
        // and half the gap leaves the text half a gap below the top; the height used here comes
        // from the previous measurement.
        canvas.translate(0, -resultBounds.height() - rulerToResultGap / 2);
        resultNumPaint.getTextBounds(text, 0, text.length(), resultBounds);
        canvas.drawText(text, viewWidth / 2 - resultBounds.width() / 2, resultBounds.height(), resultNumPaint);
        // The unit starts 10 px to the right of the centred result text.
        unitX = viewWidth / 2 + resultBounds.width() / 2 + 10;
        canvas.drawText(unit, unitX, unitBounds.height() + 2, unitPaint);
    }

    /**
     * 背景刻度
     */
    public final void drawScale(Canvas canvas) {
        // This shift is made before canvas.save, so it stays in effect for the centre mark and for
        // drawResult.
        canvas.translate(0, (showScaleResult ? resultBounds.height() : 0) + rulerToResultGap);
        // Applied on the first draw after construction or setFirstScale, when viewWidth is known.
        if (this.firstScale != -1){
            lastScrollOffset = scrollOffset = this.scaleToPosition(this.firstScale);
            this.firstScale = -1;
        }
        if(targetScale != -1){
            lastScrollOffset = scrollOffset;
            if(animator!=null && !animator.isRunning()){
                // Animates from the offset of the value now shown to the offset of targetScale;
                // onAnimationEnd clears targetScale so the jump runs once.
                animator = ValueAnimator.ofFloat(scaleToPosition(currentScale), scaleToPosition(targetScale));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scrollOffset = (float) animation.getAnimatedValue();
                        lastScrollOffset = scrollOffset;
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        targetScale = -1;
                    }
                });
                // Duration in ms is the pixel distance divided by 100, so a 2000 px move takes 20
                // ms.
                long gap = Math.abs((long) ((scaleToPosition(targetScale) - scaleToPosition(currentScale)) / 100));
                animator.setDuration(gap);
                animator.start();
            }
        }
        // startScale counts ticks from the minScale tick to the left edge, and startOffset is the
        // remainder within one gap: scrollOffset −9500 with scaleGap 20 gives 475 and 0, and −9507
        // gives 475 and −7.
        int startScale = (int) -(scrollOffset / scaleGap);
        float startOffset = scrollOffset % scaleGap;
        canvas.save();
        drawX = 0;
        if (needsSnap) {
            // remainDis is the distance from scrollOffset back to the previous tick, counted from
            // the centre's position within a gap so that a tick ends under the centre mark, and
            // kept in (0, scaleGap]. With width 1000, gap 20 and offset −9507, remainDis is 13,
            // more than half a gap, so the target is −9507 + 7 = −9500; at −9513, remainDis is 7
            // and the target is −9520.
            float scaleToCurrentCenDis = scrollOffset - (viewWidth / 2) % scaleGap;
            float remainDis = scaleToCurrentCenDis % scaleGap;
            if (remainDis <= 0) remainDis = scaleGap - Math.abs(remainDis);
            scaleOffset = (int) Math.abs(remainDis);
            scaleRemainder = (int) (scaleGap - Math.abs(remainDis));
            float target = remainDis <= scaleGap / 2 ? scrollOffset - scaleOffset : scrollOffset + scaleRemainder;
            if (animator != null && !animator.isRunning()) {
                animator = ValueAnimator.ofFloat(scrollOffset, target);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scrollOffset = (float) animation.getAnimatedValue();
                        lastScrollOffset = scrollOffset;
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(onChooseResulterListener!=null){
                            // the listener is never stored, so nothing is notified
                        }
                    }
                });
                animator.setDuration(300);
                animator.start();
                // Cleared only once the snap animation starts; while another animation runs, its
                // invalidate calls retry the snap on later draws.
                needsSnap = false;
            }
            startScale = (int) -(scrollOffset / scaleGap);
            startOffset = scrollOffset % scaleGap;
        }
        canvas.translate(startOffset, 0);
        // Inverse of scaleToPosition, times scaleLimit, rounded half-up to one decimal: offset
        // −9550 at width 1000 gives (500 + 9550) / 200 = 50.25, shown as 50.3.
        BigDecimal b = new BigDecimal(((viewWidth / 2 - scrollOffset) / (scaleGap * scaleCount) + minScale) * scaleLimit);
        WeakReference<BigDecimal> bigDecimalWeakReference = new WeakReference<>(b);
        currentScale = bigDecimalWeakReference.get().setScale(1,
                BigDecimal.ROUND_HALF_UP).floatValue();//四舍五入
        resultText = String.valueOf(currentScale);
        // Steps one gap at a time across the view, moving the canvas along, so each tick is drawn
        // at x 0.
        while (drawX < viewWidth) {
            if (startScale % scaleCount == 0) {//判断是否可以绘制中刻度
                //解决x小于0时中刻度线画线的bug & 限制滑动到最大刻度尺
                if (!(scrollOffset >= 0 && drawX < scrollOffset - scaleGap
                        || viewWidth / 2 - drawX <= scaleToPosition(maxScale + 1) - scrollOffset)) {
                    canvas.drawLine(0, 0, 0, midScaleLength, midScalePaint);
                    scaleNumPaint.getTextBounds(startScale / scaleGap + minScale + "", 0,
                            (startScale / scaleGap + minScale + "").length(), scaleNumBounds);//绘制刻度的数字
                    // Label of this middle tick: startScale 480 with scaleCount 10 and minScale 0
                    // gives 48, then multiplied by scaleLimit.
                    canvas.drawText((startScale / scaleCount + minScale) * scaleLimit + "",
                            -scaleNumBounds.width() / 2, largeScaleLength + (rulerHeight - largeScaleLength) / 2 + scaleNumBounds.height(), scaleNumPaint);
                }
            } else {
                //解决x小于0时小刻度线画线的bug & 限制滑动到最大刻度尺
                if (!(scrollOffset >= 0 && drawX < scrollOffset
                        || viewWidth / 2 - drawX < scaleToPosition(maxScale) - scrollOffset)) {
                    canvas.drawLine(0, 0, 0, smallScaleLength, smallScalePaint);
                }
            }
            startScale++;
            drawX += scaleGap;
            canvas.translate(scaleGap, 0);
        }
        // Undoes the horizontal shifts so the centre mark at viewWidth / 2 matches the value
        // computed above.
        canvas.restore();
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, largeScaleLength, largeScalePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawScale(canvas);
        drawResult(canvas, resultText);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                viewHeight = rulerHeight + (showScaleResult ? resultBounds.height() : 0) + rulerToResultGap * 2 + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                viewHeight = height + getPaddingTop() + getPaddingBottom();
                break;
        }
        viewWidth = width + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(viewWidth, viewHeight);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        needsSnap = false;
        velocityTracker.computeCurrentVelocity(500);//与addMovement方法相照应
        velocityTracker.addMovement(event);//添加待检测的速度事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling, snap or jump, so the drag starts from where
                // it stopped.
                if(animator!=null && animator.isRunning()){
                    animator.end();
                    animator.cancel();
                }
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                lastScrollOffset = scrollOffset;
                flingVelocity = (int) velocityTracker.getXVelocity();
                fling(flingVelocity);
                velocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger from where the last gesture ended and is clamped
                // to the offsets that put maxScale and minScale under the centre.
                scrollOffset = lastScrollOffset + (touchX - touchDownX);
                if(scrollOffset >=viewWidth/2){
                    scrollOffset = viewWidth/2;
                }else if (scrollOffset<=scaleToPosition(maxScale)){
                    scrollOffset =scaleToPosition(maxScale);
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 惯性滑动处理
     *
     * @param velocityX 松手时刻x轴方向上的速度
     */
    public final void fling(int velocityX) {
        // Releases slower than 50 px per 500 ms only snap.
        if(Math.abs(velocityX)<50){
            needsSnap = true;
            return;
        }
        if(animator.isRunning())
            return;
        // Each frame adds the current animated value, not its change, to scrollOffset: velocity
        // 1000 animates 0 to 50 over 100 ms with deceleration, adding up to 50 px per frame,
        // clamped like a drag.
        animator = ValueAnimator.ofInt(0, velocityX/20);
        animator.setDuration(Math.abs(velocityX/10));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset += (int) animation.getAnimatedValue();
                if(scrollOffset >=viewWidth/2){
                    scrollOffset = viewWidth/2;
                }else if (scrollOffset<=scaleToPosition(maxScale)){
                    scrollOffset =scaleToPosition(maxScale);
                }
                lastScrollOffset = scrollOffset;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the fling ends, the next draw snaps to the nearest tick.
                needsSnap=true;
                invalidate();
            }
        });
        animator.start();
    }


    /**
     * Only changes values drawn from now on; unlike in initAttributes, min, max and first scale
     * are not divided by it.
     */
    public void setScaleLimit(@IntRange(from = 1) int scaleLimit) {
        this.scaleLimit = scaleLimit;
        invalidate();
    }

    public void setRulerHeight(int rulerHeight) {
        // Tick lengths derive from rulerHeight and the AT_MOST height depends on it, so both are
        // refreshed here.
        this.rulerHeight = rulerHeight;
        smallScaleLength = rulerHeight / 4;
        midScaleLength = rulerHeight / 2;
        largeScaleLength = rulerHeight / 2 + 5;
        requestLayout();
        invalidate();
    }

    public void setRulerToResultgap(int rulerToResultgap) {
        this.rulerToResultGap = rulerToResultgap;
        invalidate();
    }

    public void setScaleCount(@IntRange(from = 1) int scaleCount) {
        // scrollOffset is kept, so a new count or gap changes which value sits under the centre on
        // the next draw.
        this.scaleCount = scaleCount;
        invalidate();
    }

    public void setScaleGap(int scaleGap) {
        this.scaleGap = scaleGap;
        invalidate();
    }

    /**
     * 目前只设置了整数刻度
     *
     * @param minScale
     */
    public void setMinScale(@IntRange(from = 0) int minScale) {
        this.minScale = minScale;
        invalidate();
    }

    public void setFirstScale(float firstScale){
        // The next draw jumps straight to this value and marks it -1 again; unlike the attribute,
        // it isn't divided by scaleLimit.
        this.firstScale = firstScale;
        invalidate();
    }

    /**
     * 目前只设置了整数刻度
     *
     * @param maxScale
     */
    public void setMaxScale(@IntRange(from = 0) int maxScale) {
        this.maxScale = maxScale;
        invalidate();
    }

    public void setSmallScaleColor(@ColorInt int smallScaleColor) {
        this.smallScaleColor = smallScaleColor;
        smallScalePaint.setColor(smallScaleColor);
        invalidate();
    }

    public void setMidScaleColor(@ColorInt int midScaleColor) {
        this.midScaleColor = midScaleColor;
        midScalePaint.setColor(midScaleColor);
        invalidate();
    }

    public void setLargeScaleColor(@ColorInt int largeScaleColor) {
        this.largeScaleColor = largeScaleColor;
        largeScalePaint.setColor(largeScaleColor);
        invalidate();
    }

    public void setScaleNumColor(@ColorInt int scaleNumColor) {
        this.scaleNumColor = scaleNumColor;
        scaleNumPaint.setColor(scaleNumColor);
        invalidate();
    }

    public void setResultNumColor(@ColorInt int resultNumColor) {
        this.resultNumColor = resultNumColor;
        resultNumPaint.setColor(resultNumColor);
        invalidate();
    }

    public void setUnit(@NonNull String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setUnitColor(@ColorInt int unitColor) {
        this.unitColor = unitColor;
        unitPaint.setColor(unitColor);
        invalidate();
    }

    public void setSmallScaleStroke(int smallScaleStroke) {
        this.smallScaleStroke = smallScaleStroke;
        smallScalePaint.setStrokeWidth(smallScaleStroke);
        invalidate();
    }

    public void setMidScaleStroke(int midScaleStroke) {
        this.midScaleStroke = midScaleStroke;
        midScalePaint.setStrokeWidth(midScaleStroke);
        invalidate();
    }

    public void setLargeScaleStroke(int largeScaleStroke) {
        this.largeScaleStroke = largeScaleStroke;
        largeScalePaint.setStrokeWidth(largeScaleStroke);
        invalidate();
    }

    public void setResultNumTextSize(int resultNumTextSize) {
        this.resultNumTextSize = resultNumTextSize;
        resultNumPaint.setTextSize(resultNumTextSize);
        invalidate();
    }

    public void setScaleNumTextSize(int scaleNumTextSize) {
        this.scaleNumTextSize = scaleNumTextSize;
        scaleNumPaint.setTextSize(scaleNumTextSize);
        invalidate();
    }

    public void setUnitTextSize(int unitTextSize) {
        this.unitTextSize = unitTextSize;
        unitPaint.setTextSize(unitTextSize);
        invalidate();
    }

    public void setShowScaleResult(boolean showScaleResult) {
        // Also moves the ruler in drawScale and changes the AT_MOST height in onMeasure.
        this.showScaleResult = showScaleResult;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        backgroundPaint.setColor(bgColor);
        invalidate();
    }

    public void setIsBgRoundRect(boolean bgRoundRect){
        this.bgRoundRect = bgRoundRect;
        invalidate();
    }
    //设置滑尺监听器
    private OnChooseResulterListener onChooseResulterListener;

    /**
     * 设置回调选中结果接口
     *
     * @param onChooseResulterListener
     */
    public void setOnChooseResulterListener(OnChooseResulterListener onChooseResulterListener) {

    }

    public interface OnChooseResulterListener {

    }

}
