/*
 * Holds one public string constant, a purpose code for abuse insurance, with no instance state.
 */
package com.evnorix.rbcz.data.mch.model;

public class AbuseInsurance {

    public static final String PURPOSE_CODE = "ABUSE";
}
