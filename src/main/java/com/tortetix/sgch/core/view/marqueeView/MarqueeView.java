/*
 * Cycles through a list of notice maps in a ViewFlipper, showing each one as a row with HTML
 * content and a colored state badge. Styled attributes set the flip interval, an optional
 * animation duration and which pair of in and out animations to use. Callers supply data through
 * showNotices or applyNotices: setNotices stores it, and a posted setupFlippingViews rebuilds the
 * children starting from the first notice. Further children are added as each in-animation ends,
 * until there is one per notice. Each child's tag holds the index it was created for, and
 * getPosition reads that index back.
 */
package com.tortetix.sgch.core.view.marqueeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.sunfusheng.marqueeview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util2.TextHelper;

import tools.Utils;

public class MarqueeView extends ViewFlipper {

    /**
     * Time in milliseconds between flips, applied through setFlipInterval.
     */
    public int flipInterval = 3000;
    /**
     * True only when styleable index 0 is present; setAnimations then overrides the duration given
     * in the animation XML.
     */
    public boolean hasCustomDuration = false;
    public int animDuration = 1000;

    public int textSize = 16;
    public int textColor = 0xFFFFFFFF;

    public boolean singleLine = false;
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public boolean hasStyleMode = false;
    public int mode = 0;

    /**
     * Animation resource for the incoming view; markBackgroundAttr is the resource for the
     * outgoing one.
     */
    public int backgroundAttr = R.anim.anim_bottom_in;
    public int markBackgroundAttr = R.anim.anim_top_out;

    /**
     * Must be non-empty before setupFlippingViews runs, because that method reads element 0
     * unconditionally.
     */
    public List notices = new ArrayList<>();
    /**
     * Index of the notice whose view was created last; it is reset to 0 on every setup and wraps
     * to 0 at the end of the list.
     */
    public int currentIndex;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.sunfusheng.marqueeview.R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        // Indices 3 and 0 feed the interval and the duration; an absent value keeps the field
        // defaults of 3000 and 1000.
        flipInterval = typedArray.getInteger(3, flipInterval);
        hasCustomDuration = typedArray.hasValue(0);
        animDuration = typedArray.getInteger(0, animDuration);

        singleLine = typedArray.getBoolean(4, false);
        // The dimension is returned in pixels and converted with Utils.px2sp; without the
        // attribute textSize stays 16.
        if (typedArray.hasValue(6)) {
            textSize = (int) typedArray.getDimension(6, textSize);
            textSize = Utils.px2sp(context, textSize);
        }
        textColor = typedArray.getColor(5, textColor);

