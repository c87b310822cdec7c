/*
 * Exposes two public final fields. The no-argument constructor sets riskProfile to -1 and
 * personalNumber to null as starting values.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

public class InvestmentsPurchaseDataResponse {

    public final int riskProfile;
    @Nullable
    public final String personalNumber;

    public InvestmentsPurchaseDataResponse() {
        riskProfile = -1;
        personalNumber = null;
    }
}
