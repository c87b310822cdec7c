package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

public class VideoSettings {
    /**
     * Boxed so that null means "not set on the Builder", which is distinct from zero.
     */
    private Integer videoFrameRate;
    private Integer videoMaxHeight;
    private Integer videoMaxWidth;

    @Nullable
    public Integer getVideoFrameRate() {
        return videoFrameRate;
    }

    @Nullable
    public Integer getVideoMaxHeight() {
        return videoMaxHeight;
    }

    @Nullable
    public Integer getVideoMaxWidth() {
        return videoMaxWidth;
    }

    /**
     * False unless the Builder set it.
     */
    public boolean isUseVideoParamsFromBackend() {
        return useVideoParamsFromBackend;
    }

    /**
     * Null when videoFrameRateExact was never called, which is distinct from false.
     */
    @Nullable
    public Boolean isVideoFrameRateExact() {
        return videoFrameRateExact;
    }

    private boolean useVideoParamsFromBackend;
    private Boolean videoFrameRateExact;

    /**
     * Private, so instances come only from Builder, and with no setters the values stay fixed
     * after building.
     */
    private VideoSettings(boolean useVideoParamsFromBackend, Integer videoFrameRate, Boolean videoFrameRateExact, Integer videoMaxHeight, Integer videoMaxWidth) {
        this.useVideoParamsFromBackend = useVideoParamsFromBackend;
        this.videoFrameRate = videoFrameRate;
        this.videoFrameRateExact = videoFrameRateExact;
        this.videoMaxHeight = videoMaxHeight;
        this.videoMaxWidth = videoMaxWidth;
    }

    /**
     * Class for VideoSettings building
     */
    public static class Builder {
        /**
         * Boxed but starts as FALSE, and its setter takes a primitive, so it is never null when
         * build() unboxes it into the constructor.
         */
        private Boolean useVideoParamsFromBackend = Boolean.FALSE;
        private Integer videoFrameRate;
        private Boolean videoFrameRateExact;
        private Integer videoMaxHeight;
        private Integer videoMaxWidth;

        /**
         * Each call makes a new instance from the builder's current values, so one builder can be
         * reused and later changes leave earlier results untouched.
         */
        public VideoSettings build() {
            return new VideoSettings(useVideoParamsFromBackend, videoFrameRate, videoFrameRateExact, videoMaxHeight, videoMaxWidth);
        }

        public Builder useVideoParamsFromBackend(boolean useVideoParamsFromBackend) {
            this.useVideoParamsFromBackend = useVideoParamsFromBackend;
            return this;
        }

        /**
         * Sets the requested rate of the camera frames.
         * @param videoFrameRate The rate of camera frames.
         * @return This {@link Builder} object to allow fluent interface construction.
         */
        public Builder videoFrameRate(int videoFrameRate) {
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        /**
         * Sets whether the camera frame rate is requested exactly.
         */
        public Builder videoFrameRateExact(boolean videoFrameRateExact) {
            this.videoFrameRateExact = videoFrameRateExact;
            return this;
        }

        /**
         * Sets the requested maximum height of the camera.
         * @param videoMaxHeight The requested max camera height.
         * @return This {@link Builder} object to allow fluent interface construction.
         */
        public Builder videoMaxHeight(int videoMaxHeight) {
            this.videoMaxHeight = videoMaxHeight;
            return this;
        }

        /**
         * Sets the requested maximum width of the camera.
         * @param videoMaxWidth The requested max camera width.
         * @return This {@link Builder} object to allow fluent interface construction.
         */
        public Builder videoMaxWidth(int videoMaxWidth) {
            this.videoMaxWidth = videoMaxWidth;
            return this;
        }
    }
}
