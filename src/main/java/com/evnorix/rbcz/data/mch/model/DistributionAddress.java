package com.evnorix.rbcz.data.mch.model;

import java.io.Serializable;

/**
 * Where a card is sent: the holder's name, the street and a combined city with postal code.
 */
public class DistributionAddress implements Serializable {
    private String holderName;
    private String street;
    private String cityWithPostalCode;
    private String country;

    public String getHolderName() {
        return holderName;
    }

    public String getStreet() {
        return street;
    }

    public String getCityWithPostalCode() {
        return cityWithPostalCode;
    }

    public String getCountry() {
        return country;
    }

    /** A street and a city are needed to show the address. */
    public boolean isAddressUsable() {
        return street != null && !street.trim().isEmpty() && cityWithPostalCode != null && !cityWithPostalCode.trim().isEmpty();
    }
}
