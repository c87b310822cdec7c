/*
 * Represents user-visible text as either a literal string or an Android string resource id, so one
 * Serializable value can be stored and resolved later. Outside composition, resolve(context)
 * produces the String. Inside composition, resolveComposable and formatComposable read it through
 * Compose in a read-only way. Equality and hashing depend only on the wrapped string or id.
 */
package com.garmeren.mobrix.design.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import java.io.Serializable

/**
 * Because the class is sealed, a when over Text and Res needs no else branch.
 */
sealed class Localizer : Serializable {

    abstract fun resolve(context: Context): String

    @Composable
    @ReadOnlyComposable
    abstract fun resolveComposable(): String

    @Composable
    @ReadOnlyComposable
    abstract fun formatComposable(parameters: Array<String>): String

    class Text constructor(private val text: String) : Localizer() {

        /**
         * The context is ignored, and the literal comes back unformatted even if it contains %
         * specifiers.
         */
        override fun resolve(context: Context): String = this.text

        @Composable
        @ReadOnlyComposable
        override fun resolveComposable(): String = this.text

        @Composable
        @ReadOnlyComposable
        override fun formatComposable(parameters: Array<String>): String = formatArgs(*parameters)

        /**
         * String.format uses the default locale. Text without specifiers is returned unchanged,
         * but a specifier with no matching argument throws MissingFormatArgumentException.
         */
        private fun formatArgs(vararg args: String): String = String.format(text, *args)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            // Only the text decides equality, which keeps it consistent with hashCode below.
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            // The label around the text is assembled from XOR-encoded characters.
            val prefixChars = CharArray(10)
            // Each later character is derived from one assigned earlier: index 9 first, then 8 and
            // 6, and so on. Reordering these lines would read a still-zero char.
            prefixChars[9] = (0x146 xor 0x17b).toChar()
            prefixChars[8] = (prefixChars[9].code xor 0x49).toChar()
            prefixChars[6] = (prefixChars[9].code xor 0x58).toChar()
            prefixChars[0] = (prefixChars[6].code xor 0x31).toChar()
            prefixChars[7] = (prefixChars[6].code xor 0x1d).toChar()
            prefixChars[1] = (prefixChars[6].code xor 0).toChar()
            prefixChars[4] = (prefixChars[6].code xor 0x4d).toChar()
            prefixChars[5] = (prefixChars[0].code xor 0x20).toChar()
            prefixChars[2] = (prefixChars[1].code xor 0x1d).toChar()
            prefixChars[3] = (prefixChars[7].code xor 0xc).toChar()
            val prefix = String(prefixChars).intern()
            // The suffix is a single character, appended after the raw text.
            val suffixChars = charArrayOf((0x75a8 xor 0x7581).toChar())
            return prefix + text + String(suffixChars).intern()
        }

    }

    class Res constructor(@StringRes private val resId: Int) : Localizer() {

        override fun resolve(context: Context): String {
            // getString throws Resources.NotFoundException if resId is missing from the context's
            // resources.
            return context.getString(resId)
        }

        @Composable
        @ReadOnlyComposable
        override fun resolveComposable(): String {
            return stringResource(id = resId)
        }

        @Composable
        @ReadOnlyComposable
        override fun formatComposable(parameters: Array<String>): String {
            // The parameters are spread into the format overload, so the resource's placeholders
            // are filled using the current configuration.
            return stringResource(id = resId, *parameters)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Res) return false

            // Two Res instances are equal when their ids match.
            if (resId != other.resId) return false

            return true
        }

        override fun hashCode(): Int {
            return resId.hashCode()
        }

        override fun toString(): String {
            // The label around the resource id is assembled from XOR-encoded characters.
            val prefixChars = CharArray(10)
            // The chain starts at index 1. The Long masks are narrowed to Int before becoming a
            // Char. Indices 7, 3 and 2 come from 1, and the rest derive in turn, so the order must
            // stay as it is.
            prefixChars[1] = (0xffffbadd xor 0xffffbab8).toInt().toChar()
            prefixChars[7] = (prefixChars[1].code xor 0x2c).toChar()
            prefixChars[3] = (prefixChars[1].code xor 0x4d).toChar()
            prefixChars[5] = (prefixChars[3].code xor 0x4d).toChar()
            prefixChars[9] = (prefixChars[7].code xor 0x74).toChar()
            prefixChars[6] = (prefixChars[5].code xor 0x16).toChar()
            prefixChars[4] = (prefixChars[6].code xor 1).toChar()
            prefixChars[2] = (prefixChars[1].code xor 0x16).toChar()
            prefixChars[0] = (prefixChars[3].code xor 0x7a).toChar()
            prefixChars[8] = (prefixChars[0].code xor 0x36).toChar()
            val prefix = String(prefixChars).intern()
            val suffixChars = charArrayOf((0xffffc290 xor 0xffffc2b9).toInt().toChar())
            // resId is appended as its decimal number rather than the resolved text, so toString
            // needs no Context.
            return prefix + resId + String(suffixChars).intern()
        }
    }

}
