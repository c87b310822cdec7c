/*
 * Builds the credit card parameters request from a client id and an Android Bundle. Each value is
 * read under the name() of a RequestKeys constant, so the caller must have stored it under that
 * same key.
 */
package com.evnorix.rbcz.data.mch.model.request;

import android.os.Bundle;

import com.evnorix.rbcz.data.mch.model.common.RequestKeys;
import com.evnorix.rbcz.util.MoneyParser;

import java.math.BigDecimal;

/** Request body to get credit params for existing/new credit card
 *
 */

@SuppressWarnings("unused")
public class GetCreditCardParamsRequestBody {
    private long clientId;
    private Amount requestedAmount;
    private String creditCardType;
    private String cardIdentifier;
    private Boolean hasMortgage;
    private BigDecimal netIncome;
    private BigDecimal loanRepayment;
    private BigDecimal overdraftLimit;
    private BigDecimal livingCosts;

    public GetCreditCardParamsRequestBody(long clientId, Bundle args) {
        this.clientId = clientId;

        // The amount text goes through MoneyParser and is paired with the currency string. A
        // missing currency key gives null from getString, and that null is passed on.
        this.requestedAmount = new Amount(
                MoneyParser.parse(args.getString(RequestKeys.REQUESTED_AMOUNT_VALUE.name()))
                ,args.getString(RequestKeys.REQUESTED_AMOUNT_CURRENCY.name())
        );

        this.creditCardType = args.getString(RequestKeys.CREDIT_OFFER_TYPE.name());
        this.cardIdentifier = args.getString(RequestKeys.CREDIT_CARD_ID.name());
        // containsKey is checked first because getBoolean returns false for a missing key. This
        // way an absent HAS_MORTGAGE becomes null instead of false.
        this.hasMortgage = args.containsKey(RequestKeys.HAS_MORTGAGE.name()) ?
                args.getBoolean(RequestKeys.HAS_MORTGAGE.name())
                : null;

        // getSerializable returns null for a missing key, and a stored value of another type fails
        // this cast with ClassCastException.
        this.netIncome = (BigDecimal) args.getSerializable(RequestKeys.NET_INCOME.name());

        this.loanRepayment = (BigDecimal) args.getSerializable(RequestKeys.LOAN_REPAYMENT.name());

        this.overdraftLimit = (BigDecimal) args.getSerializable(RequestKeys.OVERDRAFT_LIMIT.name());

        this.livingCosts = (BigDecimal) args.getSerializable(RequestKeys.LIVING_COST.name());
    }
}
