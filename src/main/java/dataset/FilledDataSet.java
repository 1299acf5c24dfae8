/*
 * Extends StyledDataSet with the fill and circle settings a filled chart draws, plus a colour
 * count.
 */
package dataset;

import android.graphics.drawable.Drawable;

public interface FilledDataSet extends StyledDataSet {

    boolean isDrawCircleHole();

    float getFillLineWidth();

    Drawable getFillDrawable();

    int getHighlightColor();

    int getColorCount();
}
