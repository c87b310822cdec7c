/*
 * Holds one currency's code-list data and turns it into CodeListItem entries keyed by currencyId.
 * Each entry's description comes from the texts map for the requested language. When that text is
 * missing or empty, a second lookup uses a fixed fallback key. transformIntoCodeListItems maps an
 * array element by element through transformIntoCodeListItem, which calls getText.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

public class Currency {

    public static final String EN_LANGUAGE_KEY = "en";

    public String currencyId;
    public String isoCode;
    public String flagEEA;
    public Integer fpoTransfer;
    public String intraBankTransfer;
    public String handled;
    public String inEMU;
    public String amountMINCode;
    public double amountDec;
    public String amountMJRCode;
    public Map<String, String> texts;

    /**
     * The result has the same length and order as the input, and an empty input gives an empty
     * array. A null element throws when its method is called.
     */
    @NonNull
    public static CodeListItem[] transformIntoCodeListItems(@NonNull Currency[] currency, String selectedLanguage) {
        CodeListItem[] items = new CodeListItem[currency.length];

        for(int i = 0; i < currency.length; i++) {
            items[i] = currency[i].transformIntoCodeListItem(selectedLanguage);
        }

        return items;
    }

    /**
     * Assumes texts is non-null. TextUtils.isEmpty treats both a null lookup result and an empty
     * string as missing, so either one triggers the fallback lookup.
     */
    public String getText(String language) {
        String cardChipCountryDesc = texts.get(language);
        if (TextUtils.isEmpty(cardChipCountryDesc)) {
            // Fallback language key
            char[] keyChars = new char[2];
            keyChars[0] = (char) (0xffffab94 ^ 0xffffabf1);
            keyChars[1] = (char) (keyChars[0] ^ 0xb);
            // The fallback lookup may also return null, and that null is then what getText
            // returns.
            cardChipCountryDesc = texts.get(new String(keyChars).intern());
        }

        return cardChipCountryDesc;
    }

    /**
     * fpoTransfer is an Integer, so unboxing it for the comparison throws NullPointerException
     * when it is null. Only the exact value 0 counts as terminated.
     */
    public boolean isTerminated() {
        return fpoTransfer == 0;
    }

    @NonNull
    public CodeListItem transformIntoCodeListItem(String selectedLanguage) {
        String description = getText(selectedLanguage);
        return new CodeListItem(currencyId, description);
    }
}
