package com.evnorix.rbcz.data.log

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class HttpTransactionLog(
    val request: String? = null,
    val response: String? = null
) : Serializable
