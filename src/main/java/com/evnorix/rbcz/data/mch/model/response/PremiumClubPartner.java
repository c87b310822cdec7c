/*
 * A premium club partner location with address, benefit texts, branch and partner ids,
 * coordinates, a distance, and premium and VIP visibility flags. getDistance scales the stored
 * distance down by M_IN_KM. The nested address class formats street, city and zip into a string
 * for a map, falling back to a shorter form, or to null when too little is filled in.
 */
package com.evnorix.rbcz.data.mch.model.response;

import android.text.TextUtils;

public class PremiumClubPartner {

    private PremiumClubAddress address;
    private String benefitCs;
    private String benefitCsPlainText;
    private String branchId;
    private double distance;
    /**
     * lat and lon are primitive doubles, so they default to 0.0 when no value is assigned.
     */
    private double lat;
    private double lon;
    private String name;
    private String partnerId;
    private boolean showInPremium;
    private boolean showInVip;
    /**
     * The constant is static and shared by all instances, and getDistance divides by it.
     */
    private static int M_IN_KM = 1000;


    public PremiumClubAddress getAddress() {
        return address;
    }

    public String getBenefitCs() {
        return benefitCs;
    }

    public String getBenefitCsPlainText() {
        return benefitCsPlainText;
    }

    public String getBranchId() {
        return branchId;
    }

    /**
     * Example: a stored distance of 2500 returns 2.5. Dividing a double by the int keeps the
     * fraction, so nothing is truncated.
     */
    public double getDistance() {
        return distance / M_IN_KM;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public boolean isShowInPremium() {
        return showInPremium;
    }

    public boolean isShowInVip() {
        return showInVip;
    }

    public static class PremiumClubAddress {

        private String street;

        private String city;

        private String zipCode;

        /**
         * Picks the format from the data present. A non-empty zip code selects the long format
         * with street, city and zip, even if street or city is null or empty. Otherwise both city
         * and street must be non-empty for the short format, and if not, the result is null.
         * Example: empty zip, a city and a null street give null.
         */
        private String getAddress(String shortString, String longString) {

            // TextUtils.isEmpty treats null and the empty string alike.
            if (!TextUtils.isEmpty(getZipCode())) {
                return String.format(longString, getStreet(), getCity(), getZipCode());
            } else if (!TextUtils.isEmpty(getCity()) && !TextUtils.isEmpty(getStreet())) {
                return String.format(shortString, getStreet(), getCity());
            } else {
                return null;
            }
        }

        /**
         * Builds a six-character short format string and a ten-character long format string from
         * computed char codes, interning each. It then delegates to getAddress, which formats two
         * arguments into the short string and three into the long one.
         */
        public String getAddressStringForMap() {
            char[] shortFormatChars = new char[6];
            shortFormatChars[3] = (char) (0xffff9381 ^ 0xffff93a1);
            shortFormatChars[5] = (char) (shortFormatChars[3] ^ 0x53);
            shortFormatChars[2] = (char) (shortFormatChars[3] ^ 0xc);
            shortFormatChars[4] = (char) (shortFormatChars[3] ^ 5);
            shortFormatChars[0] = (char) (shortFormatChars[4] ^ 0);
            shortFormatChars[1] = (char) (shortFormatChars[3] ^ 0x53);
            String shortFormat = new String(shortFormatChars).intern();
            char[] longFormatChars = new char[10];
            longFormatChars[2] = (char) (0xffffc1b1 ^ 0xffffc19d);
            longFormatChars[0] = (char) (longFormatChars[2] ^ 9);
            longFormatChars[1] = (char) (longFormatChars[0] ^ 0x56);
            longFormatChars[5] = (char) (longFormatChars[0] ^ 0x56);
            longFormatChars[3] = (char) (longFormatChars[1] ^ 0x53);
            longFormatChars[9] = (char) (longFormatChars[0] ^ 0x56);
            longFormatChars[4] = (char) (longFormatChars[3] ^ 5);
            longFormatChars[7] = (char) (longFormatChars[1] ^ 0x53);
            longFormatChars[6] = (char) (longFormatChars[0] ^ 9);
            longFormatChars[8] = (char) (longFormatChars[1] ^ 0x56);
            return getAddress(shortFormat, new String(longFormatChars).intern());
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getZipCode() {
            return zipCode;
        }
    }
}
