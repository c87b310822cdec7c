/*
 * Request body listing the payment package ids to delete for one client; the array is kept by
 * reference.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class PaymentsDeleteRequestBody {
    private final long[] packageIds;
    private final long clientId;

    public PaymentsDeleteRequestBody(long clientId, long[] packageIds) {
        this.clientId = clientId;
        this.packageIds = packageIds;
    }
}
