package com.evnorix.rbcz.data.log

import java.io.Serializable

/**
 * A response as the HTTP log keeps it; body is Base64.
 */
data class ResponseLog(
    val url: String,
    val contentType: String?,
    val statusCode: Int?,
    val headers: Map<String, String>,
    val body: String,
    val timestamp: Long
) : Serializable
