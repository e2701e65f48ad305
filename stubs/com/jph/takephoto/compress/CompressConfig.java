/* Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the app's callers: the gallery and the camera answer through the real Activity result path. */
package com.jph.takephoto.compress;

/** Compression limits; kept, images are not really compressed. */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
