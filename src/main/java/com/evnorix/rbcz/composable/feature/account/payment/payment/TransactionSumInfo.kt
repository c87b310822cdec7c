/*
 * Holds an optional amount and currency id, and gives a text form whose leading text comes from
 * StringLookup.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import strings.StringLookup
import java.math.BigDecimal

data class TransactionSumInfo(val amount: BigDecimal?,
                              val currencyId: String?){
    override fun toString(): String =
        "${StringLookup.get(2699)}$amount, currencyId=$currencyId)"}
