/*
 * Holds a club location's address parts and coordinates and turns them into one display line. Both
 * public string builders assemble their own pair of format patterns from character codes at run
 * time and share one selection rule in getAddress, so only the patterns differ between list text
 * and map text.
 */
package com.evnorix.rbcz.data.mch.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PremiumClubAddress implements Serializable {
    private String region;
    private String addressStreet;
    private String addressCity;
    private String addressZipCode;
    private double latitude;
    private double longitude;

    public PremiumClubAddress() {
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    /**
     * The short pattern is filled with street and city, the full one with street, city and zip
     * code.
     */
    public String getAddressString() {
        char[] shortFormatChars = new char[5];
        shortFormatChars[4] = (char) (0x3cf ^ 0x3bc);
        shortFormatChars[1] = (char) (shortFormatChars[4] ^ 0);
        shortFormatChars[0] = (char) (shortFormatChars[1] ^ 0x56);
        shortFormatChars[3] = (char) (shortFormatChars[4] ^ 0x56);
        shortFormatChars[2] = (char) (shortFormatChars[0] ^ 0x2f);
        String shortFormat = new String(shortFormatChars).intern();
        char[] fullFormatChars = new char[8];
        fullFormatChars[5] = (char) (0x7a75 ^ 0x7a55);
        fullFormatChars[2] = (char) (fullFormatChars[5] ^ 0x2a);
        fullFormatChars[1] = (char) (fullFormatChars[2] ^ 0x79);
        fullFormatChars[6] = (char) (fullFormatChars[1] ^ 0x56);
        fullFormatChars[4] = (char) (fullFormatChars[2] ^ 0x79);
        fullFormatChars[7] = (char) (fullFormatChars[4] ^ 0);
        fullFormatChars[3] = (char) (fullFormatChars[7] ^ 0x56);
        fullFormatChars[0] = (char) (fullFormatChars[7] ^ 0x56);
        return getAddress(shortFormat, new String(fullFormatChars).intern());
    }

    /**
     * Same selection rule as getAddressString, with a different pair of patterns for map display.
     */
    public String getAddressStringForMap() {
        char[] shortFormatChars = new char[6];
        shortFormatChars[2] = (char) (0x2a09 ^ 0x2a25);
        shortFormatChars[4] = (char) (shortFormatChars[2] ^ 9);
        shortFormatChars[1] = (char) (shortFormatChars[2] ^ 0x5f);
        shortFormatChars[3] = (char) (shortFormatChars[1] ^ 0x53);
        shortFormatChars[0] = (char) (shortFormatChars[1] ^ 0x56);
        shortFormatChars[5] = (char) (shortFormatChars[3] ^ 0x53);
        String shortFormat = new String(shortFormatChars).intern();
        char[] fullFormatChars = new char[10];
        fullFormatChars[9] = (char) (0x2508 ^ 0x257b);
        fullFormatChars[5] = (char) (fullFormatChars[9] ^ 0);
        fullFormatChars[1] = (char) (fullFormatChars[9] ^ 0);
        fullFormatChars[8] = (char) (fullFormatChars[1] ^ 0x56);
        fullFormatChars[6] = (char) (fullFormatChars[1] ^ 0x5f);
        fullFormatChars[4] = (char) (fullFormatChars[5] ^ 0x56);
        fullFormatChars[7] = (char) (fullFormatChars[8] ^ 5);
        fullFormatChars[0] = (char) (fullFormatChars[1] ^ 0x56);
        fullFormatChars[2] = (char) (fullFormatChars[6] ^ 0);
        fullFormatChars[3] = (char) (fullFormatChars[1] ^ 0x53);
        return getAddress(shortFormat, new String(fullFormatChars).intern());
    }

    public String getAddressZipCode() {
        return addressZipCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * TextUtils.isEmpty treats null and empty strings alike, so this is true only when all three
     * parts are null or empty; region and coordinates are not checked.
     */
    public boolean hasEmptyAddress() {
        return TextUtils.isEmpty(addressStreet) && TextUtils.isEmpty(addressCity) && TextUtils.isEmpty(addressZipCode);
    }

    /**
     * A non-empty zip code always picks the full pattern, even with street or city empty; without
     * one, the short pattern needs both street and city. So a city alone gives null, and
     * hasEmptyAddress can be false while this returns null.
     */
    private String getAddress(String shortFormat, String fullFormat) {
        if (!TextUtils.isEmpty(getAddressZipCode())) {
            return String.format(fullFormat, getAddressStreet(), getAddressCity(), getAddressZipCode());
        } else if (!TextUtils.isEmpty(getAddressCity()) && !TextUtils.isEmpty(getAddressStreet())) {
            return String.format(shortFormat, getAddressStreet(), getAddressCity());
        }
        return null;
    }
}
