/*
 * Holds three visualization options: a language and two display toggles. They sit in final fields
 * that are set once by the constructor and never changed. Builder collects the values, defaulting
 * to debug off and text on, and build throws NullPointerException when no language was given.
 * toString builds a description from text pieces made at runtime and the three field values.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.NonNull;

/**
 * Set of settings for visualization process.
 * <br /><br />
 * Instances are immutable.
 */
public final class VisualizationSettings {

    /**
     * Never null when created through Builder.build, which checks it; the constructor itself
     * stores whatever it is given.
     */
    private final Language language;
    private final boolean showDebugVisualization;
    private final boolean showTextInformation;

    /**
     * The class is final, so this protected constructor can only be reached from within the
     * package. It copies the arguments unchecked, so callers outside the package must go through
     * Builder.
     */
    protected VisualizationSettings(Language language, boolean showDebugVisualization, boolean showTextInformation) {
        this.language = language;
        this.showDebugVisualization = showDebugVisualization;
        this.showTextInformation = showTextInformation;
    }

    public Language getLanguage() {
        return language;
    }

    public boolean isShowDebugVisualization() {
        return showDebugVisualization;
    }

    public boolean isShowTextInformation() {
        return showTextInformation;
    }

    @Override
    public String toString() {
        // Each char array is filled by an XOR chain. One element comes from XORing two constants,
        // and every other element is the XOR of an already filled element with a small constant.
        // The order of the assignments must therefore be kept: moving a line earlier would read an
        // element that is still zero and change the result.
        char[] chars1 = new char[31];
        chars1[3] = (char) (0xffffcfe6 ^ 0xffffcf93);
        chars1[14] = (char) (chars1[3] ^ 0x10);
        chars1[2] = (char) (chars1[14] ^ 0x16);
        chars1[15] = (char) (chars1[3] ^ 1);
        chars1[4] = (char) (chars1[15] ^ 0x15);
        chars1[21] = (char) (chars1[3] ^ 0xe);
        chars1[7] = (char) (chars1[15] ^ 0xe);
        chars1[17] = (char) (chars1[14] ^ 0xc);
        chars1[22] = (char) (chars1[21] ^ 0x17);
        chars1[19] = (char) (chars1[4] ^ 6);
        chars1[25] = (char) (chars1[17] ^ 0xe);
        chars1[12] = (char) (chars1[22] ^ 2);
        chars1[9] = (char) (chars1[12] ^ 0x1a);
        chars1[26] = (char) (chars1[22] ^ 0x19);
        chars1[10] = (char) (chars1[22] ^ 5);
        chars1[29] = (char) (chars1[21] ^ 0x1e);
        chars1[28] = (char) (chars1[4] ^ 6);
        chars1[16] = (char) (chars1[28] ^ 0x13);
        chars1[8] = (char) (chars1[12] ^ 0xf);
        chars1[27] = (char) (chars1[15] ^ 0x15);
        chars1[0] = (char) (chars1[17] ^ 0x3f);
        chars1[24] = (char) (chars1[27] ^ 0xf);
        chars1[18] = (char) (chars1[21] ^ 0x15);
        chars1[30] = (char) (chars1[15] ^ 0x49);
        chars1[13] = (char) (chars1[26] ^ 0x26);
        chars1[11] = (char) (chars1[15] ^ 0x1b);
        chars1[20] = (char) (chars1[30] ^ 0x4e);
        chars1[1] = (char) (chars1[24] ^ 7);
        chars1[6] = (char) (chars1[13] ^ 0x3a);
        chars1[23] = (char) (chars1[27] ^ 0);
        chars1[5] = (char) (chars1[2] ^ 0x1f);
        // intern hands back the pooled instance for equal text, so repeated toString calls share
        // one String for this piece.
        String text1 = new String(chars1).intern();
        // String.valueOf gives the text "null" for a null reference instead of throwing, so
        // toString also works on an instance built with no language.
        String languageText = String.valueOf(language);
        // Second text piece, made with the same XOR chain scheme, starting from index 12.
        char[] chars2 = new char[25];
        chars2[12] = (char) (0x74d8 ^ 0x74b1);
        chars2[0] = (char) (chars2[12] ^ 0x45);
        chars2[16] = (char) (chars2[12] ^ 5);
        chars2[5] = (char) (chars2[12] ^ 0x1e);
        chars2[19] = (char) (chars2[16] ^ 0xd);
        chars2[7] = (char) (chars2[5] ^ 0x12);
        chars2[3] = (char) (chars2[5] ^ 0x1f);
        chars2[15] = (char) (chars2[12] ^ 8);
        chars2[18] = (char) (chars2[5] ^ 0xd);
        chars2[10] = (char) (chars2[0] ^ 0x4b);
        chars2[21] = (char) (chars2[15] ^ 8);
        chars2[17] = (char) (chars2[12] ^ 0);
        chars2[22] = (char) (chars2[3] ^ 7);
        chars2[6] = (char) (chars2[15] ^ 0x25);
        chars2[1] = (char) (chars2[3] ^ 0x48);
        chars2[2] = (char) (chars2[3] ^ 0x1b);
        chars2[9] = (char) (chars2[2] ^ 6);
        chars2[20] = (char) (chars2[12] ^ 0x1d);
        chars2[14] = (char) (chars2[15] ^ 0x14);
        chars2[8] = (char) (chars2[3] ^ 0xa);
        chars2[24] = (char) (chars2[9] ^ 0x48);
        chars2[4] = (char) (chars2[20] ^ 0x1b);
        chars2[23] = (char) (chars2[8] ^ 0xc);
        chars2[11] = (char) (chars2[17] ^ 0x3f);
        chars2[13] = (char) (chars2[8] ^ 0x11);
        String text2 = new String(chars2).intern();
        // Third text piece, same scheme, starting from index 1.
        char[] chars3 = new char[22];
        chars3[1] = (char) (0xfffff130 ^ 0xfffff110);
        chars3[21] = (char) (chars3[1] ^ 0x1d);
        chars3[10] = (char) (chars3[21] ^ 0x74);
        chars3[11] = (char) (chars3[10] ^ 0x27);
        chars3[19] = (char) (chars3[21] ^ 0x52);
        chars3[8] = (char) (chars3[21] ^ 0x45);
        chars3[2] = (char) (chars3[19] ^ 0x1c);
        chars3[12] = (char) (chars3[1] ^ 0x46);
        chars3[7] = (char) (chars3[8] ^ 0x1d);
        chars3[20] = (char) (chars3[10] ^ 0x27);
        chars3[3] = (char) (chars3[21] ^ 0x55);
        chars3[16] = (char) (chars3[1] ^ 0x41);
        chars3[17] = (char) (chars3[12] ^ 0x12);
        chars3[14] = (char) (chars3[3] ^ 0x1a);
        chars3[18] = (char) (chars3[2] ^ 0x1a);
        chars3[6] = (char) (chars3[21] ^ 0x69);
        chars3[13] = (char) (chars3[10] ^ 0x26);
        chars3[9] = (char) (chars3[6] ^ 0x20);
        chars3[0] = (char) (chars3[20] ^ 0x42);
        chars3[5] = (char) (chars3[11] ^ 0x19);
        chars3[15] = (char) (chars3[5] ^ 0x1a);
        chars3[4] = (char) (chars3[8] ^ 0x17);
        // The result is joined in this order: first piece, language, second piece, debug flag,
        // third piece, text flag, closing brace. For example, with debug off and text on, the
        // flags appear as "false" and then "true".
        return text1 + languageText +
                text2 + showDebugVisualization +
                new String(chars3).intern() + showTextInformation +
                "}";
    }

