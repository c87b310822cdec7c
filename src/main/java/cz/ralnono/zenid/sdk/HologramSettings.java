package cz.ralnono.zenid.sdk;

/**
 * Hologram settings class where user can specify whether outline and aiming circle
 * will be drawn or not.
 *
 * To create instance of HologramSettings class use {@link Builder}. Default values for all flags are true
 */
public final class HologramSettings {
    /**
     * These are boxed, but the only constructor takes primitives, so they are never null and
     * unboxing in the getters cannot throw.
     */
    private final Boolean enableAimingCircle;
    private final Boolean drawOutline;

    /** Whether the outline should be drawn */
    public boolean isDrawOutline() {
        return drawOutline;
    }

    /** Whether the aiming circle should be drawn */
    public boolean isEnableAimingCircle() {
        return enableAimingCircle;
    }

    /**
     * Private, so instances come only from Builder.
     */
    private HologramSettings(boolean enableAimingCircle, boolean drawOutline) {
        this.enableAimingCircle = enableAimingCircle;
        this.drawOutline = drawOutline;
    }

    /**
     * Builder to create instance of {@link HologramSettings}
     */
    public static class Builder {
        /**
         * Both flags default to true when their setters are not called.
         */
        private boolean enableAimingCircle = true;
        private boolean drawOutline = true;

        /** If so then the outline will be drawn */
        public Builder drawOutline(boolean drawOutline) {
            this.drawOutline = drawOutline;
            return this;
        }

        /** If so then the aiming circle will be drawn */
        public Builder enableAimingCircle(boolean enableAimingCircle) {
            this.enableAimingCircle = enableAimingCircle;
            return this;
        }

        /** Creates instance of {@link HologramSettings} */
        public HologramSettings build() {
            // Each call creates a new settings object, so one builder can be reused.
            HologramSettings dcs = new HologramSettings(enableAimingCircle, drawOutline);

            return dcs;
        }
    }
}
