package com.evnorix.rbcz.data.awsproxy.exception

/**
 * A failed auth-hub request (status 400) with the server's answer, which tells the auth-hub result.
 */
class RequestExceptionWithAuthHubResult(
    val statusCode: Int,
    val serverResponse: String? = null
) : Exception(serverResponse)
