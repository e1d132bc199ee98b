/* Stand-in for ImageSelector's ISCameraConfig (com.yuyh.library.imgsel.config), not served: options of
 * a camera capture. */
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    /** Kept as given; the stand-in does not crop (see ui.ImgSelActivity). */
    public boolean needCrop;

    private ISCameraConfig(Builder builder) {
        needCrop = builder.needCrop;
    }

    public static class Builder {
        private boolean needCrop = false;

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
