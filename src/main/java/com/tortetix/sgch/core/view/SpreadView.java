/*
 * Draws a filled centre circle with rings spreading outward from it. Each onDraw draws every ring
 * at baseRadius plus its offset, grows the offset by expandStep and lowers the ring's alpha. It
 * adds a new ring once the newest passes spawnRadius, drops the oldest once eight are held, and
 * schedules the next frame after frameDelay ms, so drawing keeps itself running. radii and alphas
 * are parallel lists of equal length, seeded with one ring in the constructor.
 */
package com.tortetix.sgch.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {
    public Paint centerPaint, ringPaint;
    public float centerX, centerY;
    public int baseRadius = 100;
    public int expandStep = 5;
    public int spawnRadius = 80;
    public int frameDelay = 80;
    /**
     * Ring offsets in pixels beyond baseRadius; index i here and in alphas describe the same ring.
     */
    public List radii = new ArrayList();
    public List alphas = new ArrayList();

    public SpreadView(Context context) {
        this(context, null, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i = 0; i < this.radii.size(); ++i) {
            int alpha = (Integer)this.alphas.get(i);
            this.ringPaint.setAlpha(alpha);
            int radii = (Integer)this.radii.get(i);
            canvas.drawCircle(this.centerX, this.centerY, (float)(this.baseRadius + radii), this.ringPaint);
            // rings fade out while they grow, until they reach the maximum radius
            if (alpha > 0 && radii < 300) {
                // Example: alpha 3 with step 5 gives 3 - 5 <= 0, so alpha becomes 1 instead of 0
                // and the ring keeps growing on later frames.
                if (alpha - this.expandStep > 0) {
                    alpha -= this.expandStep;
                } else {
                    alpha = 1;
                }

                this.alphas.set(i, alpha);
                this.radii.set(i, radii + this.expandStep);
            }
        }

        // The last entry is the newest ring. With step 5 and spawnRadius 80 its offset reaches 85
        // after 17 frames, so a ring spawns every 17 frames; the list is never empty here because
        // the removal below takes one entry and only at size eight.
        if ((Integer)this.radii.get(this.radii.size() - 1) > this.spawnRadius) {
            this.radii.add(0);
            this.alphas.add(255);
        }

        if (this.radii.size() >= 8) {
            this.alphas.remove(0);
            this.radii.remove(0);
        }

        canvas.drawCircle(this.centerX, this.centerY, (float)this.baseRadius, this.centerPaint);
        // Schedules another invalidate, which calls onDraw again; this loop is what animates the
        // rings.
        this.postInvalidateDelayed((long)this.frameDelay);
    }

    @Override
    public void onSizeChanged(int width, int height, int w, int h) {
        super.onSizeChanged(width, height, w, h);
        // The first two arguments are the new size, so the centre tracks the current bounds;
        // integer division drops the half pixel on odd sizes.
        this.centerX = (float)(width / 2);
        this.centerY = (float)(height / 2);
    }

    public SpreadView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attr, int style) {
        super(context, attr, style);
        // Values are read by index from the SpreadView styleable, each falling back to the field
        // default or the shared default colour resource.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.SpreadView, 0, 0);
        this.baseRadius = a.getInt(4, this.baseRadius);
        this.spawnRadius = a.getInt(3, this.spawnRadius);
        int bColor = a.getColor(0, ContextCompat.getColor(context, R.color.spread_view_default));
        int wColor = a.getColor(5, ContextCompat.getColor(context, R.color.spread_view_default));
        this.expandStep = a.getInt(2, this.expandStep);
        a.recycle();
        this.centerPaint = new Paint();
        this.centerPaint.setColor(bColor);
        this.centerPaint.setAntiAlias(true);
        // Seeds the first ring so that onDraw's lookup of the newest entry has an element on the
        // first frame.
        this.alphas.add(255);
        this.radii.add(0);
        this.ringPaint = new Paint();
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setAlpha(255);
        this.ringPaint.setColor(wColor);
    }
}
