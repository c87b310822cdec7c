/*
 * A Serializable wrapper that lets an array of CreditCardInsurance travel as one object. The
 * getter returns the same array reference the constructor stored.
 */
package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;

public class CreditCardInsuranceArrayWraper implements Serializable {

    CreditCardInsurance[] cardInsurances;

    public CreditCardInsuranceArrayWraper(CreditCardInsurance[] cardInsurances) {
        this.cardInsurances = cardInsurances;
    }

    public CreditCardInsurance[] getCardInsurances() {
        return cardInsurances;
    }
}
