package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the incomes and expenses of an account month by month. The fields are the ones
 * the app reads.
 */
data class TransactionsSummary(
    val periods: List<Period>? = null
) : Serializable {

    /** One month: from its first day, what came in, what went out and the difference. */
    data class Period(
        val from: Date,
        val credit: BigDecimal = BigDecimal.ZERO,
        val debit: BigDecimal = BigDecimal.ZERO,
        val sumDifference: BigDecimal = BigDecimal.ZERO
    ) : Serializable {
        fun isZero(): Boolean = credit.signum() == 0 && debit.signum() == 0
    }
}
