package app.fileload;

import java.io.File;

import app.decode.DecodeOptions;
import app.decode.Decoder;

import app.resource.Resource;

/**
 * Accepts every File: canHandle always returns true, and decode wraps the file in a FileFetcher
 * whatever the width, height or options.
 */
public class FileModelLoader implements Decoder {
    @Override
    public boolean handles(Object obj, DecodeOptions options) {
        // The cast is unchecked, so a non-File argument throws ClassCastException instead of
        // returning false.
        return canHandle((File) obj, options);
    }

    @Override
    public Resource decode(Object obj, int width, int height, DecodeOptions options) {
        return buildFetcher((File) obj, width, height, options);
    }

    public boolean canHandle(File model, DecodeOptions options) {
        return true;
    }

    public Resource buildFetcher(File model, int width, int height, DecodeOptions options) {
        return new FileFetcher(model);
    }
}
