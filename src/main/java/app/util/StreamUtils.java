/*
 * Wraps varargs in a Stream, giving an empty stream when the array itself is null.
 */
package app.util;

import java.util.stream.Stream;

public abstract class StreamUtils {

    public static Stream toStream(Object... objs) {
        return objs == null ? Stream.empty() : Stream.of(objs);
    }
}
