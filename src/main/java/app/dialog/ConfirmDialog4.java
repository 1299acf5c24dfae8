/*
 * Builds a two-button confirmation dialog from a Builder whose setters record title, message,
 * button texts, colors and listeners; create then inflates the layout and applies them. The
 * created dialog is stored in a static field, and the click handlers look it up there at tap time,
 * so they report the most recently created ConfirmDialog4 rather than one they captured. When the
 * negative text is blank, that button and its divider are hidden, leaving a single positive
 * button.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.TextHelper;

public class ConfirmDialog4 extends Dialog {

	public static class Builder {

		public Context context;

		public String title;
		public String message;
		public String positiveText;
		/**
		 * -1 means keep the layout's color; any other value is read as a color resource id.
		 */
		public int positiveColor = -1;
		public String negativeText;
		public int negativeColor;
		public DialogInterface.OnClickListener positiveListener;
		public DialogInterface.OnClickListener negativeListener;
		/**
		 * False by default, so the back key does not cancel the dialog unless the caller sets this
		 * field to true before create.
		 */
		public boolean cancelable = false;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * A theme id of 0 selects R.style.Dialog; the ll_confirm_dialog4 section of the inflated
		 * layout is forced visible before the views are filled.
		 */
		public ConfirmDialog4 create(int themeResId) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (themeResId == 0) {
				setInstance(new ConfirmDialog4(context, R.style.Dialog));
			} else {
				setInstance(new ConfirmDialog4(context, themeResId));
			}
			View layout = inflater.inflate(R.layout.dialog_confirm, null);
			layout.findViewById(R.id.ll_confirm_dialog4).setVisibility(View.VISIBLE);
			getInstance().addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			getInstance().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);

			TextView positiveBtn = (TextView) layout.findViewById(R.id.positiveBtn);
			TextView negativeBtn = (TextView) layout.findViewById(R.id.negativeBtn);
			TextView titleText = (TextView) layout.findViewById(R.id.title);
			TextView messageText = (TextView) layout.findViewById(R.id.message);
			View divider = (View) layout.findViewById(R.id.divider);

			titleText.setText(TextHelper.trimOrEmpty(title));
			messageText.setText(TextHelper.trimOrEmpty(message));

			positiveBtn.setText(positiveText);
			negativeBtn.setText(negativeText);

			if (positiveColor != -1) {
				positiveBtn.setTextColor(context.getResources().getColor(positiveColor));
			}

			positiveBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A null listener leaves the tap with no effect, and the dialog is not
					// dismissed here in either case.
					if (positiveListener != null) {
						positiveListener.onClick(getInstance(), Dialog.BUTTON_POSITIVE);
					}
				}
			});

			// Hiding the divider together with the button leaves a lone positive button without a
			// stray separator line.
			if(TextHelper.isBlank(negativeText)) {
				negativeBtn.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
			} else {
				if (negativeColor != -1) {
					negativeBtn.setTextColor(context.getResources().getColor(negativeColor));
				}
			}

			negativeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (negativeListener != null) {
						negativeListener.onClick(getInstance(), Dialog.BUTTON_NEGATIVE);
					}
				}
			});

			getInstance().setContentView(layout);

			if (!cancelable) {
				getInstance().setCancelable(false);
			} else {
				getInstance().setCancelable(true);
			}
			return getInstance();
		}

		/**
		 * The color follows the positive button's convention, with -1 skipping the tint, and it is
		 * only applied when the text is not blank.
		 */
		public Builder setNegativeButton(String text, int color, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeColor = color;
			this.negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(String text, int color, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveColor = color;
			this.positiveListener = listener;
			return this;
		}

		public Builder setMessage(String text) {
			this.message = text;
			return this;
		}

		public Builder setTitle(String text) {
			this.title = text;
			return this;
		}
	}

	public static ConfirmDialog4 instance;

	public ConfirmDialog4(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static ConfirmDialog4 getInstance() {
		return instance;
	}

	public static void setInstance(ConfirmDialog4 instance) {
		ConfirmDialog4.instance = instance;
	}
}
