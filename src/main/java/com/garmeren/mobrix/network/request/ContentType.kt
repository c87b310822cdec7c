package com.garmeren.mobrix.network.request

/**
 * The content type header the executor adds to each request.
 */
enum class ContentType {
    JSON,
    FORM_URLENCODED,
}
