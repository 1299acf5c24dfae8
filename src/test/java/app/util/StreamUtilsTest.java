/*
 * Checks that StreamUtils.toStream streams the array items in order and treats a null array as an
 * empty stream.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class StreamUtilsTest {

    @Test
    public void streamsTheArrayAndANullArrayAsEmpty() {
        assertEquals(Arrays.asList("a", "b"),
                StreamUtils.toStream("a", "b").collect(Collectors.toList()));
        assertEquals(0L, StreamUtils.toStream((Object[]) null).count());
    }
}
