/*
 * Base for payment request bodies that carry credit account, prefix, bank code, currency and
 * amount. The amount can come as a ready string or as a BigDecimal.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.util.Formatter;

import java.math.BigDecimal;

public abstract class AbstractPaymentsDpoRequest extends PaymentsRequestBody {
    
    /**
     * Key strings spelled exactly like the fields declared below.
     */
    protected static final String AMOUNT_LOWERCASE_KEY = "bdAmount";
    protected static final String CREDIT_ACCOUNT_NUMBER_KEY = "creditAccountNumber";
    protected static final String CREDIT_ACCOUNT_NUMBER_PREFIX_KEY = "creditAccountNumberPrefix";
    protected static final String CREDIT_BANK_CODE_KEY = "creditBankCode";
    protected static final String CURRENCY_ID_KEY = "currencyId";

    /**
     * Transient, so Java serialization skips these values and only the plain public fields are
     * written.
     */
    public transient BigDecimal bdAmount;
    public transient String realCreditBankCode;

    public String currencyId;
    public String creditAccountNumber;
    public String creditAccountNumberPrefix;
    public String amount;
    public String creditBankCode;

    /**
     * Prefers the string amount and formats bdAmount only when that string is null.
     */
    String getFormattedAmount() {
        return amount == null ? Formatter.formatDecimal(bdAmount) : amount;
    }

}
