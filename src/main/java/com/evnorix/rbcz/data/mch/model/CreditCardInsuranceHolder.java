/*
 * Pairs a localized title with a CreditCardInsurance, both set in the constructor and read through
 * getters. The fields are package-private, so code in the same package can still change them.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;

public class CreditCardInsuranceHolder implements Serializable {

    String localizedTitle;
    CreditCardInsurance creditCardInsurance;

    public CreditCardInsuranceHolder(String localizedTitle, CreditCardInsurance creditCardInsurance) {
        this.localizedTitle = localizedTitle;
        this.creditCardInsurance = creditCardInsurance;
    }

    public CreditCardInsurance getCreditCardInsurance() {
        return creditCardInsurance;
    }

    public String getLocalizedTitle() {
        return localizedTitle;
    }
}
