/*
 * Tests ResourceLocator.DEFAULT and the static ResourceLoaders.locator override, which tearDown
 * resets to null after each test. A null override yields DEFAULT, and opening works for a plain
 * path or a file URI while recording the resolved URI on the handle. The cases tried here that
 * fail to open all surface as FileNotFoundException. resolveUri resolves relative paths against
 * the working directory.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class ResourceLocatorTest {

    @After
    public void tearDown() {
        ResourceLoaders.locator = null;
    }

    @Test
    public void getLocatorFallsBackToDefault() {
        assertSame(ResourceLocator.DEFAULT, ResourceLoaders.getLocator());
        // A locator that opens nothing, used only to check that getLocator returns the installed
        // override.
        ResourceLocator own = new ResourceLocator() {
            @Override
            public ResourceHandle openStream(String pathOrURI) {
                return new ResourceHandle(null, null);
            }

            @Override
            public URI resolveUri(String pathOrUri) {
                return null;
            }
        };
        ResourceLoaders.locator = own;
        assertSame(own, ResourceLoaders.getLocator());
    }

    @Test
    public void openStreamReadsAFileByPathOrByUri() throws IOException {
        File file = File.createTempFile("locator", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        // try-with-resources closes the handle; its uri is the file's URI even when a plain path
        // was given.
        try (ResourceLocator.ResourceHandle byPath = ResourceLocator.DEFAULT.openStream(file.getPath())) {
            assertEquals(file.toURI(), byPath.uri);
            assertEquals("hello", read(byPath.getStream()));
        }
        String uri = file.toURI().toString();
        try (ResourceLocator.ResourceHandle byUri = ResourceLocator.DEFAULT.openStream(uri)) {
            assertEquals(URI.create(uri), byUri.uri);
            assertEquals("hello", read(byUri.getStream()));
        }
    }

    @Test
    public void missingUnknownOrMalformedResourcesAreNotFound() throws IOException {
        File missing = new File(System.getProperty("java.io.tmpdir"), "no-such-locator-file.txt");
        // A missing file, an unknown scheme and "a b", which is not valid URI syntax because of
        // the space, must all be reported as FileNotFoundException.
        for (String bad : new String[] {missing.getPath(), "nosuchscheme://host/x", "a b"}) {
            try (ResourceLocator.ResourceHandle h = ResourceLocator.DEFAULT.openStream(bad)) {
                fail("opened " + bad);
            } catch (FileNotFoundException expected) {
                // reported as not found
            }
        }
    }

    @Test
    public void resolveUriUsesTheFileOrTheWorkingDirectory() throws IOException {
        File file = File.createTempFile("locator", ".txt");
        file.deleteOnExit();
        assertEquals(file.toURI(), ResourceLocator.DEFAULT.resolveUri(file.getPath()));

        URI base = new File(System.getProperty("user.dir")).toURI();
        // A relative path is resolved against user.dir even though no such file exists.
        assertEquals(base.resolve("no-such-dir/a.txt"), ResourceLocator.DEFAULT.resolveUri("no-such-dir/a.txt"));

        try {
            // Unlike openStream, resolveUri lets the syntax error in "a b" escape as
            // IllegalArgumentException.
            ResourceLocator.DEFAULT.resolveUri("a b");
            fail("resolved a bad URI");
        } catch (IllegalArgumentException expected) {
            // bad syntax propagates here
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // Copies chunks until read stops returning a positive count.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
