/*
 * Abstract decorator over another ServletResponse: the methods defined here forward to the wrapped
 * response, and getResponse returns it. getOutputStream, getWriter and flushBuffer are not
 * forwarded here, so concrete subclasses provide them.
 */
package servlet;

import java.util.ResourceBundle;

public abstract class ServletResponseWrapper implements ServletResponse {
    public ServletResponse response;

    public static final ResourceBundle strings = ResourceBundle.getBundle("javax.servlet.LocalStrings");

    /**
     * A null response is refused with an IllegalArgumentException whose text comes from the bundle
     * loaded at class init, so the forwarding methods never meet null.
     */
    public ServletResponseWrapper(ServletResponse response) {
        if (response == null)
            throw new IllegalArgumentException(strings.getString("wrapper.nullResponse"));
        this.response = response;
    }

    @Override
    public String getCharacterEncoding() {
        return this.response.getCharacterEncoding();
    }

    @Override
    public void setContentType(String type) {
        this.response.setContentType(type);
    }

    @Override
    public String getContentType() {
        return response.getContentType();
    }

    public ServletResponse getResponse() {
        return response;
    }

    @Override
    public void setContentLengthLong(long length) {
        response.setContentLengthLong(length);
    }

    @Override
    public void resetBuffer() {
        response.resetBuffer();
    }

    @Override
    public int getBufferSize() {
        return response.getBufferSize();
    }

    @Override
    public void setBufferSize(int bytes) {
        response.setBufferSize(bytes);
    }
}
