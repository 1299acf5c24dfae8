/*
 * Checks the servlet wrapper and output-stream classes without a container. The fake helper builds
 * dynamic proxies for ServletRequest and ServletResponse that keep only attributes and content
 * type in a map. The Request and Response subclasses wrap these proxies, so the tests can see
 * which calls the wrappers pass through. The last two tests drive ServletOutputStream's print
 * methods through a write(int) that collects bytes, checking Latin-1 output, CRLF line ends and
 * the refusal of characters outside Latin-1.
 */
package servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ServletPartsTest {

    /** A request whose only state is its attributes, and a response whose only state is its content type. */
    private static Object fake(Class<?> type, Map<String, Object> state) {
        // Calls are dispatched by method name alone, and any other method answers null; for a
        // method returning a primitive, that null would fail with NullPointerException.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "setAttribute": state.put((String) a[0], a[1]); return null;
                case "getAttribute": return state.get(a[0]);
                case "setContentType": state.put("contentType", a[0]); return null;
                case "getContentType": return state.get("contentType");
                default: return null;
            }
        });
    }

    /**
     * These overrides give fixed answers, while attribute calls are left to ServletRequestWrapper.
     */
    private static class Request extends ServletRequestWrapper {
        Request(ServletRequest request) { super(request); }
        public int getContentLength() { return 0; }
        public String getProtocol() { return null; }
        public String getScheme() { return null; }
        public String getPathInfo() { return null; }
        public String getQueryString() { return null; }
        public String getRemoteAddr() { return null; }
        public boolean isAsyncStarted() { return false; }
        public int getLocalPort() { return 0; }
    }

    private static class Response extends ServletResponseWrapper {
        Response(ServletResponse response) { super(response); }
        public ServletOutputStream getOutputStream() { return null; }
        public java.io.PrintWriter getWriter() { return null; }
        public void flushBuffer() { }
    }

    @Test
    public void filterChainHandsWrappedRequestOnAndAttributesLandOnTheOriginal() {
        Map<String, Object> attributes = new HashMap<>();
        ServletRequest original = (ServletRequest) fake(ServletRequest.class, attributes);
        Map<String, Object> seen = new HashMap<>();
        // The next filter records the attribute it sees, standing in for the downstream chain.
        FilterChain next = (request, response) -> seen.put("user", request.getAttribute("user"));

        Request wrapped = new Request(original);
        // Setting an attribute on the wrapper stores it in the original request's map, so a value
        // set before the chain is visible inside it.
        wrapped.setAttribute("user", "alice");
        next.doFilter(wrapped, null);

        assertEquals("alice", attributes.get("user"));
        assertEquals("alice", seen.get("user"));
        // The wrapper hands back the very request it was built on.
        assertSame(original, wrapped.getRequest());
    }

    @Test
    public void responseWrapperForwardsToWrappedResponse() {
        Map<String, Object> state = new HashMap<>();
        Response wrapped = new Response((ServletResponse) fake(ServletResponse.class, state));
        // The content type is forwarded to the wrapped response and read back through it.
        wrapped.setContentType("text/plain");
        assertEquals("text/plain", state.get("contentType"));
        assertEquals("text/plain", wrapped.getContentType());
    }

    @Test
    public void wrappersRejectNullWithBundleMessage() {
        try {
            // A null wrapped object is refused at construction with IllegalArgumentException.
            new Request(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Request cannot be null", e.getMessage());
        }
        try {
            new Response(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Response cannot be null", e.getMessage());
        }
    }

    @Test
    public void outputStreamPrintsLatin1WithCrlf() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Only write(int) is supplied, so print and println must reach it byte by byte.
        ServletOutputStream out = new ServletOutputStream() {
            @Override
            public void write(int b) { bytes.write(b); }
        };
        // 'é' lies within ISO 8859-1 and is written as a single byte.
        out.print("caf\u00e9");
        out.println(" ok");
        // A null string prints as "null", and println with no text writes just CRLF.
        out.print(null);
        out.println();
        // Decoding as ISO 8859-1 maps each byte back to one char, so the comparison checks the
        // bytes exactly.
        assertEquals("caf\u00e9 ok\r\nnull\r\n", new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void outputStreamRejectsCharOutsideLatin1BeforeWriting() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ServletOutputStream out = new ServletOutputStream() {
            @Override
            public void write(int b) { bytes.write(b); }
        };
        try {
            // The euro sign lies outside ISO 8859-1, and the exception message names the offending
            // character.
            out.print("5\u20ac");
            fail();
        } catch (CharConversionException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Not an ISO 8859-1 character"));
            assertTrue(e.getMessage().contains("\u20ac"));
        }
        // Not even the leading '5' is written, so the whole string is checked before any byte goes
        // out.
        assertEquals(0, bytes.size());
    }
}
