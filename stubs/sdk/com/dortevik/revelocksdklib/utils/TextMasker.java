/*
 * Stand-in for TextMasker of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

/**
 * The shape of typed text: each letter becomes 'a' or 'A', each digit '0', anything else '*'.
 */
public final class TextMasker {
    private TextMasker() {
    }

    public static String maskText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder mask = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                mask.append('0');
            } else if (Character.isLetter(c)) {
                mask.append(Character.isUpperCase(c) ? 'A' : 'a');
            } else {
                mask.append('*');
            }
        }
        return mask.toString();
    }
}
