/*
 * Stand-in for DocumentPage of the bundled document-scan SDK (zenid): the class is missing from
 * the source. The native engine reports pages by ordinal, front first; the JSON filters carry the
 * same number as the page code.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

public enum DocumentPage {
    FRONT_SIDE,
    BACK_SIDE;

    public int getCode() {
        return ordinal();
    }

    /**
     * The page of a code, or null for an unknown code.
     */
    @Nullable
    public static DocumentPage findOrReturnNull(@Nullable Integer code) {
        if (code == null || code < 0 || code >= values().length) {
            return null;
        }
        return values()[code];
    }
}
