package com.tortetix.sgch.core.view.wheel;

/**
 * Supplies the entries a WheelView shows, by index.
 */
public interface WheelAdapter {

    /** Number of entries on the wheel. */
    int getItemsCount();

    /** The entry at index, from 0 to getItemsCount() - 1; the wheel shows its text form. */
    Object getItem(int index);
}
