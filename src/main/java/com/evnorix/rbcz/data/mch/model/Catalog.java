/*
 * Represents one catalog entry, with texts per language, an active flag and a code, and turns it
 * into a CodeListItem for a chosen language.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;

import java.util.Map;

public class Catalog {
    /**
     * Keyed by language, since transformIntoCodeListItem passes the caller's language straight to
     * get.
     */
    public Map<String, String> texts;
    /**
     * Not read during the conversion, so inactive entries convert the same way as active ones.
     */
    public boolean active;
    public String code;

    /**
     * Looks up the text for preferredLanguage and pairs it with code, with no fallback to another
     * language. A missing key and a key mapped to null both end in an IllegalArgumentException, so
     * the result is never null. texts is read without a check and must be non-null.
     */
    @NonNull
    public CodeListItem transformIntoCodeListItem(String preferredLanguage) {
        final String text = texts.get(preferredLanguage);
        if (text != null) {
            return new CodeListItem(code, text);
        } else {
            char[] messagePrefix = new char[9];
            messagePrefix[0] = (char) (0x4ca3 ^ 0x4cef);
            messagePrefix[3] = (char) (messagePrefix[0] ^ 0x2b);
            messagePrefix[7] = (char) (messagePrefix[3] ^ 2);
            messagePrefix[8] = (char) (messagePrefix[0] ^ 0x6c);
            messagePrefix[2] = (char) (messagePrefix[0] ^ 0x22);
            messagePrefix[6] = (char) (messagePrefix[0] ^ 0x2b);
            messagePrefix[1] = (char) (messagePrefix[6] ^ 6);
            messagePrefix[4] = (char) (messagePrefix[3] ^ 0x12);
            messagePrefix[5] = (char) (messagePrefix[4] ^ 0x14);
            char[] messageSuffix = new char[17];
            messageSuffix[9] = (char) (0x2ef6 ^ 0x2e83);
            messageSuffix[15] = (char) (messageSuffix[9] ^ 0x10);
            messageSuffix[2] = (char) (messageSuffix[15] ^ 0x16);
            messageSuffix[16] = (char) (messageSuffix[2] ^ 0x17);
            messageSuffix[0] = (char) (messageSuffix[15] ^ 0x45);
            messageSuffix[1] = (char) (messageSuffix[16] ^ 0xd);
            messageSuffix[7] = (char) (messageSuffix[0] ^ 0);
            messageSuffix[12] = (char) (messageSuffix[16] ^ 0xb);
            messageSuffix[13] = (char) (messageSuffix[2] ^ 1);
            messageSuffix[10] = (char) (messageSuffix[7] ^ 0x50);
            messageSuffix[4] = (char) (messageSuffix[13] ^ 0x1c);
            messageSuffix[8] = (char) (messageSuffix[10] ^ 3);
            messageSuffix[11] = (char) (messageSuffix[13] ^ 2);
            messageSuffix[5] = (char) (messageSuffix[10] ^ 0x1f);
            messageSuffix[6] = (char) (messageSuffix[15] ^ 0x11);
            messageSuffix[14] = (char) (messageSuffix[11] ^ 4);
            messageSuffix[3] = (char) (messageSuffix[15] ^ 0x45);
            // The message is a fixed prefix, then the requested language, then a fixed suffix,
            // each built from its own char array.
            throw new IllegalArgumentException(new String(messagePrefix).intern() + preferredLanguage
                    + new String(messageSuffix).intern());
        }
    }
}
