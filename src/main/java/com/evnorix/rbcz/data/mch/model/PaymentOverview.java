/*
 * Counts payments per currency in four overview groups (pending, failed, and bulk or single
 * payments for signing), read from arrays mapped by the SerializedName keys. Each public getter
 * picks one array and hands it to a shared linear lookup, returning 0 whenever the overview, the
 * array or a matching entry is missing.
 */
package com.evnorix.rbcz.data.mch.model;

import com.google.gson.annotations.SerializedName;

public class PaymentOverview {

    private PaymentOverviewTypes overview;

    /**
     * Returns the count of the first part whose currencyFolder equals currencyId, so a later
     * duplicate currency is ignored; a null currencyId or no match gives 0. For example, failed
     * parts {2, CZK} and {5, EUR} give 5 for EUR and 0 for USD. The array must be non-null, which
     * the callers check first.
     */
    private int getCountByCurrencyId(PaymentOverviewPart[] data, String currencyId) {
        if (currencyId == null) return 0;
        for (PaymentOverviewPart pop : data) {
            if (currencyId.equals(pop.currencyFolder)) {
                return pop.count;
            }
        }
        return 0;
    }

    public int getBulkForSigningCount(String currencyId) {
        if (overview != null) {
            PaymentOverviewPart[] data = overview.bulkForSigning;
            if (data != null && data.length != 0) {
                return getCountByCurrencyId(data, currencyId);
            }
        }
        return 0;
    }

    public int getFailedCount(String currencyId) {
        if (overview != null) {
            PaymentOverviewPart[] data = overview.failed;
            if (data != null && data.length != 0) {
                return getCountByCurrencyId(data, currencyId);
            }
        }
        return 0;
    }

    public int getPendingCount(String currencyId) {
        if (overview != null) {
            PaymentOverviewPart[] data = overview.pending;
            if (data != null && data.length != 0) {
                return getCountByCurrencyId(data, currencyId);
            }
        }
        return 0;
    }

    public int getSingleForSigningCount(String currencyId){
        if (overview != null) {
            PaymentOverviewPart[] data = overview.singleForSigning;
            if (data != null && data.length != 0) {
                return getCountByCurrencyId(data, currencyId);
            }
        }
        return 0;
    }

    public class PaymentOverviewTypes {
        @SerializedName("PENDING")
        PaymentOverviewPart[] pending;
        @SerializedName("FAILED")
        PaymentOverviewPart[] failed;
        @SerializedName("BULK_PAYMENT_FOR_SIGNING")
        PaymentOverviewPart[] bulkForSigning;
        @SerializedName("SINGLE_PAYMENT_FOR_SIGNING")
        PaymentOverviewPart[] singleForSigning;
    }

    public class PaymentOverviewPart {
        int count;
        String currencyFolder;

        public int getCount() {
            return count;
        }
    }
}
