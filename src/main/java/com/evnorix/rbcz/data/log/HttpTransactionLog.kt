package com.evnorix.rbcz.data.log

import java.io.Serializable

/**
 * One request and its response, as the HTTP log keeps them.
 */
data class HttpTransactionLog(
    val request: RequestLog,
    val response: ResponseLog
) : Serializable
