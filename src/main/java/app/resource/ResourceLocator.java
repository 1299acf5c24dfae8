/*
 * Turns resource names into readable streams and URIs. The default implementation prefers existing
 * local files and otherwise resolves the name as a URI against the working directory. openStream
 * returns a ResourceHandle that pairs the opened stream with the URI it came from, and the caller
 * owns that handle and closes it, for example in try-with-resources. resolveUri applies the same
 * lookup order without opening anything.
 */
package app.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.apache.tomcat.util.buf.UriUtil;

public interface ResourceLocator {

    public ResourceHandle openStream(String pathOrURI) throws IOException;

    URI resolveUri(String pathOrUri);

    public static class ResourceHandle implements AutoCloseable {
        public final InputStream stream;
        public final URI uri;

        public ResourceHandle(InputStream stream, URI uri) {
            this.stream = stream;
            this.uri = uri;
        }

        public InputStream getStream() {
            return stream;
        }

        /**
         * The null check lets a handle built with a null stream still be closed.
         */
        @Override
        public void close() throws IOException {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static final ResourceLocator DEFAULT = new ResourceLocator() {

        // The base is captured once when DEFAULT is initialised, so later changes to the user.dir
        // property do not move it.
        public final File baseDir = new File(System.getProperty("user.dir"));
        public final URI baseUri = baseDir.toURI();

        @Override
        public ResourceHandle openStream(String pathOrUri) throws IOException {
            // When UriUtil.isAbsoluteURI returns false and a regular file exists at the path, or
            // under baseDir if relative, that file wins. Otherwise the path is handled as a URI.
            if (!UriUtil.isAbsoluteURI(pathOrUri)) {
                File file = new File(pathOrUri);
                if (!file.isAbsolute()) {
                    file = new File(baseDir, pathOrUri);
                }
                if (file.isFile()) {
                    final FileInputStream s = new FileInputStream(file);
                    return new ResourceHandle(s, file.toURI());
                }
            }
            final URI uri;
            try {
                // URI.resolve throws IllegalArgumentException on bad syntax. That case, and a URI
                // that cannot become a URL, are both rethrown as FileNotFoundException, so callers
                // deal only with IOException.
                uri = baseUri.resolve(pathOrUri);
            } catch (IllegalArgumentException iae) {
                throw new FileNotFoundException(pathOrUri);
            }
            try {
                final URL url = uri.toURL();
                return new ResourceHandle(url.openConnection().getInputStream(), uri);
            } catch (MalformedURLException mue) {
                throw new FileNotFoundException(pathOrUri);
            }
        }

        @Override
        public URI resolveUri(String pathOrUri) {
            if (!UriUtil.isAbsoluteURI(pathOrUri)) {
                final File file = new File(pathOrUri);
                final File absolute;
                if (!file.isAbsolute()) {
                    absolute = new File(baseDir, pathOrUri);
                } else {
                    absolute = file;
                }
                if (absolute.isFile()) {
                    return absolute.toURI();
                }
            }
            // Unlike openStream, a malformed name here escapes as an unchecked
            // IllegalArgumentException.
            final URI uri = baseUri.resolve(pathOrUri);
            return uri;
        }
    };
}
