/*
 * Clips every draw of the image to a rounded rectangle as large as the view. The path is rebuilt
 * on each draw from the current width and height, so a resize needs no extra handling.
 */
package com.tortetix.sgch.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose four corners are rounded: the picture is clipped to a rounded rectangle
 * with a radius of 8 dp.
 */
public class CornerAllImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public CornerAllImageView(Context context) {
        this(context, null);
    }

    public CornerAllImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerAllImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is turned from dp into pixels once, at construction; with a density of 2.0 it
        // is 16 px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The save and restoreToCount pair keeps the clip to this view's own image drawing.
        // Without the restore, the clip would stay on the canvas for anything drawn after it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
