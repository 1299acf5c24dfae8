/*
 * Contract with a single call that receives a request and its response.
 */
package servlet;

public interface FilterChain
{
    void doFilter(final ServletRequest request, final ServletResponse response);
}
