package com.evnorix.rbcz.data.log

import java.io.Serializable

/**
 * A request as the HTTP log keeps it: subtitle is its method, body is Base64.
 */
data class RequestLog(
    val url: String,
    val timestamp: Long,
    val subtitle: String?,
    val body: String,
    val headers: Map<String, String>
) : Serializable
