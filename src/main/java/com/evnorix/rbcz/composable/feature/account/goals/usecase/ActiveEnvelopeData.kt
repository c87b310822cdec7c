package com.evnorix.rbcz.composable.feature.account.goals.usecase

/**
 * Údaje o účtu, pro který se načítají aktivní obálky.
 */
data class ActiveEnvelopeData(
    val accountPrefix: String?,
    val accountNumber: String,
    val bankCode: String,
)
