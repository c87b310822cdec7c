/*
 * Fixed separators for joining address parts; each one's toString returns its separator text.
 */
package com.evnorix.rbcz.util

internal enum class AddressSeparator(private val separator: String) {

    Space(" "),
    CommaWithSpace(", "),
    LineBreak("\n");

    override fun toString(): String {
        return separator
    }
}
