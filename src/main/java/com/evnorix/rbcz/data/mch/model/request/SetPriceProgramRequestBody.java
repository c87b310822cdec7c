/*
 * Body for assigning a price program, given by its code, to one account of a client; all three
 * values are set once.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class SetPriceProgramRequestBody {

    private long clientId;
    private long accountId;
    private String priceProgramCode;

    public SetPriceProgramRequestBody(long clientId, long accountId, String priceProgramCode) {
        this.clientId = clientId;
        this.accountId = accountId;
        this.priceProgramCode = priceProgramCode;
    }
}
