/*
 * Shows a message dialog with a title, an optional subtitle, a message, an optional note and one
 * positive button. The caller's object only collects settings through chained setters; build then
 * creates a second MessageDialog3, kept in the dialog field, fills its inflated layout from those
 * settings and returns it. A button tap comes back to the collecting object's onPositiveClick,
 * which passes the built dialog to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.TextHelper;

public class MessageDialog3 extends Dialog {

    public Context context;

    /**
     * Set by build and handed to the positive listener; each build call replaces it with a newly
     * created dialog.
     */
    public MessageDialog3 dialog;
    public String title;
    public String subtitle;
    public String message;
    public String note;
    /**
     * Applied to the message text only; it stays centered horizontally unless setMessageGravity
     * changes it.
     */
    public int messageGravity = Gravity.CENTER_HORIZONTAL;
    public String positiveText;
    /**
     * -1 keeps the layout's button color; any other value is read as a color resource id.
     */
    public int positiveColor = -1;
    public DialogInterface.OnClickListener positiveListener;
    /**
     * False by default, so the built dialog ignores back-key cancel unless this field is set to
     * true before build.
     */
    public boolean cancelable = false;

    public MessageDialog3(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog3(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * A theme id of 0 selects R.style.Dialog. The settings are read once here, so setters called
     * afterwards do not change a dialog that is already built.
     */
    public MessageDialog3 build(int themeResId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (themeResId == 0) {
            dialog = new MessageDialog3(context, R.style.Dialog);
        } else {
            dialog = new MessageDialog3(context, themeResId);
        }
        View layout = inflater.inflate(R.layout.dialog_message, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogWindowAnimation);

        TextView positiveBtn = (TextView) layout.findViewById(R.id.positiveBtn);
        TextView titleText = (TextView) layout.findViewById(R.id.title);
        TextView subtitleText = (TextView) layout.findViewById(R.id.subtitle);
        TextView messageText = (TextView) layout.findViewById(R.id.message);
        TextView noteText = (TextView) layout.findViewById(R.id.note);

        titleText.setText(TextHelper.trimOrEmpty(title));

        // Subtitle and note are removed from the layout when blank, so an absent line takes no
        // space; the title and message get their text without any visibility change.
        if (!TextHelper.isBlank(subtitle)) {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(TextHelper.trimOrEmpty(subtitle));
        } else {
            subtitleText.setVisibility(View.GONE);
        }

        messageText.setText(TextHelper.trimOrEmpty(message));
        messageText.setGravity(messageGravity);

        if (!TextHelper.isBlank(note)) {
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(TextHelper.trimOrEmpty(note));
        } else {
            noteText.setVisibility(View.GONE);
        }

        positiveBtn.setText(positiveText);

        if (positiveColor != -1) {
            positiveBtn.setTextColor(context.getResources().getColor(positiveColor));
        }

        positiveBtn.setOnClickListener(view -> onPositiveClick(view));

        dialog.setContentView(layout);

        if (!cancelable) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }

        return dialog;
    }

    /**
     * Does not dismiss the dialog, so a listener that wants it closed must close it itself; a null
     * listener makes the tap do nothing.
     */
    public final void onPositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
        }
    }

    /**
     * Each setter returns this, so the calls can be chained and ended with build.
     */
    public MessageDialog3 setPositiveButton(String text, int color, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveColor = color;
        this.positiveListener = listener;
        return this;
    }

    public MessageDialog3 setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    public MessageDialog3 setMessage(String text) {
        this.message = text;
        return this;
    }

    public MessageDialog3 setNote(String text) {
        this.note = text;
        return this;
    }

    public MessageDialog3 setTitleText(String text) {
        this.title = text;
        return this;
    }

    public MessageDialog3 setSubtitle(String text) {
        this.subtitle = text;
        return this;
    }
}
