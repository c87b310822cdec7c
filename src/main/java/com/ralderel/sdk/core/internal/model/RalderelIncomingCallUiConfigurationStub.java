/*
 * Holds the colors and two texts for an incoming-call screen, with a nested Builder as the public
 * way to fill it. The constructor is private, so instances come from create() or a Builder.
 * Package-level static getters and setters take the instance as their first argument and read or
 * write its fields directly, nulls included. The Builder owns one instance, seeds fourteen colors
 * in its no-argument constructor, and each fluent setter writes through to that instance. Readers
 * use the public instance getters: each color getter substitutes a fixed color when its field is
 * null, while the two text getters return the field as stored.
 */
package com.ralderel.sdk.core.internal.model;

/**
 * Color fields stay null until something assigns them. A null color is read by its public getter
 * as that getter's own fixed fallback, which is not always the color the Builder seeds.
 */
public class RalderelIncomingCallUiConfigurationStub implements IRalderelIncomingCallUiConfigurationStub {

    private DeviceColorStub backgroundColor;
    private DeviceColorStub hangUpButtonColor;
    private DeviceColorStub answerButtonColor;
    private DeviceColorStub borderColor;
    private DeviceColorStub iconColor;

    /**
     * Like the five fields above, these are written only through the static setters below, so
     * every mutation path in this file goes through one place.
     */
    private DeviceColorStub ringColor;
    private DeviceColorStub textColor;
    private DeviceColorStub answerPressedColor;
    private DeviceColorStub titleColor;
    private DeviceColorStub highlightColor;
    private DeviceColorStub avatarBorderColor;
    private DeviceColorStub declineButtonColor;
    private DeviceColorStub declineIconColor;
    private DeviceColorStub declinePressedColor;

    /**
     * The constructor fills both texts before any setter can run, so a fresh instance has them
     * null only if a setter later stores null.
     */
    private String callerName;
    private String statusText;

    /**
     * This is the only way to make an instance. Colors are left null here, to be filled by the
     * Builder or the static setters, while the two texts get default values.
     */
    private RalderelIncomingCallUiConfigurationStub() {
        // default texts, assembled from encoded characters
        char[] cs = new char[6];
        // Each character is computed from a slot set earlier, so the assignment order must be
        // kept: cs[4] is seeded first from two constants, cs[2] and cs[5] come from cs[4], cs[0]
        // from cs[5], and cs[1] and cs[3] from cs[0].
        cs[4] = (char) (0x6721 ^ 0x6751);
        cs[2] = (char) (cs[4] ^ 0x13);
        cs[5] = (char) (cs[4] ^ 4);
        cs[0] = (char) (cs[5] ^ 0x35);
        cs[1] = (char) (cs[0] ^ 0x22);
        cs[3] = (char) (cs[0] ^ 0x24);
        // intern() returns the pooled canonical String, so every instance shares one callerName
        // object by identity until a setter replaces it.
        callerName = new String(cs).intern();
        char[] cs1 = new char[7];
        // The status text uses the same chained scheme. The cast of the int XOR to char keeps only
        // its low 16 bits. The other slots derive from cs1[4] through cs1[0], cs1[5] and cs1[6],
        // so reordering these lines changes the text.
        cs1[4] = (char) (0xffffbe39 ^ 0xffffbe50);
        cs1[5] = (char) (cs1[4] ^ 7);
        cs1[0] = (char) (cs1[4] ^ 0x2d);
        cs1[6] = (char) (cs1[0] ^ 0x21);
        cs1[3] = (char) (cs1[6] ^ 9);
        cs1[1] = (char) (cs1[5] ^ 0xb);
        cs1[2] = (char) (cs1[6] ^ 6);
        statusText = new String(cs1).intern();
    }

