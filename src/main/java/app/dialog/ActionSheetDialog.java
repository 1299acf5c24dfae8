/*
 * Shows a bottom-anchored sheet with up to two option rows and a cancel label, built and shown in
 * one call to showDialog. The live dialog and its views are kept in static fields, so each
 * showDialog call replaces the references left by the previous sheet. Option rows only forward to
 * the caller's OptionListener and leave the sheet open. The cancel label and a touch outside the
 * window both hand the sheet's container to DialogHelper for an animated dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.anim.DialogHelper;

public class ActionSheetDialog extends Dialog {

    public interface OptionListener {
        void onFirstOption();
        void onSecondOption();
    }

    public static ActionSheetDialog instance;
    public static TextView cancelText;
    public static LinearLayout firstOption;
    public static LinearLayout secondOption;
    /**
     * Set once an outside touch has started the dismissal, so later events from the same gesture
     * do not start it again; showDialog resets it to false for each new sheet.
     */
    public static boolean outsideTouched;

    public ActionSheetDialog(Context context) {
        super(context);
    }

    /**
     * Reads the static instance, so it acts on whichever sheet showDialog created last.
     */
    public static void onCancelClick(View v) {
        DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.sheet_container), null);
    }

    /**
     * A null listener makes the tap do nothing, and the sheet is not dismissed here in either
     * case.
     */
    public static void onFirstOptionClick(OptionListener listener, View v) {
        if (listener != null) {
            listener.onFirstOption();
        }
    }

    public static void onSecondOptionClick(OptionListener listener, View v) {
        if (listener != null) {
            listener.onSecondOption();
        }
    }

    public static ActionSheetDialog showDialog(Context context, boolean first, boolean second, OptionListener listener) {
        instance = new ActionSheetDialog(context);
        instance.setContentView(R.layout.dialog_actionsheet);
        instance.setCancelable(true);
        // Outside touches are not left to the platform's cancel; onTouchEvent detects them and
        // runs the animated dismissal instead.
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(params);
        instance.getWindow().setBackgroundDrawable(null);

        firstOption = (LinearLayout) instance.findViewById(R.id.firstOption);
        secondOption = (LinearLayout) instance.findViewById(R.id.secondOption);

        // A hidden row uses GONE, so it takes no space and the sheet shrinks to the rows that
        // remain.
        if (first) {
            firstOption.setVisibility(View.VISIBLE);
        } else {
            firstOption.setVisibility(View.GONE);
        }

        if (second) {
            secondOption.setVisibility(View.VISIBLE);
        } else {
            secondOption.setVisibility(View.GONE);
        }

        cancelText = (TextView) instance.findViewById(R.id.negativeBtn);
        cancelText.setOnClickListener(v -> onCancelClick(v));
        firstOption.setOnClickListener(v -> onFirstOptionClick(listener, v));
        secondOption.setOnClickListener(v -> onSecondOptionClick(listener, v));

        outsideTouched = false;
        instance.show();
        View container = (View) instance.getWindow().findViewById(R.id.sheet_container);
        DialogHelper.showAnimated(container);

        return instance;
    }

    /**
     * Event coordinates are relative to the decor view, so a point counts as outside only beyond
     * its bounds plus the scaled window slop; with slop 16 and a width of 1080, x = 1090 is inside
     * and x = 1100 is outside.
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return
                x < - slop ||
                        y < - slop ||
                        x > (decorView.getWidth() + slop) ||
                        y > (decorView.getHeight() + slop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchOutside(getContext(), event)) {
            if (!outsideTouched) {
                View container = (View) instance.getWindow().findViewById(R.id.sheet_container);
                DialogHelper.dismissAnimatedWithCallback(instance, container, null);
                outsideTouched = true;
            }
        }
        // Returns false in every case, reporting the event as not consumed.
        return false;
    }
}
