/*
 * Filter lifecycle: init receives the FilterConfig, and destroy defaults to a no-op so
 * implementers may leave it out.
 */
package servlet;

public interface ServletFilter
{
    void init(FilterConfig filterConfig);

    default void destroy() {
    }
}
