/*
 * Request contract: body access through the input stream or reader, content length and type,
 * parameters, path and query parts, headers, attributes, locale, and connection facts such as
 * scheme, remote address and local port.
 */
package servlet;

import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.DispatcherType;

public interface ServletRequest {
    int getContentLength();
    /**
     * Long variant of getContentLength, for lengths that do not fit in an int.
     */
    long getContentLengthLong();
    String getCharacterEncoding();
    String getContentType();
    DispatcherType getDispatcherType();
    ServletInputStream getInputStream();
    ServletReader getReader();
    String getParameter(String name);
    Enumeration getParameterNames();
    String[] getParameterValues(String name);
    String getProtocol();
    String getScheme();
    String getServletPath();
    String getPathInfo();
    String getQueryString();
    String getRemoteAddr();
    boolean isSecure();
    Enumeration getHeaderNames();
    boolean isAsyncStarted();
    Object getAttribute(String name);
    void setAttribute(String name, Object value);
    Enumeration getAttributeNames();
    Locale getLocale();
    int getLocalPort();
}
