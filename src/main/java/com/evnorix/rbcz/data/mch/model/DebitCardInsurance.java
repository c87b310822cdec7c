/*
 * Holds one debit card insurance offer: the insurer, product and purpose codes, offer and validity
 * dates, a public web URL, a price, and default and mandatory flags, with getters for part of
 * them. KNOWN_TYPES publishes a fixed list of two type strings that are built from character codes
 * when the class loads.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DebitCardInsurance implements Serializable {

    public static final String TRAVEL_EXTRA = "NAPLNO";
    public static final String GUARD = "GUARD";
    public static final String TRAVEL = "TRAVEL";

    /**
     * Filled once in the static initializer; Arrays.asList gives a fixed-size list, so add or
     * remove throws UnsupportedOperationException while set still changes it.
     */
    public static final List<String> KNOWN_TYPES;

    static {
        // Each string is built from character codes and interned before it goes into the array
        // that backs the list.
        String[] types = new String[2];
        char[] first = new char[6];
        first[4] = (char) (0xffffed21 ^ 0xffffed64);
        first[2] = (char) (first[4] ^ 4);
        first[3] = (char) (first[2] ^ 0x17);
        first[0] = (char) (first[3] ^ 2);
        first[1] = (char) (first[3] ^ 4);
        first[5] = (char) (first[2] ^ 0xd);
        types[0] = new String(first).intern();
        char[] second = new char[5];
        second[4] = (char) (0xffffa70b ^ 0xffffa74f);
        second[2] = (char) (second[4] ^ 5);
        second[1] = (char) (second[2] ^ 0x14);
        second[0] = (char) (second[1] ^ 0x12);
        second[3] = (char) (second[2] ^ 0x13);
        types[1] = new String(second).intern();
        KNOWN_TYPES = Arrays.asList(types);
    }

    private String insuranceCompany;
    private boolean insuranceDefault;
    private boolean insuranceMandatory;
    private String insuranceProductCode;
    private String insurancePurposeCode;
    private Date offerFrom;
    private Date offerTo;
    private String publicWebUrl;
    private BigDecimal price;
    private Date validFrom;
    private Date validTo;

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsuranceProductCode() {
        return insuranceProductCode;
    }

    public String getInsurancePurposeCode() {
        return insurancePurposeCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPublicWebUrl() {
        return publicWebUrl;
    }

    public boolean isInsuranceDefault() {
        return insuranceDefault;
    }

    public boolean isInsuranceMandatory() {
        return insuranceMandatory;
    }

}
