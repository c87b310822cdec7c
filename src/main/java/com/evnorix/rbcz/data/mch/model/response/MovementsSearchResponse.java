package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.Transaction;

/**
 * No accessor is declared for transactions.
 */
public class MovementsSearchResponse {

    private Transaction[] transactions;
}
