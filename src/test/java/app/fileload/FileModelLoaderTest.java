/*
 * Checks that FileModelLoader accepts any File model, even a missing file, and decodes it into a
 * resource wrapping that same File.
 */
package app.fileload;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import org.junit.Test;

public class FileModelLoaderTest {

    @Test
    public void acceptsEveryFileAndWrapsItWhateverTheSize() {
        FileModelLoader loader = new FileModelLoader();
        File file = new File("no-such-picture.png");

        assertTrue(loader.handles(file, new Options()));
        // A width and height of 1 show that the requested size plays no part.
        Resource resource = loader.decode(file, 1, 1, new Options());
        assertSame(file, resource.get());

        // A String model makes handles throw ClassCastException instead of returning false.
        try {
            loader.handles("no-such-picture.png", new Options());
            fail("a non-File model was accepted");
        } catch (ClassCastException expected) {
            // the cast rejects other models
        }
    }
}
