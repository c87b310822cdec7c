/*
 * Converts BigDecimal, Date and LocalDate values to display strings and parses date strings back,
 * using formatters built once when the object initializes. One runtime-built date pattern feeds
 * both the SimpleDateFormat and the threeten DateTimeFormatter, so the Date and LocalDate methods
 * share one text layout. Every use of the shared SimpleDateFormat locks on it, since that class
 * keeps mutable state between calls. Most format methods return an empty string for null input.
 */
package com.evnorix.rbcz.util

import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object Formatter {
    private val dateFormat: SimpleDateFormat

    private val localDateFormatter: DateTimeFormatter

    init {
        // The shared date pattern is assembled at runtime
        val chars = CharArray(10)
        // Each character comes from a constant or from a slot already filled above, so these
        // assignments must keep this order; moving one earlier would read an unset zero character.
        chars[4] = (0x133f xor 0x1312).toChar()
        chars[1] = (chars[4].code xor 0x54).toChar()
        chars[3] = (chars[1].code xor 0).toChar()
        chars[9] = (chars[1].code xor 0x1d).toChar()
        chars[2] = (chars[4].code xor 0x54).toChar()
        chars[7] = (chars[1].code xor 0x54).toChar()
        chars[5] = (chars[7].code xor 0x60).toChar()
        chars[0] = (chars[9].code xor 0x1d).toChar()
        chars[6] = (chars[2].code xor 0x34).toChar()
        chars[8] = (chars[0].code xor 0x1d).toChar()
        val pattern = String(chars).intern()
        dateFormat = SimpleDateFormat(pattern)
        localDateFormatter = DateTimeFormatter.ofPattern(pattern)
    }

    /**
     * Separators are set explicitly instead of coming from the default locale, so the grouping and
     * decimal marks do not change with device language.
     */
    private val decimalFormat: DecimalFormat = run {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
        // The folded arithmetic yields the key that decimalPatternChars XORs with its own constant
        // to get the first pattern character.
        DecimalFormat(String(decimalPatternChars(1110353515 - 126222924 + 33)).intern(), symbols)
    }

    private val altDecimalFormat: DecimalFormat = run {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ','
        DecimalFormat(String(altDecimalPatternChars(2090569670 - 15747637 + 67)).intern(), symbols)
    }

    const val maxLength = 8

    @JvmStatic
    fun formatDecimal(decimal: BigDecimal?): String {
        return if (decimal == null) {
            ""
        } else {
            decimalFormat.format(decimal)
        }
    }

    @JvmStatic
    fun formatAltDecimal(decimal: BigDecimal?): String {
        return if (decimal == null) {
            ""
        } else {
            altDecimalFormat.format(decimal)
        }
    }

    @JvmStatic
    fun formatDate(date: Date?): String {
        return if (date == null) {
            ""
        } else {
            synchronized(dateFormat) { dateFormat.format(date) }
        }
    }

    @JvmStatic
    fun formatLocalDate(date: LocalDate?): String {
        return if (date == null) {
            ""
        } else {
            localDateFormatter.format(date)
        }
    }

    @JvmStatic
    fun formatDateMedium(date: Date?): String {
        return if (date == null) {
            ""
        } else {
            // A new formatter is created on each call with the default locale and style, so unlike
            // formatDate the output follows device settings.
            val format = DateFormat.getDateInstance()
            format.format(date)
        }
    }

    @JvmStatic
    fun formatDateUnlessDefault(date: Date?): String? {
        return if (date == null) {
            null
        } else if (date == DateUtils.maxDate()) {
            null
        } else {
            synchronized(dateFormat) { dateFormat.format(date) }
        }
    }

    @JvmStatic
    fun boolToInt(bool: Boolean): Int =
        if (bool) 1 else 0

    @JvmStatic
    fun chunkAndJoin(str: String?): String? =
        str?.chunked(4)?.joinToString(String(charArrayOf((0x11a6 xor 0x1186).toChar())).intern())

    @JvmStatic
    fun formatDateOrNow(date: Date?): String =
        synchronized(dateFormat) { dateFormat.format(date ?: Date()) }

    @JvmStatic
    fun formatTime(date: Date?): String {
        return if (date == null) {
            ""
        } else {
            val format = DateFormat.getTimeInstance()
            format.format(date)
        }
    }

    @Throws(ParseException::class)
    fun parseDate(str: String?): Date {
        // Throws ParseException when the text does not match the shared pattern.
        return synchronized(dateFormat) { dateFormat.parse(str) }
    }

    @JvmStatic
    fun parseLocalDate(str: String): LocalDate? =
        LocalDate.parse(str, localDateFormatter)

    @JvmStatic
    fun truncate(str: String, length: Int): String {
        // Examples: ("abcdef", 4) gives "abcd", and ("ab", 4) gives "ab" unchanged; a negative
        // length throws.
        return str.substring(0, Math.min(str.length, length))
    }

    @JvmStatic
    fun truncateOrDefault(str: String?, length: Int, default: String?): String? {
        val string = str?.substring(0, Math.min(str.length, length))

        // A null input leaves string null, so this test is false and null is returned rather than
        // the default; ("   x", 3, "d") truncates to blanks and returns "d".
        return if (string?.isBlank() == true) {
            default
        } else {
            string
        }
    }

    @JvmStatic
    private fun altDecimalPatternChars(key: Int): CharArray {
        // As in init, each slot is derived from the key or an earlier slot, so the assignment
        // order matters.
        val chars = CharArray(4)
        chars[0] = (0x45f7 xor key).toChar()
        chars[3] = (chars[0].code xor 0).toChar()
        chars[1] = (chars[0].code xor 0xd).toChar()
        chars[2] = (chars[3].code xor 0).toChar()
        return chars
    }

    @JvmStatic
    private fun decimalPatternChars(key: Int): CharArray {
        // Only chars[6] uses the key; every other slot is derived from one filled before it.
        val chars = CharArray(12)
        chars[6] = (0xffffa463.toInt() xor key).toChar()
        chars[10] = (chars[6].code xor 0x13).toChar()
        chars[1] = (chars[6].code xor 0).toChar()
        chars[3] = (chars[6].code xor 0).toChar()
        chars[11] = (chars[6].code xor 0x13).toChar()
        chars[9] = (chars[11].code xor 0x1e).toChar()
        chars[5] = (chars[10].code xor 0x13).toChar()
        chars[4] = (chars[1].code xor 0).toChar()
        chars[2] = (chars[9].code xor 0xd).toChar()
        chars[0] = (chars[10].code xor 0x13).toChar()
        chars[7] = (chars[9].code xor 0xd).toChar()
        chars[8] = (chars[5].code xor 0x13).toChar()
        return chars
    }
}
