/*
 * Serializable request body describing a card bonus use: type, availability, use target, and
 * drawing amount with its minimum multiple, spared amount and maximum. It also has an optional
 * target account. All values are set in the single constructor, and none has a getter.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;

public class CardBonusRequestBody implements Serializable {

    private long clientId;
    private String type;
    private boolean availability;
    private String usedTo;
    private BigDecimal drawingAmount;
    private BigDecimal multipleMin;
    private BigDecimal drawingSpared;
    private BigDecimal maximumDrawingAmount;
    /**
     * A boxed Long, so a missing target account stays null.
     */
    @Nullable
    private Long accountToDrawToId;

    public CardBonusRequestBody(long clientId, String type, boolean availability, String usedTo, BigDecimal drawingAmount,
                                BigDecimal multipleMin, BigDecimal drawingSpared, BigDecimal maximumDrawingAmount, @Nullable Long accountToDrawToId) {
        this.clientId = clientId;
        this.type = type;
        this.availability = availability;
        this.usedTo = usedTo;
        this.drawingAmount = drawingAmount;
        this.multipleMin = multipleMin;
        this.drawingSpared = drawingSpared;
        this.maximumDrawingAmount = maximumDrawingAmount;
        this.accountToDrawToId = accountToDrawToId;
    }
}
