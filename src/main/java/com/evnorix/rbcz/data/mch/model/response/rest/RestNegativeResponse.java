/*
 * Models an error response body: a top-level description plus an optional array of Error entries,
 * each read for its code and description. containsErrorCode scans the entries for a code, and
 * getComposedErrorResponse merges them into one message and caches it in a mutable field. toString
 * prints the description and that cached message between two fixed labels. Because toString reads
 * the cache directly, it shows the composed message only after getComposedErrorResponse has run.
 */
package com.evnorix.rbcz.data.mch.model.response.rest;

import android.text.TextUtils;

public class RestNegativeResponse {

    /**
     * Leaves both fields null, so containsErrorCode returns false and getComposedErrorResponse
     * returns null.
     */
    public RestNegativeResponse() {
        this.description = null;
        this.errors = null;
    }

    public RestNegativeResponse(final String description, final Error[] errors) {
        this.description = description;
        this.errors = errors;
    }

    private final String description;
    public final Error[] errors;
    /**
     * Lazily filled cache and the only mutable state, written only by getComposedErrorResponse.
     */
    private String composedErrorDescription;

    /**
     * Returns false for a null code or a null array. Otherwise it returns true as soon as any
     * entry's code equals the given one.
     */
    public boolean containsErrorCode(final String code) {
        if (code == null || this.errors == null)
            return false;
        for (Error error : this.errors) {
            if (code.equals(error.code))
                return true;
        }
        return false;
    }


    public String getComposedErrorResponse() {
        String composedErrorDescription = this.composedErrorDescription;
        // TextUtils.isEmpty treats null and "" alike, so an empty composed result is not kept and
        // is rebuilt on the next call.
        if ( TextUtils.isEmpty(composedErrorDescription)) {
            if (this.errors == null || this.errors.length == 0) {
                composedErrorDescription = this.description;
            } else if (this.errors.length == 1) {
                composedErrorDescription = this.errors[0].description;
            } else {
                // With several errors, each description is followed by the same one-character
                // separator, the last one included. For descriptions A and B the result is A,
                // separator, B, separator.
                StringBuilder sb = new StringBuilder();
                for (Error error : this.errors) {
                    sb.append(error.description).append(new String(new char[]{(char) (0x2d4c ^ 0x2d46)}).intern());
                }
                composedErrorDescription = sb.toString();
            }
            this.composedErrorDescription = composedErrorDescription;
        }
        return composedErrorDescription;
    }

    @Override
    public String toString() {
        // Both text parts are assembled from obfuscated character tables
        char[] chars = new char[13];
        // Each char is an XOR of constants or of an earlier slot, so these assignments must keep
        // this order. The 13 slots form the first fixed label.
        chars[7] = (char) (0xffff988d ^ 0xffff98f9);
        chars[5] = (char) (chars[7] ^ 0x1d);
        chars[4] = (char) (chars[5] ^ 0x1b);
        chars[9] = (char) (chars[5] ^ 6);
        chars[8] = (char) (chars[7] ^ 0x1d);
        chars[1] = (char) (chars[9] ^ 0xa);
        chars[3] = (char) (chars[1] ^ 6);
        chars[0] = (char) (chars[7] ^ 0x10);
        chars[2] = (char) (chars[4] ^ 1);
        chars[11] = (char) (chars[7] ^ 0x4e);
        chars[6] = (char) (chars[5] ^ 0x19);
        chars[12] = (char) (chars[1] ^ 0x45);
        chars[10] = (char) (chars[9] ^ 1);
        String first = new String(chars).intern();
        char[] moreChars = new char[24];
        // Same scheme for the second label: slot 5 comes from two literals, and every other slot
        // derives from a slot set before it.
        moreChars[5] = (char) (0xffffa6e0 ^ 0xffffa690);
        moreChars[2] = (char) (moreChars[5] ^ 0x13);
        moreChars[10] = (char) (moreChars[5] ^ 0x50);
        moreChars[1] = (char) (moreChars[2] ^ 0x43);
        moreChars[7] = (char) (moreChars[1] ^ 0x53);
        moreChars[13] = (char) (moreChars[7] ^ 0);
        moreChars[23] = (char) (moreChars[13] ^ 0x53);
        moreChars[15] = (char) (moreChars[5] ^ 2);
        moreChars[11] = (char) (moreChars[5] ^ 0x14);
        moreChars[12] = (char) (moreChars[7] ^ 0x16);
        moreChars[18] = (char) (moreChars[11] ^ 0x10);
        moreChars[3] = (char) (moreChars[10] ^ 0x4f);
        moreChars[9] = (char) (moreChars[7] ^ 0x17);
        moreChars[0] = (char) (moreChars[9] ^ 0x48);
        moreChars[19] = (char) (moreChars[11] ^ 0xd);
        moreChars[6] = (char) (moreChars[18] ^ 0x1b);
        moreChars[21] = (char) (moreChars[18] ^ 0x1a);
        moreChars[22] = (char) (moreChars[1] ^ 0x1a);
        moreChars[14] = (char) (moreChars[15] ^ 0x11);
        moreChars[8] = (char) (moreChars[15] ^ 0x17);
        moreChars[4] = (char) (moreChars[22] ^ 0x57);
        moreChars[17] = (char) (moreChars[6] ^ 0x1f);
        moreChars[16] = (char) (moreChars[2] ^ 0xa);
        moreChars[20] = (char) (moreChars[13] ^ 0x1c);
        // String concatenation prints "null" for a null description or for a cache that is not yet
        // filled.
        return first + description + new String(moreChars).intern() + composedErrorDescription;
    }
}
