/*
 * Shows one text as a marquee that loops forever, either sliding right to left or scrolling upward
 * inside an inflated layout. prepareRoll sets and measures the text, then registers a one-shot
 * pre-draw listener that, once the view has a size, writes the start and end offsets and the
 * duration into fields and calls startRoll. startRoll builds an endlessly repeating
 * TranslateAnimation from those fields. Margins stored by setPadding shorten the travel distance,
 * and the padding, text-size and text setters cancel the running roll.
 */
package com.tortetix.sgch.core.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortetix.sgch.R;

import java.util.regex.Pattern;

public class RollTextView extends LinearLayout {
    public TextView textView;
    public LinearLayout textContainer;
    public boolean isHorizontal = true;
    public LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * Animation length in milliseconds, rewritten by prepareRoll's listener before each startRoll;
     * the initial 1 only applies if startRoll runs first.
     */
    public int duration = 1;
    /**
     * Multiplier in the duration formula, so larger values roll slower; it is read only when
     * prepareRoll's listener runs, so setRollSpeed needs a later prepareRoll.
     */
    public int rollSpeed = 200;
    /**
     * Start and end translation offsets in pixels, written by prepareRoll's listener and read by
     * startRoll.
     */
    public int fromX = 0;
    public int fromY = 0;
    public int toX = 0;
    public int toY = 0;
    public Animation animation;
    /**
     * Text as last given to setRollText or read from the layout, kept unstripped so refreshRoll
     * can run prepareRoll with it again.
     */
    public String rollText = "";
    public int topPadding = 0;
    public int leftPadding = 0;
    public int rightPadding = 0;
    public int bottomPadding = 0;
    public LinearLayout ll_background;
    public float rollScale;

    public RollTextView(Context context) {
        super(context);
        initViews();
    }

    public RollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The geometry waits for a pre-draw listener because the view size and line count are only
     * meaningful after layout; each call adds one more listener.
     */
    public final void prepareRoll(String text) {
        Paint paint = this.textView.getPaint();
        float textWidth;
        if (!this.isHorizontal) {
            if (text != null) {
                // When isHorizontal is false the text slides sideways, so all whitespace and line
                // breaks are removed to keep it on one line; a null text skips this step.
                text = Pattern.compile("\\s*|\t|\r|\n").matcher(text).replaceAll("");
            }

            this.textView.setText(text);
            textWidth = paint.measureText(text);
        } else {
            this.textView.setText(text);
            textWidth = paint.measureText(text);
        }

        final int finalWidth = (int)textWidth;
        this.textContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int parentHeight = RollTextView.this.getHeight();
                int parentWidth = RollTextView.this.getWidth();
                int singleRowHeight = RollTextView.this.textView.getLineHeight();
                int lines = RollTextView.this.textView.getLineCount();
                Double.valueOf(RollTextView.this.rollScale).intValue();
                // Text block height is the line height times the line count, for example 40 px × 3
                // lines = 120 px.
                int containerHeight = singleRowHeight * lines;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)RollTextView.this.textView.getLayoutParams();
                // With isHorizontal false, the text view is widened to the full text so it doesn't
                // wrap, and it moves from the right edge inside the margins until it is fully past
                // the left edge.
                if (!RollTextView.this.isHorizontal) {
                    params.width = finalWidth;
                    RollTextView.this.fromX = parentWidth - RollTextView.this.leftPadding - RollTextView.this.rightPadding;
                    RollTextView.this.toX = -finalWidth;
                    RollTextView.this.fromY = 0;
                    RollTextView.this.toY = 0;
                    // Integer arithmetic: with rollSpeed 200, text 300 px and view 500 px, this
                    // gives 200 × 800 / 10 = 16000 ms.
                    RollTextView.this.duration = RollTextView.this.rollSpeed * (finalWidth + parentWidth)/10;
                } else {
                    // With isHorizontal true, the text view is as tall as its lines and moves up
                    // from the bottom edge inside the margins until it is fully above the top.
                    params.height = containerHeight;
                    RollTextView.this.fromX = 0;
                    RollTextView.this.toX = 0;
                    RollTextView.this.fromY = parentHeight - RollTextView.this.topPadding - RollTextView.this.bottomPadding;
                    RollTextView.this.toY = -containerHeight;
                    RollTextView.this.duration = RollTextView.this.rollSpeed * (containerHeight + parentHeight)/10;
                }

                RollTextView.this.textView.setLayoutParams(params);
                RollTextView.this.startRoll();
                // The listener removes itself, so the roll is set up once per prepareRoll call;
                // returning true lets this frame draw.
                RollTextView.this.textContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Inflates the layout into this view and caches the three children; any text set in the layout
     * becomes the initial rollText, trimmed.
     */
    public final void initViews() {
        View view = inflate(this.getContext(), R.layout.view_roll_text, this);
        this.textContainer = (LinearLayout)view.findViewById(R.id.layout_text);
        this.ll_background = (LinearLayout)view.findViewById(R.id.ll_background);
        this.textView = (TextView)view.findViewById(R.id.tv_roll_text);
        this.rollText = this.textView.getText().toString().trim();
    }

    public String getRollText() {
        return this.rollText;
    }

    /**
     * Builds a fresh animation from the values prepareRoll's listener left; before that listener
     * runs, all offsets are 0 and the duration is 1 ms.
     */
    public void startRoll() {
        if (this.animation != null) {
            this.animation = null;
        }

        this.animation = new TranslateAnimation((float)this.fromX, (float)this.toX, (float)this.fromY, (float)this.toY);
        this.animation.setDuration((long)this.duration);
        // 1 is Animation.RESTART and -1 below is Animation.INFINITE, so each pass jumps back to
        // the start offset and the roll never ends on its own.
        this.animation.setRepeatMode(1);
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }

        this.animation.setInterpolator(this.interpolator);
        this.animation.setRepeatCount(-1);
        this.textView.startAnimation(this.animation);
    }

    /**
     * Restarts the roll with the stored text, for example after setTextSize, setPadding or
     * setRollSpeed, which don't start it themselves.
     */
    public void refreshRoll() {
        prepareRoll(this.rollText);
    }

    public void cancelRoll() {
        if (this.animation != null) {
            this.animation.cancel();
        }

    }

    /**
     * "1" selects sideways rolling and "2" upward rolling; any other value leaves the direction
     * unchanged. postWay must not be null, and the change applies from the next prepareRoll.
     */
    public void setDirection(String postWay) {
        if (postWay.equals("1")) {
            this.isHorizontal = false;
        } else if (postWay.equals("2")) {
            this.isHorizontal = true;
        }

    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.textContainer.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        params.rightMargin = right;
        params.bottomMargin = bottom;
        this.textContainer.setLayoutParams(params);
        this.leftPadding = left;
        this.topPadding = top;
        this.rightPadding = right;
        this.bottomPadding = bottom;
        this.cancelRoll();

    }

    public void setRollBackground(Drawable drawable) {
        this.ll_background.setBackground(drawable);
    }

    public void setRollBackground(int color) {
        this.ll_background.setBackgroundColor(color);
    }

    public void setRollSpeed(int speed) {
        this.rollSpeed = speed;
    }

    /**
     * The text is set here and again inside prepareRoll, where sideways mode strips its
     * whitespace.
     */
    public void setRollText(String text) {
        this.rollText = text;
        this.textView.setText(text);
        this.cancelRoll();
        this.prepareRoll(this.rollText);
    }

    public void setRollTextColor(int color) {
        this.textView.setTextColor(color);
    }

    public void setTextSize(int size) {
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)size);
        this.cancelRoll();
    }
}
