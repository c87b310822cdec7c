/*
 * Body updating an opportunity offer with the client's phone and email contacts; all four fields
 * are reference types and are stored as passed, nulls included.
 */
package com.evnorix.rbcz.data.mch.model.request.banners;

public class OpportunityOfferUpdateRequestBody {

    private Long clientId;
    private Long opportunityId;
    private String phoneContact;
    private String emailContact;

    public OpportunityOfferUpdateRequestBody(Long clientId, Long opportunityId, String phoneContact, String emailContact) {
        this.clientId = clientId;
        this.opportunityId = opportunityId;
        this.phoneContact = phoneContact;
        this.emailContact = emailContact;
    }
}
