package app.fileload;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

/**
 * Accepts every File: canHandle always returns true, and decode wraps the file in a FileResource
 * whatever the width, height or options.
 */
public class FileModelLoader implements ResourceDecoder {
    @Override
    public boolean handles(Object obj, Options options) {
        // The cast is unchecked, so a non-File argument throws ClassCastException instead of
        // returning false.
        return canHandle((File) obj, options);
    }

    @Override
    public Resource decode(Object obj, int width, int height, Options options) {
        return buildFetcher((File) obj, width, height, options);
    }

    public boolean canHandle(File model, Options options) {
        return true;
    }

    public Resource buildFetcher(File model, int width, int height, Options options) {
        return new FileResource(model);
    }
}
