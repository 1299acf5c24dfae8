/*
 * Servlet counterpart of FilterConfig: a name, the servlet context, and init parameters looked up
 * by name or enumerated.
 */
package servlet;

import java.util.Enumeration;

public interface ServletConfig {

    public abstract String getServletName();
    public abstract ServletContext getServletContext();

    public abstract String getInitParameter(final String name);
    public abstract Enumeration getInitParameterNames();
}
