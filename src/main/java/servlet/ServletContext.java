/*
 * Context lookups: the real path for a given path, and attributes by name.
 */
package servlet;

public interface ServletContext
{
    public abstract String getRealPath(final String path);
    public abstract Object getAttribute(final String name);
}
