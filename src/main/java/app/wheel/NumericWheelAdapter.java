package app.wheel;

import com.tortetix.sgch.core.view.wheel.WheelAdapter;

/**
 * Wheel entries for the whole numbers from minValue to maxValue, both included. Index 0 is
 * minValue, so new NumericWheelAdapter(5, 12) has 8 entries and index 2 is 7.
 */
public class NumericWheelAdapter implements WheelAdapter {

    public final int minValue;
    public final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** 0 when maxValue lies below minValue. */
    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Object getItem(int index) {
        return minValue + index;
    }
}
