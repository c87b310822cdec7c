/*
 * Source-retained annotation grouping integer operation ids for product applications: current
 * account, savings, term deposit, loan, cards, card top-up and account closing.
 */
package com.evnorix.rbcz.data.mch.model.request.applications;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, and only the constant values
 * remain.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OperationId {

    int OPERATION_ID_CURRENT_ACCOUNT = 426;
    int OPERATION_ID_RSTS = 982;
    int OPERATION_ID_RSTS_MINORS = 985;
    int OPERATION_ID_SAVING_ACCOUNT = 332;
    int OPERATION_ID_TERM_DEPOSIT = 403;
    int OPERATION_ID_LOAN = 711;
    int OPERATION_ID_CREDIT_CARD = 677;
    int OPERATION_ID_DEBIT_CARD = 764;
    int OPERATION_ID_CREDIT_CARD_TOP_UP = 681;
    int OPERATION_ID_CLOSE_ACCOUNT = 801;
}
