/*
 * Abstract decorator over another ServletRequest. Each method it defines forwards to the wrapped
 * request and returns that result unchanged, so a subclass overrides only what it changes, and
 * getRequest exposes the wrapped object. getContentLength, getProtocol, getScheme, getPathInfo,
 * getQueryString, getRemoteAddr, isAsyncStarted and getLocalPort are not forwarded here, so
 * concrete subclasses must supply them.
 */
package servlet;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.DispatcherType;

public  abstract class ServletRequestWrapper implements ServletRequest {
    /**
     * This is the forwarding target for every method, and the constructor guarantees it starts
     * non-null.
     */
    public ServletRequest request;
    public static final ResourceBundle strings = ResourceBundle.getBundle("javax.servlet.LocalStrings");

    /**
     * A null argument is rejected up front with an IllegalArgumentException, so every later
     * forward has a target. The message text comes from the javax.servlet.LocalStrings bundle,
     * which is loaded when the class initialises.
     */
    public ServletRequestWrapper(ServletRequest request) {
        if (request == null) {
            throw new IllegalArgumentException(strings.getString("wrapper.nullRequest"));
        }
        this.request = request;
    }

    public String getServletPath() {
        return request.getServletPath();
    }

    @Override
    public Locale getLocale() {
        return request.getLocale();
    }

    public ServletRequest getRequest()
    {
       return request;
    }

    public String getCharacterEncoding() {
        return request.getCharacterEncoding();
    }

    public ServletInputStream getInputStream() {
        return request.getInputStream();
    }

    @Override
    public boolean isSecure() {
        return request.isSecure();
    }

    @Override
    public ServletReader getReader() {
        return request.getReader();
    }

    public Object getAttribute(final String name) {
        return request.getAttribute(name);
    }

    public Enumeration getAttributeNames() {
        return request.getAttributeNames();
    }

    public String getContentType()
    {
        return request.getContentType();
    }

    @Override
    public String getParameter(String name) {
        return request.getParameter(name);
    }

    public long getContentLengthLong() {
        return request.getContentLengthLong();
    }

    public Enumeration getHeaderNames() {
        return request.getHeaderNames();
    }

    public void setAttribute(final String name, final Object obj)
    {
        request.setAttribute(name, obj);
    }

    @Override
    public String[] getParameterValues(String name) {
        return request.getParameterValues(name);
    }

    @Override
    public DispatcherType getDispatcherType() {
        return request.getDispatcherType();
    }

    @Override
    public Enumeration getParameterNames() {
        return request.getParameterNames();
    }
}
