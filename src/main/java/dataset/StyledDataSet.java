/*
 * Adds highlight-indicator and dashed-line styling to IndexedDataSet, with the DashPathEffect used
 * for dashes.
 */
package dataset;

import android.graphics.DashPathEffect;

public interface StyledDataSet extends IndexedDataSet {

    boolean isDrawHighlightIndicators();

    float getHighlightLineWidth();

    boolean isDashedLine();

    DashPathEffect getDashPathEffect();
}
