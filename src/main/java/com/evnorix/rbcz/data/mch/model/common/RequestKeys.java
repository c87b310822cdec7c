/*
 * Lists keys for request values: month, requested amount and currency, employment details, loan
 * repayment and wizard id.
 */
package com.evnorix.rbcz.data.mch.model.common;

public enum RequestKeys {
    MONTH,
    REQUESTED_AMOUNT_VALUE,
    REQUESTED_AMOUNT_CURRENCY,
    EMPLOYMENT_TYPE,
    EMPLOYMENT_NAME,
    EMPLOYER_NUMBER,
    LOAN_REPAYMENT,
    WIZARD_ID
}
