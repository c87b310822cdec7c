package com.garmeren.mobrix.network.request

/**
 * One REST call: [url] is relative to the client's base URL and [params] is appended to it as is.
 */
data class NetworkRequest(
    val url: String,
    val method: HttpMethod = HttpMethod.GET,
    val body: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val params: String? = null,
    val contentType: ContentType = ContentType.JSON,
)
