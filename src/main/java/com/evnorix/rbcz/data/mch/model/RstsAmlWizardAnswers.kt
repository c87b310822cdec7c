package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class RstsAmlWizardAnswers(
    val mainIncomeSource: String? = null,
    val customMainIncomeSource: String? = null,
    val politicallyExposedPerson: String? = null,
    val taxResident: String? = null,
    val monthlyTransactions: List<Any>? = null,
    val monthlyCashTransactions: List<Any>? = null,
    val profession: String? = null,
    val commonTransactionType: String? = null,
    val typeOfIncome: String? = null,
    val pepStatus: String? = null,
    val taxResidency: String? = null,
    val depositVolume: String? = null,
    val mostFrequentTransactionType: String? = null,
    val cashTransactionVolume: String? = null,
    val incomeType: String? = null,
    val jobClassification: String? = null,
    val incomeSource: String? = null,
    val customIncomeSource: String? = null,
    val commonPaymentDestinations: List<Any>? = null,
    val fundsSource: String? = null,
    val incomeSources: List<Any>? = null,
    val job: String? = null
) : Serializable
