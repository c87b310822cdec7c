package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class RstsQuestionnaireOptions(
    val pepStatus: String? = null,
    val taxResidency: String? = null,
    val depositVolume: String? = null,
    val cashTransactionVolume: String? = null,
    val mostFrequentTransactionType: String? = null,
    val incomeType: String? = null,
    val incomeSource: String? = null,
    val mainIncomeSource: String? = null,
    val jobClassification: String? = null
) : Serializable
