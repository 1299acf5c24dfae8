/*
 * Configuration a filter reads: its name, the servlet context, and init parameters looked up by
 * name or enumerated through a raw Enumeration.
 */
package servlet;

import java.util.Enumeration;

public interface FilterConfig
{
    public abstract String getFilterName();
    public abstract ServletContext getServletContext();
    public abstract String getInitParameter(final String name);
    public abstract Enumeration getInitParameterNames();
}
