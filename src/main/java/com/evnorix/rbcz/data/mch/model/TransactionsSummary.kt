package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class TransactionsSummary(
    val periods: List<Any>? = null
) : Serializable
