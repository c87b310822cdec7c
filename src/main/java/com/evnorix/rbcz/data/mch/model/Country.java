/*
 * Holds one country record: a code, an active flag, a sort order, a map of texts keyed by
 * language, and an inner block of further string attributes. getLocalizedName picks one of two
 * fixed language keys, built at runtime from character codes, based on the device default
 * language, and reads that key's text from the map. isSepa compares the SEPA flag in the attribute
 * block with a one-character value built the same way.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public final class Country implements Serializable {

    private String code;

    private boolean active;

    private long order;

    private Map<String, String> texts;

    private AdditionalAttributes additionalAttributes;

    public AdditionalAttributes getAdditionalAttributes() {
        return additionalAttributes;
    }

    public String getCode() {
        return code;
    }

    /**
     * Only two keys are ever tried, so a device in any other language gets the fallback text and
     * not its own.
     */
    public String getLocalizedName() {
        String language = Locale.getDefault().getLanguage();
        char[] preferred = new char[2];
        preferred[0] = (char) (0x7afc ^ 0x7a9f);
        preferred[1] = (char) (preferred[0] ^ 0x10);
        String key = new String(preferred).intern();
        // the preferred key is used only when it matches the device language
        if (!language.equals(key)) {
            char[] fallback = new char[2];
            fallback[0] = (char) (0x51fd ^ 0x5198);
            fallback[1] = (char) (fallback[0] ^ 0xb);
            key = new String(fallback).intern();
        }
        // Returns null when the map has no entry for the chosen key, and throws
        // NullPointerException when texts was never filled.
        return texts.get(key);
    }

    public long getOrder() {
        return order;
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Throws NullPointerException when the attribute block or its SEPA flag is absent, since
     * neither is null-checked before equals.
     */
    public boolean isSepa() {
        char[] flagChars = {(char) (0xffff8240 ^ 0xffff8219)};
        return getAdditionalAttributes().getFlagSepa().equals(new String(flagChars).intern());
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing Country; every attribute is
     * kept as a string.
     */
    public class AdditionalAttributes implements Serializable {

        private String entitytimestamp;

        private String flageea;

        private String flagsepa;

        private String isocode;

        private String statusid;

        public String getEntitytimestamp() {
            return entitytimestamp;
        }

        public String getFlagEea() {
            return flageea;
        }

        public String getFlagSepa() {
            return flagsepa;
        }

        public String getIsocode() {
            return isocode;
        }

        public String getStatusid() {
            return statusid;
        }

    }

}
