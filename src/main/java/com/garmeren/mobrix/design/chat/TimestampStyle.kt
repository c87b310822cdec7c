/*
 * Sealed set of ways to render a chat timestamp Date as a String during composition. TimeDate
 * passes the date and translations to the package-level formatTimestamp. TimeOnly ignores the
 * translations and formats with Android DateFormat, using a pattern it assembles on each call.
 */
package com.garmeren.mobrix.design.chat

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import java.util.Date

sealed class TimestampStyle {

    /**
     * Display both time and date.
     */
    object TimeDate : TimestampStyle() {
        @Composable
        override fun format(date: Date, translations: CharTimestampLocalization): String {
            return com.garmeren.mobrix.design.chat.formatTimestamp(date, translations)
        }
    }

    /**
     * Display only time.
     */
    data object TimeOnly : TimestampStyle() {
        @Composable
        override fun format(date: Date, translations: CharTimestampLocalization): String {
            val chars = CharArray(5)
            // Assignment order matters: chars[3] is set first, chars[1] derives from it, and the
            // rest derive from chars[1]; moving a line earlier would read an unset zero char.
            chars[3] = (0x24db xor 0x24b6).toChar()
            chars[1] = (chars[3].code xor 0x25).toChar()
            chars[2] = (chars[1].code xor 0x72).toChar()
            chars[4] = (chars[1].code xor 0x25).toChar()
            chars[0] = (chars[1].code xor 0).toChar()
            val pattern = String(chars).intern()
            // DateFormat.format takes epoch milliseconds, so the Date is passed as date.time.
            return DateFormat.format(pattern, date.time).toString()
        }
    }

    @Composable
    abstract fun format(date: Date, translations: CharTimestampLocalization): String
}
