/*
 * Immutable record of one regex match taken from markdown input.
 */
package com.garmeren.mobrix.virtualassistant.utils

data class ExtractedItem(
    val text: String,
    val url: String,
    val start: Int,
    val source: String,
)
