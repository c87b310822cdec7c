/*
 * Request body listing numeric batch ids, with the client id set separately.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

public class BatchPaymentsCancelRequestBody {

    long clientId;
    public long[] batchIds;

    /**
     * Long.parseLong rejects non-numeric or out-of-range entries with NumberFormatException; for
     * example, {"12","7"} becomes [12, 7].
     */
    public BatchPaymentsCancelRequestBody(@NonNull String[] batchIds) {
        this.batchIds = new long[batchIds.length];
        for (int i = 0; i < this.batchIds.length; i++) {
            this.batchIds[i] = Long.parseLong(batchIds[i]);
        }
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }
}
