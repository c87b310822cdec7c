/*
 * Plain field holder for a SEPA payment template: amount, currencies, creditor with bank and
 * account, debit account, and reference and message texts.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.data.mch.model.response.CreditBank;
import com.evnorix.rbcz.data.mch.model.response.Creditor;

import java.math.BigDecimal;

public class PaymentsSepaTemplatesRequestBody {

    /**
     * A long with no default, so it stays 0 unless set.
     */
    public long terminationPeriod;
    public String currencyId;
    public String debitAccountCurrencyId;
    public String messageForPayee;
    public String paymentTemplateName;
    public String payerReference;
    public String valueDate;
    public boolean privateTemplate;
    public BigDecimal amount;
    public String creditAccountNumber;
    public long clientId;
    public Creditor creditor;
    public long debitAccountId;
    public CreditBank creditBank;
}
