/*
 * Payment request body for a currency conversion on one account. The private constructor means it
 * can only be built by the static factory. from copies the account id and number from the given
 * account, along with the source and target currency ids, the amount and its currency, and the
 * advantageousFxRate flag. It also formats the execution date into valueDate.
 */
package com.evnorix.rbcz.data.mch.model.request;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency;
import com.evnorix.rbcz.util.Formatter;

import java.math.BigDecimal;
import java.util.Date;

public class ConversionRequest extends PaymentsRequestBody {
    public static final String OPERATION_ID = "313";
    protected static final String CURRENCYCODE = "CURRENCYCODE";
    protected static final String OPERATIONID = "OPERATIONID";
    protected static final String MYACCNUMBER = "MYACCNUMBER";
    protected static final String FROMCURRENCY = "FROMCURRENCY";
    protected static final String TOCURRENCY = "TOCURRENCY";
    protected static final String DUEDATE = "DUEDATE";
    protected static final String AMOUNT = "AMOUNT";

    /**
     * transient, so any serializer that honours that modifier leaves the account number out of the
     * request.
     */
    private transient String accountNumber;
    public long accountId;
    public String fromCurrencyId;
    public String toCurrencyId;
    public BigDecimal amount;
    public String currencyId;
    public String valueDate;
    public boolean advantageousFxRate;

    private ConversionRequest() {
    }

    public static ConversionRequest from(@NonNull BankAccountWithCurrency currency,
                                         String fromCurrencyId, String toCurrencyId, BigDecimal amount, String currencyId, boolean advantageousFxRate,
                                         Date executionDate, Long clientId) {
        ConversionRequest request = new ConversionRequest();
        // clientId arrives as a Long and is unboxed into a primitive field, so a null clientId
        // throws NullPointerException here.
        request.clientId = clientId;
        // A null account id becomes 0 instead of failing on unboxing. getAccountId is called
        // twice, once for the check and once for the value.
        request.accountId = currency.getAccountId() != null ? currency.getAccountId() : 0;
        request.accountNumber = currency.getAccountNumber();
        request.fromCurrencyId = fromCurrencyId;
        request.toCurrencyId = toCurrencyId;
        request.amount = amount;
        request.currencyId = currencyId;
        // Formatting of the execution date is left entirely to Formatter, including what happens
        // when the date is null.
        request.valueDate = Formatter.formatDateOrNow(executionDate);
        request.advantageousFxRate = advantageousFxRate;
        return request;
    }

}
