/*
 * Stand-in for Language of the bundled document-scan SDK (zenid): the class is missing from the
 * source. The languages of the scan overlay; the native engine takes the ordinal.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

public enum Language {
    ENGLISH("en"),
    CZECH("cs"),
    SLOVAK("sk"),
    GERMAN("de"),
    POLISH("pl");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public int getOrdinal() {
        return ordinal();
    }

    /**
     * The language of a code such as "cs", or null when the overlay has no such language.
     */
    @Nullable
    public static Language findOrReturnNull(@Nullable String code) {
        if (code == null) {
            return null;
        }
        for (Language language : values()) {
            if (language.code.equalsIgnoreCase(code)) {
                return language;
            }
        }
        return null;
    }
}
