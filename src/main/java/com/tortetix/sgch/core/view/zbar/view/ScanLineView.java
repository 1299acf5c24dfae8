/*
 * Draws an animated scan line: a bitmap strip that moves down the view 10 px per frame and jumps
 * back to the top when it reaches the bottom edge. onMeasure sets scanRect to the full measured
 * size. onDraw draws one step and schedules a redraw of that area 10 ms later, so the loop
 * continues for as long as the view keeps drawing. The dp sizes live in static fields, shared by
 * all instances and rewritten by each init.
 */
package com.tortetix.sgch.core.view.zbar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tortetix.sgch.R;

public class ScanLineView extends View {

    /**
     * 线条边缘距离外中心位置
     */
    public static int edgeMargin;
    /**
     * 线条的粗细
     */
    public static int lineThickness;

    /**
     * 扫线Y坐标位置
     */
    public int scanY;
    /**
     * 扫码目标区域
     */
    public Rect scanRect;
    /**
     * 画笔
     */
    public Paint paint;
    public int scanBottom ;
    /**
     * Stays true until the first drawScanLine, which then seeds scanY and scanBottom from the
     * rect; later frames keep that bottom.
     */
    public boolean firstFrame = true;
    public  Context context;

    public ScanLineView(Context context) {
        super(context);
        init(context);
    }


    public ScanLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScanLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * dp转px
     * @param context
     * @param dpValue
     * @return
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds before the int cast truncates: 2 dp at density 2.75 is 5.5, plus 0.5
        // is 6.0, so the result is 6 rather than 5.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 画扫描线
     * @param canvas
     * @param rect
     */
    public final void drawScanLine(Canvas canvas, Rect rect) {
        if(firstFrame){
            firstFrame = false;
            scanY = rect.top;
            scanBottom = rect.bottom;
        }
        // With a rect from 0 to 300, the line is drawn at 10, 20 … 290; the step to 300 resets
        // scanY to the top, so the next drawing is at 0.
        scanY += 10;
        if (scanY >= (scanBottom)) {
            scanY = rect.top;
        }
        // The strip is inset by edgeMargin on both sides and is lineThickness tall; a width of
        // 1080 with a 55 px margin spans 55 to 1025.
        Rect lineRect = new Rect();
        lineRect.left = rect.left + edgeMargin ;
        lineRect.right = rect.right - edgeMargin ;
        lineRect.top = scanY;
        lineRect.bottom = scanY + lineThickness;
        Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.sweep_line);
        // A null source rect stretches the whole bitmap over lineRect.
        canvas.drawBitmap(bmp,null,lineRect,paint);
    }

    public final void init(Context context) {
        this.context = context;
        edgeMargin = dpToPx(context, 20);
        lineThickness = dpToPx(context, 2); // 线条粗细
        Log.e("ScanLineView", "init: "+getWidth()+":"+getHeight());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        getMeasuredWidth();
    }


    @Override
    public void onDraw(Canvas canvas) {
        Rect rect = scanRect;
        // Until onMeasure has run there is nothing to draw and no redraw is scheduled.
        if (rect == null) {
            return;
        }
        drawScanLine(canvas, rect);
        postInvalidateDelayed(10, rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scanRect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

}
