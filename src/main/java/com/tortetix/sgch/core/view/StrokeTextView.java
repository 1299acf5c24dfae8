/*
 * Draws outlined text by keeping a second, unattached TextView, built from the same context,
 * attributes and style. Its paint strokes the glyphs in white at width 4. The overrides keep it in
 * step with this view: text is copied during measure, and it gets the same measure specs, layout
 * bounds and layout params. onDraw paints the outline first and the normal text on top, so the
 * fill covers the inside of the stroke.
 */
package com.tortetix.sgch.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import com.tortetix.sgch.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView strokeView = null;

    public StrokeTextView(Context context) {
        super(context);
        this.strokeView = new TextView(context);
        this.applyStroke();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strokeView = new TextView(context, attrs);
        this.applyStroke();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.strokeView = new TextView(context, attrs, defStyle);
        this.applyStroke();
    }

    public void applyStroke() {
        Paint tp = this.strokeView.getPaint();
        tp.setStrokeWidth(4.0F);
        tp.setStyle(Paint.Style.STROKE);
        // This colour replaces any text colour the attributes gave the outline view.
        this.strokeView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
        // Gravity is copied only here, so later setGravity calls on this view are not mirrored on
        // the outline.
        this.strokeView.setGravity(this.getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing the outline before super keeps the regular fill above the stroke; reversing the
        // order would paint white over the text.
        this.strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int tp, int right, int bottom) {
        super.onLayout(changed, left, tp, right, bottom);
        this.strokeView.layout(left, tp, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = this.strokeView.getText();
        // Text is copied only when it differs, and a redraw is requested so the outline matches
        // the new text.
        if (text == null || !text.equals(this.getText())) {
            this.strokeView.setText(this.getText());
            this.postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.strokeView.setLayoutParams(params);
    }
}
