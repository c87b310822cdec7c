/*
 * Titlecases a lowercase first character; empty strings are returned unchanged.
 */
package com.braladex.android.devicefingerprint.impl

internal fun String.capitalize() = if (this.isNotEmpty()) {
    val first = this[0]

    var f = if (first.isLowerCase()) first.titlecase() else first.toString()

    f += this.substring(1)
    f
} else {
    this
}
