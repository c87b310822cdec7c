package com.evnorix.rbcz.data.mch.model;

import java.math.BigDecimal;

/**
 * POJO representation for API response
 */
@SuppressWarnings("WeakerAccess")
public class HoldSumResponse {
    private BigDecimal stateHold;
    private BigDecimal paymentCardHold;
    private BigDecimal zpsHold;


    public BigDecimal getPaymentCardHold() {
        return paymentCardHold;
    }

    public BigDecimal getStateHold() {
        return stateHold;
    }

    /**
     * @return Returns sum of payment card holds, state holds and ZPS holds.
     */
    public BigDecimal getTotalHold() {
        // Throws NullPointerException if any of the three amounts is null. Example: 100 + (-30) +
        // 5 = 75.
        return paymentCardHold.add(stateHold).add(zpsHold);
    }

    /**
     * @return Returns absolute value for {@link #getTotalHold()}.
     */
    public BigDecimal getTotalHoldAbs() {
        // Example: a total of -75 gives 75.
        return getTotalHold().abs();
    }

    public BigDecimal getZpsHold() {
        return zpsHold;
    }
}
