package app.resource;

/** Static access to the active resource locator */
public abstract class ResourceLoaders {

    public static ResourceLocator locator;

    /**
     * A null locator falls back to DEFAULT, so this never returns null.
     */
    public static final ResourceLocator getLocator() {
        if (locator==null) {
            return ResourceLocator.DEFAULT;
        } else {
            return locator;
        }
    }

}
