/*
 * Holds the answers for a current-account questionnaire in mutable, nullable fields, so values can
 * be set after construction.
 */
package com.evnorix.rbcz.data.mch.model

/**
 * Every field defaults to null, so an empty instance can be built; the two list fields hold
 * several selections each.
 */
data class CurrentAccountAmlWizardAnswers(
    var politicallyExposedPerson: String? = null,
    var taxResident: String? = null,
    var monthlyTransactions: String? = null,
    var monthlyCashTransactions: String? = null,
    var profession: String? = null,
    var job: String? = null,
    var commonTransactionType: String? = null,
    var commonPaymentDestinations: List<String>? = null,
    var typeOfIncome: String? = null,
    var incomeSources: List<String>? = null
)
