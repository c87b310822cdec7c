package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class TermDepositDetail(
    val interestRate: BigDecimal? = null,
    val initialBalance: BigDecimal? = null,
    val rollOverPeriodId: String? = null,
    var rollOverPeriodName: String? = null,
    val rolloverPeriodicityDays: Int? = null,
    val capitalized: Boolean = false,
    val interestPeriodId: Long? = null,
    var interestPeriodName: String? = null,
    val confirmationDocumentId: Long? = null
) : Serializable
