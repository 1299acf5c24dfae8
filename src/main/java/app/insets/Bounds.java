package app.insets;

/**
 * An area with bounds. ContentInsets adds the edges of the content area inside them; no caller
 * reads the bounds themselves, so this type declares no members.
 */
public interface Bounds {
}
