/*
 * Request body amending a standing order. It adds payment and bank references, the period type,
 * start and end dates, the account number and a termination period defaulting to 2 to the
 * debit-account payment fields.
 */
package com.evnorix.rbcz.data.mch.model.request;

import com.evnorix.rbcz.data.mch.model.Frequency;

public class PaymentsSdpoAmendRequestBody extends PaymentsDpoWithDebitAccount {

    private static final String PERIOD_KEY = "PERIOD";
    private static final String PERIODEND_KEY = "PERIODEND";
    public String paymentId;
    public String bankRef;

    public int terminationPeriod = 2;
    private boolean validDuringLife;


    public Frequency.PeriodType periodType;
    public String startDate;
    public String endDate;

    public String accountNumber;
}