    /**
     * The package-level setters store the argument as given, null included, with no check or copy.
     * The Builder routes all of its writes through these.
     */
    static void setDeclineButtonColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub declineButtonColor) {
        instance.declineButtonColor = declineButtonColor;
    }

    static void setDeclineIconColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub declineIconColor) {
        instance.declineIconColor = declineIconColor;
    }

    /**
     * A null stored here makes getStatusText() return null, since that getter has no fallback.
     */
    static void setStatusText(RalderelIncomingCallUiConfigurationStub instance,
            String statusText) {
        instance.statusText = statusText;
    }

    static void setIconColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub iconColor) {
        instance.iconColor = iconColor;
    }

    /**
     * The result has both default texts but every color null. Its public getters therefore return
     * their built-in fallbacks rather than the Builder's seeded colors.
     */
    static RalderelIncomingCallUiConfigurationStub create() {
        return new RalderelIncomingCallUiConfigurationStub();
    }

    /**
     * Unlike the public getters below, these static readers return the raw field, so they yield
     * null for an unset color. The Builder's copy constructor relies on them to carry nulls across
     * unchanged.
     */
    static DeviceColorStub getAnswerPressedColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.answerPressedColor;
    }

    static DeviceColorStub getRingColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.ringColor;
    }

    static DeviceColorStub getTextColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.textColor;
    }

    static DeviceColorStub getBackgroundColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.backgroundColor;
    }

    static DeviceColorStub getAvatarBorderColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.avatarBorderColor;
    }

    static DeviceColorStub getHighlightColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.highlightColor;
    }

    static DeviceColorStub getTitleColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.titleColor;
    }

    static DeviceColorStub getAnswerButtonColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.answerButtonColor;
    }

    static DeviceColorStub getHangUpButtonColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.hangUpButtonColor;
    }

    /**
     * This static reader is the only getter for borderColor; no public instance getter exposes it.
     */
    static DeviceColorStub getBorderColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.borderColor;
    }

    static DeviceColorStub getDeclinePressedColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.declinePressedColor;
    }

    static DeviceColorStub getDeclineButtonColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.declineButtonColor;
    }

    static DeviceColorStub getDeclineIconColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.declineIconColor;
    }

    static DeviceColorStub getIconColor(RalderelIncomingCallUiConfigurationStub instance) {
        return instance.iconColor;
    }

    static void setAnswerPressedColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub answerPressedColor) {
        instance.answerPressedColor = answerPressedColor;
    }

    static void setRingColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub ringColor) {
        instance.ringColor = ringColor;
    }

    static void setTextColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub textColor) {
        instance.textColor = textColor;
    }

    /**
     * This replaces the constructor's default name. A null is stored and later returned as is by
     * getCallerName().
     */
    static void setCallerName(RalderelIncomingCallUiConfigurationStub instance,
            String callerName) {
        instance.callerName = callerName;
    }

    static void setBackgroundColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub backgroundColor) {
        instance.backgroundColor = backgroundColor;
    }

    static void setAvatarBorderColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub avatarBorderColor) {
        instance.avatarBorderColor = avatarBorderColor;
    }

    static void setHighlightColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub highlightColor) {
        instance.highlightColor = highlightColor;
    }

    static void setTitleColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub titleColor) {
        instance.titleColor = titleColor;
    }

    static void setAnswerButtonColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub answerButtonColor) {
        instance.answerButtonColor = answerButtonColor;
    }

    static void setHangUpButtonColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub hangUpButtonColor) {
        instance.hangUpButtonColor = hangUpButtonColor;
    }

    static void setBorderColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub borderColor) {
        instance.borderColor = borderColor;
    }

    static void setDeclinePressedColor(RalderelIncomingCallUiConfigurationStub instance,
            DeviceColorStub declinePressedColor) {
        instance.declinePressedColor = declinePressedColor;
    }

    /**
     * The Builder mutates one instance in place from construction on. Because build() hands out
     * that same object, setters called on the Builder after build() still change the configuration
     * already returned.
     */
    public static class Builder {

        /**
         * The reference is final, but the object it points to is changed by every Builder setter.
         */
        private final RalderelIncomingCallUiConfigurationStub config;

        /**
         * Seeds all fourteen colors, each with last argument 1.0F. Several differ from the public
         * getters' null fallbacks: ring is (0, 150, 0) here but (127, 255, 0) when null, and
         * answer button is (180, 180, 180) here but (250, 96, 25) when null.
         */
        public Builder() {
            config = new RalderelIncomingCallUiConfigurationStub();
            RalderelIncomingCallUiConfigurationStub.setBackgroundColor(config, new DeviceColorStub(240, 240, 240, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setHangUpButtonColor(config, new DeviceColorStub(220, 220, 220, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setAnswerButtonColor(config, new DeviceColorStub(180, 180, 180, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setBorderColor(config, new DeviceColorStub(0, 0, 0, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setIconColor(config, new DeviceColorStub(0, 0, 0, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setRingColor(config, new DeviceColorStub(0, 150, 0, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setTextColor(config, new DeviceColorStub(255, 255, 255, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setAnswerPressedColor(config, new DeviceColorStub(0, 100, 0, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setDeclineButtonColor(config, new DeviceColorStub(200, 0, 0, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setDeclineIconColor(config, new DeviceColorStub(255, 255, 255, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setDeclinePressedColor(config, new DeviceColorStub(150, 0, 0, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setTitleColor(config, new DeviceColorStub(255, 255, 255, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setHighlightColor(config, new DeviceColorStub(0, 0, 255, 1.0F));
            RalderelIncomingCallUiConfigurationStub.setAvatarBorderColor(config, new DeviceColorStub(0, 0, 100, 1.0F));
        }

        /**
         * Copies the fourteen color references from the given instance, with null fields staying
         * null, so both configurations share the same DeviceColorStub objects. callerName and
         * statusText are not copied and keep the new instance's constructor defaults. A null
         * argument throws NullPointerException at the first static getter.
         */
        public Builder(RalderelIncomingCallUiConfigurationStub instance) {
            config = new RalderelIncomingCallUiConfigurationStub();
            RalderelIncomingCallUiConfigurationStub.setBackgroundColor(config, getBackgroundColor(instance));
            RalderelIncomingCallUiConfigurationStub.setHangUpButtonColor(config, getHangUpButtonColor(instance));
            RalderelIncomingCallUiConfigurationStub.setAnswerButtonColor(config, getAnswerButtonColor(instance));
            RalderelIncomingCallUiConfigurationStub.setBorderColor(config, getBorderColor(instance));
            RalderelIncomingCallUiConfigurationStub.setIconColor(config, getIconColor(instance));
            RalderelIncomingCallUiConfigurationStub.setRingColor(config, getRingColor(instance));
            RalderelIncomingCallUiConfigurationStub.setTextColor(config, getTextColor(instance));
            RalderelIncomingCallUiConfigurationStub.setAnswerPressedColor(config, getAnswerPressedColor(instance));
            RalderelIncomingCallUiConfigurationStub.setDeclineButtonColor(config, getDeclineButtonColor(instance));
            RalderelIncomingCallUiConfigurationStub.setDeclineIconColor(config, getDeclineIconColor(instance));
            RalderelIncomingCallUiConfigurationStub.setDeclinePressedColor(config, getDeclinePressedColor(instance));
            RalderelIncomingCallUiConfigurationStub.setTitleColor(config, getTitleColor(instance));
            RalderelIncomingCallUiConfigurationStub.setHighlightColor(config, getHighlightColor(instance));
            RalderelIncomingCallUiConfigurationStub.setAvatarBorderColor(config, getAvatarBorderColor(instance));
        }

        /**
         * Returns the Builder's own instance, not a copy, and performs no validation, so any nulls
         * set through the Builder reach the caller.
         */
        public RalderelIncomingCallUiConfigurationStub build() {
            RalderelIncomingCallUiConfigurationStub config = this.config;
            new Builder(config);
            return config;
        }

        /**
         * Each fluent setter writes straight through to config and returns this for chaining.
         * Passing null clears the seeded color, and the public getter then replaces it with its
         * own fallback.
         */
        public Builder setAnswerPressedColor(DeviceColorStub answerPressedColor) {
            RalderelIncomingCallUiConfigurationStub.setAnswerPressedColor(config, answerPressedColor);
            return this;
        }

        public Builder setRingColor(DeviceColorStub ringColor) {
            RalderelIncomingCallUiConfigurationStub.setRingColor(config, ringColor);
            return this;
        }

        public Builder setTextColor(DeviceColorStub textColor) {
            RalderelIncomingCallUiConfigurationStub.setTextColor(config, textColor);
            return this;
        }

        /**
         * The text setters have no fallback: a null passed here is what getCallerName() later
         * returns.
         */
        public Builder setCallerName(String callerName) {
            RalderelIncomingCallUiConfigurationStub.setCallerName(config, callerName);
            return this;
        }

        public Builder setBackgroundColor(DeviceColorStub backgroundColor) {
            RalderelIncomingCallUiConfigurationStub.setBackgroundColor(config, backgroundColor);
            return this;
        }

        public Builder setAvatarBorderColor(DeviceColorStub avatarBorderColor) {
            RalderelIncomingCallUiConfigurationStub.setAvatarBorderColor(config, avatarBorderColor);
            return this;
        }

        public Builder setHighlightColor(DeviceColorStub highlightColor) {
            RalderelIncomingCallUiConfigurationStub.setHighlightColor(config, highlightColor);
            return this;
        }

        public Builder setTitleColor(DeviceColorStub titleColor) {
            RalderelIncomingCallUiConfigurationStub.setTitleColor(config, titleColor);
            return this;
        }

        public Builder setAnswerButtonColor(DeviceColorStub answerButtonColor) {
            RalderelIncomingCallUiConfigurationStub.setAnswerButtonColor(config, answerButtonColor);
            return this;
        }

        public Builder setHangUpButtonColor(DeviceColorStub hangUpButtonColor) {
            RalderelIncomingCallUiConfigurationStub.setHangUpButtonColor(config, hangUpButtonColor);
            return this;
        }

        /**
         * The border color set here can be read back only through the package-level static getter.
         */
        public Builder setBorderColor(DeviceColorStub borderColor) {
            RalderelIncomingCallUiConfigurationStub.setBorderColor(config, borderColor);
            return this;
        }

        public Builder setDeclinePressedColor(DeviceColorStub declinePressedColor) {
            RalderelIncomingCallUiConfigurationStub.setDeclinePressedColor(config, declinePressedColor);
            return this;
        }

        public Builder setDeclineButtonColor(DeviceColorStub declineButtonColor) {
            RalderelIncomingCallUiConfigurationStub.setDeclineButtonColor(config, declineButtonColor);
            return this;
        }

        public Builder setDeclineIconColor(DeviceColorStub declineIconColor) {
            RalderelIncomingCallUiConfigurationStub.setDeclineIconColor(config, declineIconColor);
            return this;
        }

        /**
         * This overrides the constructor's default status text. As with the caller name, null is
         * kept and returned.
         */
        public Builder setStatusText(String statusText) {
            RalderelIncomingCallUiConfigurationStub.setStatusText(config, statusText);
            return this;
        }

        public Builder setIconColor(DeviceColorStub iconColor) {
            RalderelIncomingCallUiConfigurationStub.setIconColor(config, iconColor);
            return this;
        }
    }

    /**
     * When the field is null, a new DeviceColorStub is created on every call, so two calls return
     * distinct objects. When the field is set, the stored reference itself is returned.
     */
    public DeviceColorStub getAnswerPressedColor() {
        return answerPressedColor != null ? answerPressedColor : new DeviceColorStub(0, 100, 0, 1.0F);
    }

    /**
     * Example: calling setRingColor(null) on the Builder leaves the field null, so this returns
     * (127, 255, 0) rather than the Builder's seeded (0, 150, 0).
     */
    public DeviceColorStub getRingColor() {
        return ringColor != null ? ringColor : new DeviceColorStub(127, 255, 0, 1.0F);
    }

    public DeviceColorStub getTextColor() {
        return textColor != null ? textColor : new DeviceColorStub(255, 255, 255, 1.0F);
    }

    /**
     * There is no fallback: this returns the constructor's interned default unless a setter
     * replaced it, null included.
     */
    public String getCallerName() {
        return callerName;
    }

    /**
     * The fallback equals the Builder's seed of (240, 240, 240), so a null background looks the
     * same as the default.
     */
    public DeviceColorStub getBackgroundColor() {
        return backgroundColor != null ? backgroundColor : new DeviceColorStub(240, 240, 240, 1.0F);
    }

    public DeviceColorStub getAvatarBorderColor() {
        return avatarBorderColor != null ? avatarBorderColor : new DeviceColorStub(0, 0, 100, 1.0F);
    }

    public DeviceColorStub getHighlightColor() {
        return highlightColor != null ? highlightColor : new DeviceColorStub(0, 0, 255, 1.0F);
    }

    public DeviceColorStub getTitleColor() {
        return titleColor != null ? titleColor : new DeviceColorStub(255, 255, 255, 1.0F);
    }

    /**
     * This falls back to the same (250, 96, 25) as getHangUpButtonColor() and getIconColor(). Only
     * instances from create(), or with this field cleared, see that fallback, since the Builder
     * seeds (180, 180, 180).
     */
    public DeviceColorStub getAnswerButtonColor() {
        return answerButtonColor != null ? answerButtonColor : new DeviceColorStub(250, 96, 25, 1.0F);
    }

    /**
     * The Builder seeds (220, 220, 220), so this (250, 96, 25) fallback appears only for a null
     * field.
     */
    public DeviceColorStub getHangUpButtonColor() {
        return hangUpButtonColor != null ? hangUpButtonColor : new DeviceColorStub(250, 96, 25, 1.0F);
    }

    /**
     * The three decline fallbacks match the Builder's seeds, (150, 0, 0), (200, 0, 0) and (255,
     * 255, 255), so clearing them changes nothing visible.
     */
    public DeviceColorStub getDeclinePressedColor() {
        return declinePressedColor != null ? declinePressedColor : new DeviceColorStub(150, 0, 0, 1.0F);
    }

    public DeviceColorStub getDeclineButtonColor() {
        return declineButtonColor != null ? declineButtonColor : new DeviceColorStub(200, 0, 0, 1.0F);
    }

    public DeviceColorStub getDeclineIconColor() {
        return declineIconColor != null ? declineIconColor : new DeviceColorStub(255, 255, 255, 1.0F);
    }

    /**
     * Returns the stored text without a fallback, null if a setter stored null.
     */
    public String getStatusText() {
        return statusText;
    }

    /**
     * The Builder seeds (0, 0, 0) here, so the (250, 96, 25) fallback is returned only when the
     * field is null.
     */
    public DeviceColorStub getIconColor() {
        return iconColor != null ? iconColor : new DeviceColorStub(250, 96, 25, 1.0F);
    }

}
