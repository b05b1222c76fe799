/*
 * Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer): no SVGA decoding or download
 * here; each decode completes at once with an empty animation (the stream is closed if asked).
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        callback.onComplete(new SVGAVideoEntity());
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        callback.onComplete(new SVGAVideoEntity());
    }
}
