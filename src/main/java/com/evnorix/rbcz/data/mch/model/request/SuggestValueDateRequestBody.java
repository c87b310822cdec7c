/*
 * Body asking for a suggested value date. Client, operation id, currency and priority describe the
 * payment, and dateToCheck carries the candidate date as a string.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class SuggestValueDateRequestBody {
    private long clientId;
    private int operId;
    private String currencyId;
    private int priorityId;
    private String dateToCheck;

    public SuggestValueDateRequestBody(long clientId, int operId, String currencyId, int priorityId,
                                       String dateToCheck) {
        this.clientId = clientId;
        this.operId = operId;
        this.currencyId = currencyId;
        this.priorityId = priorityId;
        this.dateToCheck = dateToCheck;
    }
}
