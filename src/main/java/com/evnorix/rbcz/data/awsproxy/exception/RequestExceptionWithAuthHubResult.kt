package com.evnorix.rbcz.data.awsproxy.exception

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class RequestExceptionWithAuthHubResult(
    val statusCode: String? = null,
    val serverResponse: String? = null
) : Serializable
