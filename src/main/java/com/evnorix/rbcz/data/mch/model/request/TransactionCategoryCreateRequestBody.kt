package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app sends.
 */
data class TransactionCategoryCreateRequestBody(
    val clientId: Long,
    val name: String,
    val label: String
) : Serializable
