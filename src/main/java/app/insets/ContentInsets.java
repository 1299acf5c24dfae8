package app.insets;

/**
 * Content area edges within the bounds.
 */
public interface ContentInsets extends Bounds {

    /**
     * Gets the top of the content area.
     */
    public int getContentTop();

    /**
     * Gets the right of the content area.
     */
    public int getContentRight();

    /**
     * Gets the bottom of the content area.
     */
    public int getContentBottom();

    /**
     * Gets the left of the content area.
     */
    public int getContentLeft();
}
