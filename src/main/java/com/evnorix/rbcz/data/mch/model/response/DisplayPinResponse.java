/*
 * Adds a read-only transaction identifier to the warnings inherited from ResponseWithWarnings.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class DisplayPinResponse extends ResponseWithWarnings {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
