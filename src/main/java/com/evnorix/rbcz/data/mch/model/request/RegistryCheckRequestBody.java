/*
 * Carries the inputs of a registry check: client, optional wizard, requested amount and optional
 * instalment. The constructor wraps a raw instalment count in a LoanInstalment.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.data.mch.model.response.LoanInstalment;

import java.math.BigInteger;

public class RegistryCheckRequestBody {
    private long clientId;
    private final Long wizardId;

    private Amount requestedAmount;
    private LoanInstalment requestedInstalment;

    public RegistryCheckRequestBody(
            long clientId,
            Amount requestedAmount,
            BigInteger requestedInstalment,
            Long wizardId
    ){
        this.clientId = clientId;
        this.wizardId = wizardId;
        this.requestedAmount = requestedAmount;
        // A null count leaves requestedInstalment null, so no LoanInstalment is built from a
        // missing value.
        if (requestedInstalment != null){
            this.requestedInstalment = new LoanInstalment(requestedInstalment);
        }
    }
}
