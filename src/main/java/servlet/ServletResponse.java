/*
 * Response contract: encoding and content type, the byte stream or character writer for the body,
 * buffer size control with flush and reset, and the content length as a long.
 */
package servlet;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public interface ServletResponse {

    String getCharacterEncoding();
    String getContentType();
    ServletOutputStream getOutputStream();
    PrintWriter getWriter() throws UnsupportedEncodingException;
    void setBufferSize(int bytes);
    int getBufferSize();
    void flushBuffer();
    void resetBuffer();
    void setContentLengthLong(long length);
    void setContentType(java.lang.String type);
}
