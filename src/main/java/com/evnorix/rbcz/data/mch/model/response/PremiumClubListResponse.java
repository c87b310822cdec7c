/*
 * Exposes a public PremiumClubPartner results array, which getList returns as is.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class PremiumClubListResponse {

    public PremiumClubPartner[] results;

    public PremiumClubPartner[] getList() {
        return results;
    }
}
