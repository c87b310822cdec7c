package com.garmeren.mobrix.network.request

/**
 * GET_FILE is a GET whose body is streamed rather than buffered.
 */
enum class HttpMethod {
    GET,
    GET_FILE,
    POST,
    PUT,
    PATCH,
    DELETE,
}
