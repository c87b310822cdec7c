package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * The building-savings AML answers. Every answer is a nullable var defaulting to null, so answers
 * can be filled in one by one.
 */
data class RstsAmlWizardAnswers(
    var pepStatus: Int? = null,
    var taxResidency: Int? = null,
    var depositVolume: Int? = null,
    var mostFrequentTransactionType: Int? = null,
    var cashTransactionVolume: Int? = null,
    var fundsSource: List<String>? = null,
    var incomeType: Int? = null,
    var incomeSource: List<Int>? = null,
    var customIncomeSource: String? = null,
    var mainIncomeSource: Int? = null,
    var customMainIncomeSource: String? = null,
    var jobClassification: Int? = null,
) : Serializable
