package com.evnorix.rbcz.api

import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.util.FormattingUtils

/**
 * The headline of a transaction's detail: its amount with the currency, an incoming amount with
 * a plus sign.
 */
fun getTransactionTitle(transaction: Transaction): String =
    FormattingUtils.formatWithOptions(transaction.amount, transaction.currencyId, true, true)
