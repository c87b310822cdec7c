/*
 * Reports one flag through isSigned, and it defaults to false when unset.
 */
package com.evnorix.rbcz.data.mch.model.response;

public class PaymentsBatchesDetailResponse {

    private boolean isSigned;

    public boolean isSigned() {
        return isSigned;
    }
}
