/*
 * Carries header name-to-value pairs, defaulting to an empty map when none are given.
 */
package com.garmeren.mobrix.network.model

data class SocketConfig(
    val headers: Map<String, String> = mapOf()
)
