/*
 * Serializable record of one card option's text fields plus a mutable selection flag.
 */
package com.garmeren.mobrix.virtualassistant.ui

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing selected field falls back to false.
 */
@Serializable
data class CreditCardItem(
    val label: String,
    val value: String,
    val code: String,
    val description: String,
    var selected: Boolean = false
)
