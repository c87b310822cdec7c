/*
 * Records how something is delivered: a variant code plus either a branch or an address. The
 * constructor compares the variant against three single-character strings built at run time. The
 * first one routes the value into branch, and either of the other two routes it into address. Any
 * other variant leaves both branch and address null.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Delivery {

    public static final String DELIVERY_TYPE_BRANCH = "B";
    public static final String DELIVERY_TYPE_ADDRESS = "A";
    public static final String DELIVERY_TYPE_COMPANY_ADDRESS = "C";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({DELIVERY_TYPE_BRANCH, DELIVERY_TYPE_ADDRESS, DELIVERY_TYPE_COMPANY_ADDRESS})
    public @interface DeliveryType {
    }

    private @DeliveryType String variant;
    private String address;
    private String branch;

    public Delivery(@DeliveryType String variant, String value) {
        this.variant = variant;

        // variant.equals is called on the argument, so a null variant throws NullPointerException
        // here.
        if (variant.equals(new String(new char[]{(char) (0xffffa94f ^ 0xffffa90d)}).intern())) {
            branch = value;
        } else if (variant.equals(new String(new char[]{(char) (0xffffb9d1 ^ 0xffffb990)}).intern())
                || variant.equals(new String(new char[]{(char) (0x3a5b ^ 0x3a18)}).intern())) {
            address = value;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getBranch() {
        return branch;
    }

    public @DeliveryType String getVariant() {
        return variant;
    }

    public boolean isBranch() {
        return isBranch(variant);
    }

    /**
     * Static so that a bare variant string can be tested. equals is called on the built string, so
     * a null variant returns false instead of throwing.
     */
    public static boolean isBranch(String variant) {
        char[] branchChars = {(char) (0x58ef ^ 0x58ad)};
        return new String(branchChars).intern().equals(variant);
    }

}