        // Values 0, 1 and 2 map to left, center and right; any other value keeps the gravity
        // already held.
        int gravityVal = typedArray.getInt(2, 0);
        switch (gravityVal) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }

        // For example, mode 2 selects right-in/left-out; an unlisted mode, or no mode attribute at
        // all, leaves bottom-in/top-out.
        hasStyleMode = typedArray.hasValue(1);
        mode = typedArray.getInt(1, mode);
        if (hasStyleMode) {
            switch (mode) {
                case 0:
                    backgroundAttr = R.anim.anim_bottom_in;
                    markBackgroundAttr = R.anim.anim_top_out;
                    break;
                case 1:
                    backgroundAttr = R.anim.anim_top_in;
                    markBackgroundAttr = R.anim.anim_bottom_out;
                    break;
                case 2:
                    backgroundAttr = R.anim.anim_right_in;
                    markBackgroundAttr = R.anim.anim_left_out;
                    break;
                case 3:
                    backgroundAttr = R.anim.anim_left_in;
                    markBackgroundAttr = R.anim.anim_right_out;
                    break;
            }
        } else {
            backgroundAttr = R.anim.anim_bottom_in;
            markBackgroundAttr = R.anim.anim_top_out;
        }

        // Recycling returns the array to the framework, so every read has to happen above this
        // line.
        typedArray.recycle();

        setFlipInterval(flipInterval);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public List<? extends Map<String, Object>> getNotices() {
        return notices;
    }

    /**
     * The tag is the Integer set in createItemView; there is no current view before setup, so
     * calling this earlier fails.
     */
    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    /**
     * Posting defers setup until the view's message queue runs it, after work already pending such
     * as attachment and layout.
     */
    public final void postSetupFlipping(final int backgroundAttr, final int markBackgroundAttr) {
        post(new Runnable() {
            @Override
            public void run() {
                setupFlippingViews(backgroundAttr, markBackgroundAttr);
            }
        });
    }

    /**
     * When a custom duration is set, it replaces both XML durations; for example, an attribute of
     * 500 makes the in and out animations 500 ms each.
     */
    public final void setAnimations(int backgroundAttr, int markBackgroundAttr) {
        Animation animIn = AnimationUtils.loadAnimation(getContext(), backgroundAttr);
        if (hasCustomDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), markBackgroundAttr);
        if (hasCustomDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * With a single notice no animations are set and flipping does not start, so that one row
     * stays static.
     */
    public final void setupFlippingViews(int backgroundAttr, int markBackgroundAttr) {
        removeAllViews();
        clearAnimation();
        currentIndex = 0;
        addView(createItemView((Map) notices.get(0)));

        if (notices.size() > 1) {
            setAnimations(backgroundAttr, markBackgroundAttr);
            startFlipping();
        }

        if (getInAnimation() != null) {
            // With three notices, the first in-animation end sets currentIndex to 1 and adds a
            // second child, and the next adds a third. After that the index wraps to 0, but with
            // three children already present nothing more is added and the flipper cycles the
            // existing ones.
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    currentIndex++;
                    if (currentIndex >= notices.size()) {
                        currentIndex = 0;
                    }

                    View newFlipView = createItemView((Map) notices.get(currentIndex));
                    if (newFlipView.getParent() == null && getChildCount() < notices.size()) {
                        addView(newFlipView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 停止当前滚动，并以默认动画重新显示数据
     */
    public void showNotices(List dataList) {
        // Stopping first keeps the old flipping from running while the new data's setup is still
        // waiting in the queue.
        stopMarquee();
        applyNotices(dataList,backgroundAttr,markBackgroundAttr);
    }

    /**
     * 保存数据并以指定的进出动画开始滚动，数据为空时不处理
     */
    public void applyNotices(List dataList, int backgroundAttr, int markBackgroundAttr) {
        // When Utils.isEmpty reports no data, nothing is stored and no setup is posted, so a call
        // through showNotices leaves the marquee stopped on its old views.
        if (Utils.isEmpty(dataList)) {
            return;
        }
        setNotices(dataList);
        postSetupFlipping(backgroundAttr, markBackgroundAttr);
    }

    /**
     * Each map needs non-null "content", "stateStr" and "state" entries, since toString and
     * Boolean unboxing throw on null. The tag records currentIndex, so it must already be updated
     * when this is called.
     */
    public final View createItemView(final Map notice) {
        View view = LayoutInflater.from(getContext()).inflate(com.tortetix.sgch.R.layout.layout_marquee_view, null, false);
        view.setTag(currentIndex);
        TextView mContentView = (TextView) view.findViewById(com.tortetix.sgch.R.id.tv_content);
        TextView mStateView = (TextView) view.findViewById(com.tortetix.sgch.R.id.tv_state);

        mContentView.setText(Html.fromHtml(TextHelper.trimOrEmpty(notice.get("content").toString())));
        mStateView.setText(TextHelper.trimOrEmpty(notice.get("stateStr").toString()));
        // true gives the on background with green text; false gives the off background with red
        // text.
        boolean isStateBool = (Boolean) notice.get("state");
        if (isStateBool) {
            mStateView.setBackgroundResource(com.tortetix.sgch.R.drawable.bg_notice_state_on);
            mStateView.setTextColor(ContextCompat.getColor(getContext(), com.tortetix.sgch.R.color.state_text_green));
        } else {
            mStateView.setBackgroundResource(com.tortetix.sgch.R.drawable.bg_notice_state_off);
            mStateView.setTextColor(ContextCompat.getColor(getContext(), com.tortetix.sgch.R.color.state_text_red));
        }

        return view;
    }

    public interface OnItemClickListener {
    }

    /**
     * The children are left in place; only the animation and the automatic flipping stop.
     */
    public void stopMarquee() {
        clearAnimation();
        stopFlipping();
    }

    /**
     * 保存滚动公告数据
     */
    public void setNotices(List<? extends Map<String, Object>> notices) {
        // The list is kept by reference, so later caller changes affect what the animation
        // listener reads.
        this.notices = notices;
    }
}