    /**
     * Builder class for building visualization settings.
     * <br /><br />
     * By default the debug visualization is off and the text information is on.
     * The language has no default and must be set.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {

        /**
         * Stays null until language() is called; build relies on this to detect a missing
         * language.
         */
        private Language language;
        /**
         * The defaults apply when the matching setter is never called.
         */
        private boolean showDebugVisualization = false;
        private boolean showTextInformation = true;

        /**
         * Sets the language used for visualization.
         *
         * @param language language to display
         * @return this builder
         */
        public Builder language(@NonNull Language language) {
            // @NonNull is only an annotation and does not reject null at run time; a null stored
            // here is caught later by build.
            this.language = language;
            return this;
        }

        /**
         * Enables or disables the debug visualization.
         *
         * @param showDebugVisualization `true` to enable debug visualization
         * @return this builder
         */
        public Builder showDebugVisualization(boolean showDebugVisualization) {
            // Each setter returns the same builder so calls can be chained, and a later call
            // overwrites an earlier value.
            this.showDebugVisualization = showDebugVisualization;
            return this;
        }

        /**
         * Sets text information toggle.
         *
         * @param showTextInformation `false` to disable text information.
         * @return this builder
         */
        public Builder showTextInformation(boolean showTextInformation) {
            this.showTextInformation = showTextInformation;
            return this;
        }

        /**
         * Builds {@link VisualizationSettings}.
         * <br /><br />
         * The {@link #language(Language) language} must be set when building.
         *
         * @return The built {@code VisualizationSettings}.
         * @throws NullPointerException language must be set
         */
        public VisualizationSettings build() {
            // Each successful call creates a new settings object from the current values. The
            // builder stays usable, so later changes to it do not affect objects already built.
            if (language != null) {
                return new VisualizationSettings(
                        language,
                        showDebugVisualization,
                        showTextInformation
                );
            } else {
                // The exception message is made with the same XOR chain scheme as toString,
                // starting from index 7.
                char[] chars = new char[16];
                chars[7] = (char) (0xffffff82 ^ 0xffffffe7);
                chars[14] = (char) (chars[7] ^ 9);
                chars[6] = (char) (chars[7] ^ 2);
                chars[9] = (char) (chars[6] ^ 0x5a);
                chars[0] = (char) (chars[9] ^ 0x51);
                chars[13] = (char) (chars[6] ^ 0x12);
                chars[8] = (char) (chars[7] ^ 0x45);
                chars[15] = (char) (chars[0] ^ 0);
                chars[5] = (char) (chars[6] ^ 6);
                chars[2] = (char) (chars[8] ^ 0x4e);
                chars[12] = (char) (chars[14] ^ 2);
                chars[3] = (char) (chars[0] ^ 0xb);
                chars[1] = (char) (chars[13] ^ 0x14);
                chars[4] = (char) (chars[7] ^ 0x10);
                chars[11] = (char) (chars[5] ^ 0x41);
                chars[10] = (char) (chars[1] ^ 0x5c);
                // Thrown rather than returning null, so callers never get a settings object
                // without a language.
                throw new NullPointerException(new String(chars).intern());
            }
        }
    }
}
