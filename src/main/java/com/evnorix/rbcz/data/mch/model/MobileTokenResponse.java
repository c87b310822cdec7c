/*
 * A response describing one mobile token: its ids, activation data, preferred flag, type, name,
 * status, and the activation, last usage and last change times. All fields are public and mutable.
 */
package com.evnorix.rbcz.data.mch.model;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

import java.util.Date;

public class MobileTokenResponse extends RestPositiveResponse {

    /**
     * Static nested, so it can be created without an enclosing response.
     */
    public static class ActivationData {
        public String registrationCode;
        public String qrCode;
    }

    public String mobileTokenId;

    public String identificationNumber;

    public ActivationData activationData;

    public boolean preferred;

    public String type;

    public String name;

    public String status;

    public Date activationDateTime;

    public Date lastUsageDateTime;

    public Date lastChangeDateTime;
}
