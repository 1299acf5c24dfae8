/*
 * Builds a two-button dialog through a builder. The caller sets the cancelable flag and a
 * listener, then create() inflates the layout, wires the confirm and negative buttons to the
 * builder's click methods and returns the dialog without showing it. Clicks are forwarded to the
 * listener together with the dialog the builder last created. Neither click dismisses the dialog,
 * so the listener has to do that.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.tortetix.sgch.R;

public class ChoiceDialog extends Dialog {

    public ChoiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public ChoiceDialog dialog;
        public Context context;
        public ChoiceListener listener;
        public boolean cancelable;

        public Builder(Context _context) {
            context = _context;
        }

        /**
         * Each call makes a new dialog and overwrites the dialog field, so a click on an earlier
         * dialog's buttons reports the newest one. Settings must be made before this call, because
         * changing them afterwards does not touch a dialog already built.
         */
        public ChoiceDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ChoiceDialog(context, R.style.MyAlertDialogStyle);
            View layout = inflater.inflate(R.layout.dialog_choice5, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

            ((TextView)layout.findViewById(R.id.confirmButton)).setOnClickListener(v -> onPositiveClick(v));
            ((TextView)layout.findViewById(R.id.negativeButton)).setOnClickListener(v -> onNegativeClick(v));

            dialog.setContentView(layout);

            // Cancelable defaults to false, so a builder with no setCancelable call yields a
            // dialog that the Back key cannot close.
            if (!cancelable) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }

            return dialog;
        }

        public final void onPositiveClick(View view) {
            if (listener != null) {
                listener.onPositive(dialog);
            }
        }

        public final void onNegativeClick(View view) {
            if (listener != null) {
                listener.onNegative(dialog);
            }
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(ChoiceListener listener) {
            this.listener = listener;
            return this;
        }

        public interface ChoiceListener {
            void onPositive(ChoiceDialog dialog);

            void onNegative(ChoiceDialog dialog);
        }
    }
}
