/*
 * Presents a bottom sheet of four wheels for year, month, day and hour, limited by the min and max
 * bound fields. The object is configured first through its setters and fields; buildAndShow then
 * creates a separate dialog, kept in the static instance, while the wheels and the listener stay
 * in the configuring object's fields. Turning the year or month wheel rebuilds the month and day
 * ranges through onYearChanged, onMonthChanged and updateDayWheel, so days follow month lengths
 * and leap years. Cancel and confirm slide the sheet down and only then call the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.wheel.WheelView;

import app.wheel.NumericWheelAdapter;

import java.util.Arrays;
import java.util.List;

public class DatePickerDialog extends Dialog{

	public Context context;

	public String title;
	public int selectedYear;
	public int selectedMonth;
	public int selectedDay;
	public int selectedHour;
	/**
	 * Real year shown by the year wheel; buildAndShow seeds it from selectedYear, onYearChanged
	 * updates it, and getSelectedDate and the month handler branch on it.
	 */
	public int currentYear;
	public WheelView yearWheel;
	public WheelView monthWheel;
	public WheelView dayWheel;
	public WheelView hourWheel;
	public boolean cancelable;

	/**
	 * minMonth limits months only in minYear, and minDay only in that year's minMonth; maxMonth
	 * and maxDay work the same way at maxYear, and every other year offers the full calendar.
	 */
	public int minYear = 1900;
	public int maxYear = 2100;
	public int minMonth = 1;
	public int maxMonth = 12;
	public int minDay = 1;
	public int maxDay = 31;
	public int minHour = 0;
	public int maxHour = 23;

	public DatePickerListener listener;

	public static DatePickerDialog instance;

	/**
	 * Static and shared by every DatePickerDialog; buildAndShow resets it to false before showing.
	 */
	public static boolean outsideTouched;

	public interface DatePickerListener {
		void onConfirm(DatePickerDialog dialog);
		void onCancel(DatePickerDialog dialog);
		void onDismiss(DatePickerDialog dialog);
	}

	public static DatePickerDialog getInstance() {
		return instance;
	}

	/**
	 * Slides the container down by its own height over 200 ms and holds it there; when the slide
	 * ends, action 0 calls onCancel, 1 calls onConfirm and -1 calls onDismiss, each with the
	 * static instance, and any other value calls nothing. The dialog itself is not dismissed here.
	 */
	public static void slideOutWithCallback(View container, final DatePickerListener listener, final int action) {
		Animation out = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		out.setDuration(200);
		out.setFillAfter(true);
		out.setFillEnabled(true);
		container.startAnimation(out);
		out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (action == 0) {
					listener.onCancel(getInstance());
				} else if (action == 1) {
					listener.onConfirm(getInstance());
				} else if (action == -1) {
					listener.onDismiss(getInstance());
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/**
	 * Starts the container one full own height below its place and moves it up over 300 ms; the
	 * listener does nothing.
	 */
	public static void slideIn(View container) {
		Animation in = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);
		in.setDuration(300);
		in.setFillAfter(true);
		in.setFillEnabled(true);
		container.startAnimation(in);
		in.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	public DatePickerDialog(Context context) {
		super(context);

		this.context = context;
	}

	/**
	 * Adds each wheel's first value to its position to give real year, month, day and hour. In
	 * minYear the month wheel starts at minMonth, and only in that first month does the day wheel
	 * start at minDay. For example, with minYear 2020, minMonth 3 and minDay 10, positions 0, 0, 5
	 * and 8 give 2020, 3, 15 and 8; in another year, month position 4 gives month 5.
	 */
	public int[] getSelectedDate() {
		int[] date = new int[4];

		if (currentYear == minYear) {
			if ((monthWheel.getCurrentItem() + minMonth) == minMonth) {
				date[0] = yearWheel.getCurrentItem() + minYear;
				date[1] = monthWheel.getCurrentItem() + minMonth;
				date[2] = dayWheel.getCurrentItem() + minDay;
				date[3] = hourWheel.getCurrentItem() + minHour;
			} else {
				date[0] = yearWheel.getCurrentItem() + minYear;
				date[1] = monthWheel.getCurrentItem() + minMonth;
				date[2] = dayWheel.getCurrentItem() + 1;
				date[3] = hourWheel.getCurrentItem() + minHour;
			}
		} else {
			date[0] = yearWheel.getCurrentItem() + minYear;
			date[1] = monthWheel.getCurrentItem() + 1;
			date[2] = dayWheel.getCurrentItem() + 1;
			date[3] = hourWheel.getCurrentItem() + minHour;
		}

		return date;
	}

	/**
	 * A touch counts as outside only past the decor view's bounds, widened by the scaled window
	 * slop on every side.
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

	/**
	 * Turns the year wheel position into a real year and rebuilds the month wheel for that year's
	 * bounds. The month position is kept and only lowered when the new range is shorter: with
	 * minMonth 3, entering minYear at position 4 shows position 4 of 3..12, which is July, while
	 * position 11 is lowered to 9, which is December. The day range then follows the resulting
	 * month.
	 */
	public final void onYearChanged(List longMonthList, List shortMonthList, int selectedYear) {
		currentYear = selectedYear + minYear;

		int oldMonth = monthWheel.getCurrentItem();
		// When minYear equals maxYear, both month bounds apply in that single year, and both day
		// bounds apply at its edge months.
		if (minYear == maxYear) {
			monthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
			if (oldMonth > monthWheel.getAdapter().getItemsCount() - 1) {
				oldMonth = monthWheel.getAdapter().getItemsCount() - 1;
				monthWheel.setCurrentItem(oldMonth);
			}
			int month = oldMonth + minMonth;
			if (minMonth == maxMonth) {
				updateDayWheel(currentYear, month, minDay, maxDay, longMonthList, shortMonthList);
			} else {
				if (month == minMonth) {
					updateDayWheel(currentYear, month, minDay, 31, longMonthList, shortMonthList);
				} else if (month == maxMonth) {
					updateDayWheel(currentYear, month, 1, maxDay, longMonthList, shortMonthList);
				} else {
					updateDayWheel(currentYear, month, 1, 31, longMonthList, shortMonthList);
				}
            }
		} else if (currentYear == minYear) {
			monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12));
			if (oldMonth > monthWheel.getAdapter().getItemsCount() - 1) {
				oldMonth = monthWheel.getAdapter().getItemsCount() - 1;
				monthWheel.setCurrentItem(oldMonth);
			}
			int month = oldMonth + minMonth;
			if (month == minMonth) {
				updateDayWheel(currentYear, month, minDay, 31, longMonthList, shortMonthList);
			} else {
				updateDayWheel(currentYear, month, 1, 31, longMonthList, shortMonthList);
			}
		} else if (currentYear == maxYear) {
			monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth));
			if (oldMonth > monthWheel.getAdapter().getItemsCount() - 1) {
				oldMonth = monthWheel.getAdapter().getItemsCount() - 1;
				monthWheel.setCurrentItem(oldMonth);
			}
			int month = oldMonth + 1;
			if (month == maxMonth) {
				updateDayWheel(currentYear, month, 1, maxDay, longMonthList, shortMonthList);
			} else {
				updateDayWheel(currentYear, month, 1, 31, longMonthList, shortMonthList);
			}
		} else {
			// Years between the bounds use the full 1..12 range, which holds every old position,
			// so no clamp is needed.
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			updateDayWheel(currentYear, monthWheel.getCurrentItem() + 1, 1, 31, longMonthList, shortMonthList);
		}
	}

	/**
	 * The parameter is the month wheel position. It becomes a real month as position + 1, and in
	 * minYear it is shifted by minMonth - 1 because that wheel starts at minMonth: with minMonth
	 * 3, position 2 gives 3, then 5.
	 */
	public final void onMonthChanged(List longMonthList, List shortMonthList, int selectedMonth) {
		selectedMonth = selectedMonth + 1;
		if (minYear == maxYear) {
			selectedMonth = selectedMonth + minMonth - 1;
			if (minMonth == maxMonth) {
				updateDayWheel(currentYear, selectedMonth, minDay, maxDay, longMonthList, shortMonthList);
			} else {
				if (minMonth == selectedMonth) {
					updateDayWheel(currentYear, selectedMonth, minDay, 31, longMonthList, shortMonthList);
				} else if (maxMonth == selectedMonth) {
					updateDayWheel(currentYear, selectedMonth, 1, maxDay, longMonthList, shortMonthList);
				} else {
					updateDayWheel(currentYear, selectedMonth, 1, 31, longMonthList, shortMonthList);
				}
            }
		} else if (currentYear == minYear) {
			selectedMonth = selectedMonth + minMonth - 1;
			if (selectedMonth == minMonth) {
				updateDayWheel(currentYear, selectedMonth, minDay, 31, longMonthList, shortMonthList);
			} else {
				updateDayWheel(currentYear, selectedMonth, 1, 31, longMonthList, shortMonthList);
			}
		} else if (currentYear == maxYear) {
			// In maxYear the wheel starts at 1, so the month read back from the wheel is its
			// position plus one.
			if (selectedMonth == maxMonth) {
				updateDayWheel(currentYear, monthWheel.getCurrentItem() + 1, 1, maxDay, longMonthList, shortMonthList);
			} else {
				updateDayWheel(currentYear, monthWheel.getCurrentItem() + 1, 1, 31, longMonthList, shortMonthList);
			}
		} else {
			updateDayWheel(currentYear, selectedMonth, 1, 31, longMonthList, shortMonthList);
		}
	}

	/**
	 * Day and hour changes need no range update, so these handlers are empty; getSelectedDate
	 * reads those wheels directly.
	 */
	public final void onDayChanged(int selectedDay) {}

	public final void onHourChanged(int selectedHour) {}

	/**
	 * Looks up the container through the static instance and passes the listener given to
	 * setOnClickBtnListener, with action 0 reporting a cancel.
	 */
	public final void onCancelClick(View view) {
		View container = instance.getWindow().findViewById(R.id.setting_container);
		slideOutWithCallback(container, listener, 0);
	}

	public final void onConfirmClick(View view) {
		View container = instance.getWindow().findViewById(R.id.setting_container);
		slideOutWithCallback(container, listener, 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isTouchOutside(getContext(), event)) {
			// Only records that an outside touch happened. The event then goes on to
			// default handling.
			if (!outsideTouched) {
				outsideTouched = true;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * buildAndShow reads this for both back-key cancel and cancel on an outside touch; changing it
	 * afterwards does not reach a dialog that is already shown.
	 */
	public void setDismissible(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * The month is zero-based here (0 for January), while year, day and hour are real values; all
	 * four only take effect in the next buildAndShow.
	 */
	public void setSelectedDate(int year, int month, int day, int hour) {
		this.selectedYear = year;
		this.selectedMonth = month;
		this.selectedDay = day;
		this.selectedHour = hour;
	}

	/**
	 * Rebuilds the day wheel from minDay up to the smaller of maxDay and the month's length, then
	 * keeps the old position unless the new range is shorter. For example, February 2023 with
	 * maxDay 31 gives 1..28, and an old position 30 drops to 27, which is day 28. The parameters
	 * minDay and maxDay hide the fields of the same names.
	 */
	public final void updateDayWheel(int year, int month, int minDay, int maxDay, List longMonthList, List shortMonthList) {
		int oldDay = dayWheel.getCurrentItem();
		// Cap the last day by the month's length; February depends on the leap year
		if (longMonthList.contains(String.valueOf(month))) {
			if (maxDay > 31) {
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, 31));
			} else {
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
			}
		} else if (shortMonthList.contains(String.valueOf(month))) {
			if (maxDay > 30) {
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, 30));
			} else {
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
			}
		} else {
			// && binds tighter than ||, so this is the Gregorian leap-year rule: 2000 and 2024 are
			// leap years, and 1900 is not.
			if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
				if (maxDay > 29) {
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, 29));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
				}
			} else {
				if (maxDay > 28) {
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, 28));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
				}
			}
		}
		// Only a position past the new end is moved, and it moves onto the last day of the range.
		if (oldDay > dayWheel.getAdapter().getItemsCount() - 1) {
			oldDay = dayWheel.getAdapter().getItemsCount() - 1;
			dayWheel.setCurrentItem(oldDay);
		}
	}

	public void setTitleText(String title) {
		this.title = title;
	}

	public void setOnClickBtnListener(DatePickerListener listener) {
		this.listener =  listener;
	}

	/**
	 * Creates and shows a new dialog on each call and stores it in the static instance. The wheels
	 * built on it are kept in this object's fields, where the change handlers and getSelectedDate
	 * read them. Bounds and setters must be applied before this call.
	 */
	public DatePickerDialog buildAndShow() {
		instance = new DatePickerDialog(context);
		instance.setContentView(R.layout.dialog_datepicker);
		instance.setCancelable(cancelable);
		instance.setCanceledOnTouchOutside(cancelable);
		WindowManager.LayoutParams params = instance.getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		instance.getWindow().setAttributes(params);
		instance.getWindow().setBackgroundDrawable(null);

		TextView titleText = (TextView)instance.findViewById(R.id.pickerTitle);
		titleText.setText(title);

		// Month lengths are looked up by the month number as text, so months are compared as
		// String.valueOf(month); months in neither list are February.
		String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
		String[] months_little = {"4", "6", "9", "11"};

		List longMonthList = Arrays.asList(months_big);
		List shortMonthList = Arrays.asList(months_little);

		currentYear = selectedYear;

		/**
		 * 年 * 每页显示的年份
		 */
		yearWheel = (WheelView)instance.findViewById(R.id.year);
		yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));
		// A wheel position is the value minus the wheel's first value: with minYear 1900, year
		// 2024 is position 124.
		yearWheel.setCurrentItem(selectedYear - minYear);
		yearWheel.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_E6E6E6));
		yearWheel.setLineSpacingMultiplier(3);
		yearWheel.setGravity(Gravity.CENTER);
		yearWheel.setCyclic(false);
		yearWheel.setTypeface(Typeface.DEFAULT_BOLD);

		/**
		 * 月份 * 每页显示的月份
		 */
		monthWheel = (WheelView)instance.findViewById(R.id.month);
		// The month position is the zero-based month minus the wheel's offset: in minYear with
		// minMonth 3, selectedMonth 4 (May) is position 4 + 1 - 3 = 2, while wheels starting at 1
		// use selectedMonth directly.
		if (minYear == maxYear) {
			monthWheel.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
			monthWheel.setCurrentItem(selectedMonth + 1 - minMonth);
		} else if (selectedYear == minYear){
			monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12));
			monthWheel.setCurrentItem(selectedMonth + 1 - minMonth);
		} else if (selectedYear == maxYear){
			monthWheel.setAdapter(new NumericWheelAdapter(1, maxMonth));
			monthWheel.setCurrentItem(selectedMonth);
		} else {
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
			monthWheel.setCurrentItem(selectedMonth);
		}
		monthWheel.setGravity(Gravity.CENTER);
		monthWheel.setLineSpacingMultiplier(3);
		monthWheel.setCyclic(false);
		monthWheel.setTypeface(Typeface.DEFAULT_BOLD);
		monthWheel.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_E6E6E6));

		/**
		 * 日 * 根据上面的年月-计算日
		 */
		dayWheel = (WheelView)instance.findViewById(R.id.day);
		// Sets the starting day range by the same month-length and leap rules as updateDayWheel,
		// with bounds applied only at the edge months. The first and third branches write the
		// capped value back into the maxDay field, so later updates use the capped bound.
		if (minYear == maxYear && minMonth == maxMonth) {
			if(longMonthList.contains(String.valueOf(selectedMonth + 1))){
				if (maxDay > 31) {
					maxDay = 31;
				}
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
			} else if (shortMonthList.contains(String.valueOf(selectedMonth + 1))) {
				if (maxDay > 30) {
					maxDay = 30;
				}
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
			} else {
				if ((selectedYear % 4 == 0) && (selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
					if (maxDay > 29) {
						maxDay = 29;
					}
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
				} else {
					if (maxDay > 28) {
						maxDay = 28;
					}
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, maxDay));
				}
			}
			// The position is the day minus the first day: minDay 10 and day 15 give position 5.
			dayWheel.setCurrentItem(selectedDay - minDay);
		} else if (selectedYear == minYear && selectedMonth + 1 == minMonth) {
			if (longMonthList.contains(String.valueOf(selectedMonth + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, 31));
			} else if (shortMonthList.contains(String.valueOf(selectedMonth + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(minDay, 30));
			} else {
				if ((selectedYear % 4 == 0) && (selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, 29));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(minDay, 28));
				}
			}
			dayWheel.setCurrentItem(selectedDay - minDay);
		} else if (selectedYear == maxYear && selectedMonth + 1 == maxMonth) {
			if (longMonthList.contains(String.valueOf(selectedMonth + 1))) {
				if (maxDay > 31) {
					maxDay = 31;
				}
				dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
			} else if (shortMonthList.contains(String.valueOf(selectedMonth + 1))) {
				if (maxDay > 30) {
					maxDay = 30;
				}
				dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
			} else {
				if ((selectedYear % 4 == 0) && (selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
					if (maxDay > 29) {
						maxDay = 29;
					}
					dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
				} else {
					if (maxDay > 28) {
						maxDay = 28;
					}
					dayWheel.setAdapter(new NumericWheelAdapter(1, maxDay));
				}
			}
			dayWheel.setCurrentItem(selectedDay - 1);
		} else {
			if (longMonthList.contains(String.valueOf(selectedMonth + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (shortMonthList.contains(String.valueOf(selectedMonth + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				if ((selectedYear % 4 == 0) && (selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
			dayWheel.setCurrentItem(selectedDay - 1);
		}
		dayWheel.setGravity(Gravity.CENTER);
		dayWheel.setLineSpacingMultiplier(3);
		dayWheel.setCyclic(false);
		dayWheel.setTypeface(Typeface.DEFAULT_BOLD);
		dayWheel.setTextSize(18);
		dayWheel.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_E6E6E6));

		hourWheel = (WheelView)instance.findViewById(R.id.hour);
		// With the default 0..23 bounds the hour wheel has 24 entries.
		hourWheel.setAdapter(new NumericWheelAdapter(minHour, maxHour));
		hourWheel.setCurrentItem(selectedHour - minHour);
		hourWheel.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_E6E6E6));
		hourWheel.setLineSpacingMultiplier(3);
		hourWheel.setGravity(Gravity.CENTER);
		hourWheel.setCyclic(false);
		hourWheel.setTypeface(Typeface.DEFAULT_BOLD);

		yearWheel.setOnItemSelectedListener(index -> onYearChanged(longMonthList, shortMonthList, index));
		monthWheel.setOnItemSelectedListener(index -> onMonthChanged(longMonthList, shortMonthList, index));
		dayWheel.setOnItemSelectedListener(index -> onDayChanged(index));
		hourWheel.setOnItemSelectedListener(index -> onHourChanged(index));

		dayWheel.setTextSize(18);
		monthWheel.setTextSize(18);
		yearWheel.setTextSize(18);
		hourWheel.setTextSize(18);

		instance.findViewById(R.id.cancel).setOnClickListener(view -> onCancelClick(view));
		instance.findViewById(R.id.confirm).setOnClickListener(view -> onConfirmClick(view));

		outsideTouched = false;
		// Clears the static instance only while it still points at this dialog, so dismissing an
		// older dialog never clears a newer one.
		instance.setOnDismissListener(d -> {
			if (instance == d) {
				instance = null;
			}
		});
		instance.show();
		View container = instance.getWindow().findViewById(R.id.setting_container);
		slideIn(container);
		return instance;
	}
}
