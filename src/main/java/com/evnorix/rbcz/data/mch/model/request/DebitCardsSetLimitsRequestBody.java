/*
 * Immutable request body setting a client's debit card limits, one amount for POS and one for ATM,
 * each paired with its own currency id.
 */
package com.evnorix.rbcz.data.mch.model.request;

import java.math.BigDecimal;

public class DebitCardsSetLimitsRequestBody {
    private final long clientId;
    private final BigDecimal limitPOS;
    private final BigDecimal limitATM;
    private final String limitCurrencyIdPOS;
    private final String limitCurrencyIdATM;

    /**
     * Arguments are stored without checks, so null amounts or currencies pass through unchanged.
     * Both amounts come before both currency ids, so keep that order at call sites.
     */
    public DebitCardsSetLimitsRequestBody(long clientId,
                                          BigDecimal limitPOS,
                                          BigDecimal limitATM,
                                          String limitCurrencyIdPOS,
                                          String limitCurrencyIdATM) {
        this.clientId = clientId;
        this.limitPOS = limitPOS;
        this.limitATM = limitATM;
        this.limitCurrencyIdPOS = limitCurrencyIdPOS;
        this.limitCurrencyIdATM = limitCurrencyIdATM;
    }
}
