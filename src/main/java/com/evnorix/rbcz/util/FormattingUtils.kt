/*
 * Turns amounts, counts, rates, dates and short strings into display text, and parses date strings
 * back, from one object that holds lazily built DateFormat and NumberFormat instances. Most
 * getters create their formatter on first use, keep it in a private nullable field and return that
 * same instance afterwards; clearCache nulls many of these fields so the next call rebuilds them.
 * Each method that reads or writes a cached field runs under the object's monitor, either through
 * @Synchronized or synchronized(this), and both forms share one lock. Numbers flow through
 * formatNumber, which picks a locale number format or a fixed DecimalFormat by comparing against
 * THRESHOLD, and formatDetailed then adds an optional sign prefix and a suffix. Format strings,
 * patterns and language codes are assembled at run time from character arrays before use.
 */
package com.evnorix.rbcz.util

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Apart from the cached formatter fields, the object's only state is defaultLocale and THRESHOLD,
 * both built once when the object initializes.
 */
object FormattingUtils {

    /**
     * Each nullable field below caches one formatter. Null means it has not been built yet or was
     * dropped by clearCache, and the getter that owns the field creates it on its next use. Touch
     * these fields only while holding the object's lock.
     */
    private var localDateFormat: DateFormat? = null
    private var rangeDateFormat: DateFormat? = null
    private var defaultDateFormat: DateFormat? = null
    private var utcFormat: DateFormat? = null
    private var localizedFormat: DateFormat? = null
    private var localizedTimeFormat: DateFormat? = null
    private var dateTimeFormat: DateFormat? = null
    private var mediumDateFormat: DateFormat? = null
    private var monthYearFormat: DateFormat? = null
    private var timeFormat: DateFormat? = null
    private var wideDateFormat: DateFormat? = null
    /**
     * formatNumber reconfigures this instance on every call below THRESHOLD, so it carries the
     * fraction-digit settings left by the previous caller until they are set again.
     */
    private var smallNumberFormat: NumberFormat? = null
    private var integerFormat: NumberFormat? = null
    /**
     * Built from a fixed DecimalFormat pattern and used unchanged for values at or above
     * THRESHOLD.
     */
    private var largeNumberFormat: NumberFormat? = null
    private var wholeNumberFormat: NumberFormat? = null
    private var fractionFormat: NumberFormat? = null

    @JvmStatic
    fun joinThreeParts(a: String?, b: String?, c: String?): String {
        // When a and b are both empty, the single-character fallback is returned without looking
        // at c.
        val isFirstEmpty = TextUtils.isEmpty(a)
        // This one-character fallback stands in for parts that are missing.
        val fallback = String(charArrayOf((0x5173 xor 0x515e).toChar())).intern()
        
        if (
            isFirstEmpty
        ) {
            if (
                TextUtils.isEmpty(b)
            ) {
                return fallback
            }
        }
        
        // A null b or c is replaced by the fallback, so String.format never prints the text null
        // for them. An empty string passes through unchanged.
        val safeB = b ?: fallback
        val safeC = c ?: fallback
        
        // With a empty, the two-argument format is used and the leading slot is dropped. For
        // example, a = null, b = "X", c = null formats X together with the fallback.
        return if (TextUtils.isEmpty(a)) {
            val chars = CharArray(5)
            chars[1] = (0xffff8c62 xor 0xffff8c11).toInt().toChar()
            chars[0] = (chars[1].code xor 0x56).toChar()
            chars[3] = (chars[1].code xor 0x56).toChar()
            chars[2] = (chars[3].code xor 0xa).toChar()
            chars[4] = (chars[0].code xor 0x56).toChar()
            String.format(String(chars).intern(), safeB, safeC)
        } else {
            // Otherwise the eight-character format takes a, safeB and safeC, in that order.
            val chars = CharArray(8)
            chars[6] = (0xfffff691 xor 0xfffff6b4).toInt().toChar()
            chars[1] = (chars[6].code xor 0x56).toChar()
            chars[0] = (chars[6].code xor 0).toChar()
            chars[2] = (chars[0].code xor 8).toChar()
            chars[4] = (chars[0].code xor 0x56).toChar()
            chars[3] = (chars[4].code xor 0x56).toChar()
            chars[5] = (chars[1].code xor 0x5c).toChar()
            chars[7] = (chars[0].code xor 0x56).toChar()
            String.format(String(chars).intern(), a, safeB, safeC)
        }
    }

    /**
     * Medium-style date instance for defaultLocale rather than the device default, so its output
     * does not follow the device language.
     */
    @JvmStatic
    @Synchronized
    fun getMediumDate(): DateFormat {
        if (
            mediumDateFormat == null
        ) {
            mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, defaultLocale)
        }
        return mediumDateFormat!!
    }

    /**
     * SimpleDateFormat(pattern) takes the device default locale when it is created. The cached
     * instance keeps that locale until clearCache drops it. parseDate uses it as its second
     * attempt, and formatDateForDepth uses it for its output.
     */
    @JvmStatic
    @Synchronized
    fun getDateTimeFormat(): DateFormat {
        if (
            dateTimeFormat == null
        ) {
            val chars = CharArray(10)
            chars[3] = (0xffff8406 xor 0xffff847f).toInt().toChar()
            chars[4] = (chars[3].code xor 0x54).toChar()
            chars[8] = (chars[4].code xor 0x49).toChar()
            chars[1] = (chars[4].code xor 0x54).toChar()
            chars[5] = (chars[8].code xor 0x29).toChar()
            chars[9] = (chars[8].code xor 0).toChar()
            chars[6] = (chars[5].code xor 0).toChar()
            chars[7] = (chars[9].code xor 0x49).toChar()
            chars[0] = (chars[4].code xor 0x54).toChar()
            chars[2] = (chars[7].code xor 0x54).toChar()
            val pattern = String(chars).intern()
            dateTimeFormat = SimpleDateFormat(pattern)
        }
        return dateTimeFormat!!
    }

    @JvmStatic
    @Synchronized
    fun getUtcFormat(): DateFormat {
        // Unlike most getters, this one fixes both the locale and the time zone, so its output
        // depends on neither device setting.
        if (
            utcFormat == null
        ) {
            val chars = CharArray(24)
            chars[13] = (0x1d2a xor 0x1d62).toChar()
            chars[19] = (chars[13].code xor 0x3b).toChar()
            chars[17] = (chars[19].code xor 0x1e).toChar()
            chars[12] = (chars[19].code xor 0x54).toChar()
            chars[20] = (chars[13].code xor 0x3b).toChar()
            chars[16] = (chars[20].code xor 0x1e).toChar()
            chars[22] = (chars[17].code xor 0x37).toChar()
            chars[10] = (chars[20].code xor 0x54).toChar()
            chars[14] = (chars[10].code xor 0x6f).toChar()
            chars[11] = (chars[10].code xor 0x73).toChar()
            chars[9] = (chars[17].code xor 9).toChar()
            chars[21] = (chars[10].code xor 0).toChar()
            chars[23] = (chars[9].code xor 0x43).toChar()
            chars[18] = (chars[13].code xor 0x72).toChar()
            chars[8] = (chars[17].code xor 9).toChar()
            chars[2] = (chars[13].code xor 0x31).toChar()
            chars[5] = (chars[12].code xor 0x6a).toChar()
            chars[6] = (chars[20].code xor 0x3e).toChar()
            chars[4] = (chars[14].code xor 0x65).toChar()
            chars[0] = (chars[6].code xor 0x34).toChar()
            chars[15] = (chars[12].code xor 0x1d).toChar()
            chars[1] = (chars[10].code xor 0x5e).toChar()
            chars[3] = (chars[4].code xor 0x54).toChar()
            chars[7] = (chars[0].code xor 0x54).toChar()
            val pattern = String(chars).intern()
            // Locale.US keeps month names and digits independent of the device language.
            val df = SimpleDateFormat(pattern, Locale.US)
            // The time-zone ID is built the same way and set on the instance before it is cached,
            // so both format and parse use that zone instead of the device zone.
            val zoneChars = CharArray(3)
            zoneChars[1] = (0x5ed2 xor 0x5e86).toChar()
            zoneChars[2] = (zoneChars[1].code xor 0x17).toChar()
            zoneChars[0] = (zoneChars[2].code xor 0x16).toChar()
            val tzId = String(zoneChars).intern()
            df.timeZone = TimeZone.getTimeZone(tzId)
            utcFormat = df
        }
        return utcFormat!!
    }

    /**
     * A value is whole when it is zero, has no fraction scale, or has only trailing zeros after
     * the point. For example, 3.00 strips to 3 with scale 0 and counts as whole, while 12.50
     * strips to 12.5 with scale 1 and does not.
     */
    private fun isWholeNumber(n: BigDecimal): Boolean {
        return n.signum() == 0 || n.scale() <= 0 || n.stripTrailingZeros().scale() <= 0
    }

    @JvmStatic
    fun parseDate(dateString: String?): Date? {
        // A null input returns null before any lock is taken.
        if (
            dateString == null
        ) {
            return null
        }
        
        // The default format is tried first. A ParseException falls through silently to the second
        // format.
        try {
            // synchronized(this) takes the same monitor as the @Synchronized methods. This matters
            // because parse changes the calendar state held inside the shared formatter.
            return synchronized(this) { getDefaultDateFormat().parse(dateString) }
        } catch (e: ParseException) {
        }
        
        // Any exception from this second attempt, not only a ParseException, is logged through
        // DebugLog.warn with a fixed message, and the method then returns null.
        try {
            return synchronized(this) { getDateTimeFormat().parse(dateString) }
        } catch (e: Exception) {
            val chars = CharArray(32)
            chars[31] = (0xffffb721 xor 0xffffb744).toInt().toChar()
            chars[23] = (chars[31].code xor 0x45).toChar()
            chars[7] = (chars[23].code xor 0x54).toChar()
            chars[3] = (chars[7].code xor 0x18).toChar()
            chars[14] = (chars[31].code xor 0).toChar()
            chars[30] = (chars[31].code xor 0x11).toChar()
            chars[17] = (chars[7].code xor 0x11).toChar()
            chars[26] = (chars[14].code xor 0x16).toChar()
            chars[13] = (chars[30].code xor 7).toChar()
            chars[0] = (chars[3].code xor 0xa).toChar()
            chars[25] = (chars[13].code xor 0x16).toChar()
            chars[12] = (chars[3].code xor 0x1e).toChar()
            chars[27] = (chars[0].code xor 0x12).toChar()
            chars[2] = (chars[7].code xor 0x1d).toChar()
            chars[24] = (chars[30].code xor 6).toChar()
            chars[21] = (chars[24].code xor 0x15).toChar()
            chars[11] = (chars[23].code xor 0x41).toChar()
            chars[9] = (chars[26].code xor 0x53).toChar()
            chars[28] = (chars[21].code xor 0x23).toChar()
            chars[20] = (chars[26].code xor 0x12).toChar()
            chars[22] = (chars[3].code xor 9).toChar()
            chars[29] = (chars[22].code xor 4).toChar()
            chars[15] = (chars[30].code xor 0x54).toChar()
            chars[8] = (chars[7].code xor 0x1b).toChar()
            chars[4] = (chars[0].code xor 3).toChar()
            chars[18] = (chars[11].code xor 0x12).toChar()
            chars[6] = (chars[7].code xor 0x54).toChar()
            chars[10] = (chars[9].code xor 0x50).toChar()
            chars[1] = (chars[0].code xor 7).toChar()
            chars[16] = (chars[6].code xor 0x4d).toChar()
            chars[19] = (chars[10].code xor 3).toChar()
            chars[5] = (chars[21].code xor 3).toChar()
            DebugLog.warn(String(chars).intern())
        }
        
        return null
    }

    /**
     * Removes every match of a fixed regex from str, and null in gives null out. The Regex is
     * compiled anew on each call.
     */
    @JvmStatic
    fun stripWhitespace(str: String?): String? {
        if (
            str == null
        ) {
            return null
        }
        val chars = CharArray(8)
        chars[7] = (0x7ee7 xor 0x7ece).toChar()
        chars[0] = (chars[7].code xor 0x77).toChar()
        chars[5] = (chars[0].code xor 0x7f).toChar()
        chars[6] = (chars[7].code xor 0xd).toChar()
        chars[1] = (chars[6].code xor 0x14).toChar()
        chars[3] = (chars[7].code xor 1).toChar()
        chars[4] = (chars[6].code xor 0x1b).toChar()
        chars[2] = (chars[7].code xor 2).toChar()
        val patternChars = String(chars).intern()
        val pattern = Regex(patternChars)
        // Matches are replaced with an empty string, so the output is never longer than the input.
        val empty = String(CharArray(0)).intern()
        val result = pattern.replace(str, empty)
        // a result equal to this single character counts as empty
        val emptyEquivalent = String(charArrayOf((0xed4 xor 0xee4).toChar())).intern()
        // The check runs after replacement, so an input that reduces to exactly that one character
        // comes back as the empty string.
        return if (emptyEquivalent != result) result else empty
    }

    /**
     * Uses two fraction digits as both minimum and maximum. Below THRESHOLD with groupingUsed
     * true, a whole value such as 7.00 prints as 7; with it false, 7 prints with two zero
     * decimals. Null gives an empty string.
     */
    @JvmStatic
    @Synchronized
    fun formatDecimal(number: BigDecimal?, groupingUsed: Boolean): String {
        return formatNumber(number, groupingUsed, 2, null)
    }

    /**
     * [value] as a percentage number with two decimals and no percent sign; without [allowMinus] a
     * negative value is shown without its sign, for callers that show the direction otherwise.
     */
    @JvmStatic
    @Synchronized
    fun formatPercentage(value: BigDecimal?, allowMinus: Boolean): String {
        // abs is reached through a safe call, so a null value stays null and still ends as an
        // empty string.
        return formatDecimal(if (allowMinus) value else value?.abs(), false)
    }

    /**
     * Two fraction digits and no positive-sign prefix. When the suffix is not null, formatDetailed
     * appends it upper-cased.
     */
    @JvmStatic
    @Synchronized
    fun formatWithSuffix(number: BigDecimal?, suffix: String?): String {
        return formatWithOptions(number, suffix, groupingUsed = false, includeSignForPositive = false)
    }

    fun formatWithOptions(number: BigDecimal?, suffix: String?, groupingUsed: Boolean, includeSignForPositive: Boolean): String {
        return formatWithPrecision(number, suffix, groupingUsed, includeSignForPositive, 2)
    }

    /**
     * maxFractionDigits reaches formatNumber as its minimum with no explicit maximum, so both
     * limits equal it. For example, below THRESHOLD, 1.5 with 3 gives 1.500 in a dot-separator
     * locale.
     */
    @JvmStatic
    @Synchronized
    fun formatWithPrecision(number: BigDecimal?, suffix: String?, groupingUsed: Boolean, includeSignForPositive: Boolean, maxFractionDigits: Int): String {
        return formatDetailed(number, suffix, groupingUsed, includeSignForPositive, maxFractionDigits, false)
    }

    /**
     * Passes includeSignForPositive as false, so no positive prefix is added here. Only
     * formatDetailed's suffix handling applies.
     */
    @JvmStatic
    @Synchronized
    fun formatSigned(number: BigDecimal?, suffix: String?, groupingUsed: Boolean): String {
        return formatWithOptions(number, suffix, groupingUsed, false)
    }

    @Synchronized
    private fun formatNumber(number: BigDecimal?, groupingUsed: Boolean, minFractionDigits: Int, maxFractionDigits: Int? = null): String {
        // Null yields an empty string before either format is touched.
        if (
            number == null
        ) {
            return String(CharArray(0)).intern()
        }
        
        // compareTo ignores scale, so equal values written with different scales, such as 5 and
        // 5.00, take the same branch.
        return if (number.compareTo(THRESHOLD) < 0) {
            if (smallNumberFormat == null) {
                // Created with the device default locale on first use.
                smallNumberFormat = NumberFormat.getNumberInstance()
            }
            // groupingUsed does not switch grouping here; it only lets a whole number drop its
            // minimum fraction digits to zero. For example, 12.00 with a minimum of 2 prints as 12
            // when groupingUsed is true, and as 12 with two zero decimals when it is false.
            smallNumberFormat!!.minimumFractionDigits = if (groupingUsed && isWholeNumber(number)) 0 else minFractionDigits
            // A null maxFractionDigits makes the maximum equal the minimum, which fixes the number
            // of decimals.
            smallNumberFormat!!.maximumFractionDigits = maxFractionDigits ?: minFractionDigits
            smallNumberFormat!!.format(number)
        } else {
            // Values at or above THRESHOLD ignore groupingUsed and both fraction arguments and
            // always use this fixed pattern.
            if (largeNumberFormat == null) {
                // The seed expression is evaluated only when the field is first built or rebuilt
                // after clearCache.
                largeNumberFormat = DecimalFormat(String(largeNumberPatternChars(741693208 - 720847162 + 18)).intern())
            }
            largeNumberFormat!!.format(number)
        }
    }

    @Synchronized
    fun formatDetailed(number: BigDecimal?, suffix: String?, groupingUsed: Boolean, includeSignForPositive: Boolean, maxFractionDigits: Int, flagPlus: Boolean): String {
        return if (
            number != null
        ) {
            // maxFractionDigits is passed as the minimum with no maximum, so the decimal count is
            // fixed unless groupingUsed shortens a whole value.
            var result = formatNumber(number, groupingUsed, maxFractionDigits, null)
            
            // Only strictly positive numbers get the prefix. Zero gets none, and negatives keep
            // the minus sign the number formats already print.
            if (includeSignForPositive) {
                if (number.compareTo(BigDecimal.ZERO) > 0) {
                    result = String(positivePrefixChars(1505818315 - 1184480164 + 32)).intern() + result
                }
            }
            
            // flagPlus picks the format string. Both formats receive the same two arguments: the
            // number text and the upper-cased suffix.
            val format = if (flagPlus) {
                String(alternateAmountPatternChars((0x2bc3e14a xor 0x2f4ff7cb) + 63)).intern()
            } else {
                String(amountPatternChars((0x7d476c39 xor 0xa37194a) + 124)).intern()
            }
            
            // With a null suffix the chosen format is never applied, and the number text, with any
            // prefix, is returned as is.
            if (
                suffix != null
            ) {
                // The suffix is upper-cased using the device default locale, not defaultLocale.
                result = String.format(format, result, suffix.uppercase(Locale.getDefault()))
            }
            
            result
        } else {
            // A null number yields an empty string, and the seed argument has no effect on that
            // result.
            String(emptyChars((55 - 1333718341) xor 0xdb2378cd.toInt())).intern()
        }
    }

    /**
     * Grouping on, two decimals, no positive prefix, and the alternate format selected through
     * flagPlus.
     */
    @Synchronized
    fun formatSignedWithUnit(number: BigDecimal?, unit: String?): String {
        return formatDetailed(number, unit, groupingUsed = true, includeSignForPositive = false, 2, flagPlus = true)
    }

    /**
     * Formats a whole count with device-locale grouping and no decimals. A null label returns just
     * the number.
     */
    @Synchronized
    fun formatCount(count: Long, label: String?): String {
        if (
            integerFormat == null
        ) {
            // maximumFractionDigits 0 matters only for the shared instance's settings, since a
            // Long has no fraction.
            integerFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                .apply { maximumFractionDigits = 0 }
        }
        val formattedNum = integerFormat!!.format(count)
        return if (
            label == null
        ) {
            formattedNum
        } else {
            // With a label, a five-character format joins the number text and the label,
            // upper-cased with the device default locale.
            val chars = CharArray(5)
            chars[3] = (0xffff8e99 xor 0xffff8ebc).toInt().toChar()
            chars[4] = (chars[3].code xor 0x56).toChar()
            chars[1] = (chars[3].code xor 0x56).toChar()
            chars[2] = (chars[4].code xor 0x53).toChar()
            chars[0] = (chars[4].code xor 0x56).toChar()
            String.format(String(chars).intern(), formattedNum, label.uppercase(Locale.getDefault()))
        }
    }

    /**
     * Shows only the fractional part of the absolute value. maximumIntegerDigits 0 suppresses
     * every integer digit and exactly two decimals follow, so -12.5 gives the decimal separator
     * followed by 50.
     */
    @Synchronized
    fun formatFractionPart(number: BigDecimal?): String {
        return if (
            number == null
        ) {
            String(CharArray(0)).intern()
        } else {
            if (fractionFormat == null) {
                fractionFormat = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                    minimumFractionDigits = 2
                    maximumFractionDigits = 2
                    maximumIntegerDigits = 0
                }
            }
            fractionFormat!!.format(number.abs())
        }
    }

    /**
     * RoundingMode.DOWN cuts toward zero instead of rounding, so 9.99 gives 9 and -9.99 gives -9.
     * Null gives an empty string.
     */
    @Synchronized
    fun formatTruncated(number: BigDecimal?): String {
        return if (
            number == null
        ) {
            String(CharArray(0)).intern()
        } else {
            if (wholeNumberFormat == null) {
                wholeNumberFormat = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                    minimumFractionDigits = 0
                    maximumFractionDigits = 0
                    roundingMode = RoundingMode.DOWN
                }
            }
            wholeNumberFormat!!.format(number)
        }
    }

    /**
     * Renders a string parseDate accepts as a medium date for defaultLocale. Input that neither
     * parse format accepts is returned unchanged.
     */
    @Synchronized
    fun normalizeDate(ts: String): String {
        // Holding this method's lock while calling parseDate works because JVM monitors are
        // reentrant, so parseDate's own synchronized block does not block.
        val parsed = parseDate(ts)
        return parsed?.let { getMediumDate().format(it) } ?: ts
    }

    /**
     * Drops the listed cached formatters so the next getter or formatNumber call rebuilds them,
     * and those built from the device default locale pick up its current value. Instances already
     * handed out keep their old settings.
     */
    @JvmStatic
    fun clearCache() {
        synchronized(this) {
        defaultDateFormat = null
        localDateFormat = null
        wideDateFormat = null
        smallNumberFormat = null
        largeNumberFormat = null
        mediumDateFormat = null
        dateTimeFormat = null
        timeFormat = null
        integerFormat = null
        wholeNumberFormat = null
        fractionFormat = null
        localizedFormat = null
        localizedTimeFormat = null
        }
    }

    @JvmStatic
    fun formatInGroupsOfFour(value: String, replaceCharacter: Boolean): String {
        var text = value
        // When replaceCharacter is true, every occurrence of one fixed character is replaced by
        // another, case-sensitively, before grouping.
        if (replaceCharacter) {
            val from = String(charArrayOf((0xffff8d02 xor 0xffff8d5a).toInt().toChar())).intern()
            val to = String(charArrayOf((0xffffc798 xor 0xffffc7b6).toInt().toChar())).intern()
            text = text.replace(from, to, false)
        }
        val builder = StringBuilder()
        val length = text.length
        for (index in 0 until length) {
            // A separator goes before indexes 4, 8, 12 and so on, never before index 0. For
            // example, ten characters come out as groups of 4, 4 and 2.
            if (index % 4 == 0 && index != 0) {
                builder.append(String(charArrayOf((0x49bd xor 0x499d).toChar())).intern())
            }
            builder.append(text[index])
        }
        // trim removes leading and trailing whitespace, including any the input leaves at either
        // end.
        return builder.toString().trim()
    }

    /**
     * Same style and locale as getMediumDate but cached in its own field, so the two getters
     * return different instances.
     */
    @JvmStatic
    @Synchronized
    fun getLocalDateFormat(): DateFormat {
        if (
            localDateFormat == null
        ) {
            localDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, defaultLocale)
        }
        return localDateFormat!!
    }

    /**
     * Sixteen-character SimpleDateFormat pattern in defaultLocale, cached in wideDateFormat and
     * shared by every caller.
     */
    @Synchronized
    fun getFullDateFormat(): DateFormat {
        if (
            wideDateFormat == null
        ) {
            val chars = CharArray(16)
            chars[5] = (0xffff8478 xor 0xffff8458).toInt().toChar()
            chars[4] = (chars[5].code xor 0xe).toChar()
            chars[1] = (chars[5].code xor 0xe).toChar()
            chars[12] = (chars[1].code xor 0x66).toChar()
            chars[15] = (chars[12].code xor 0x25).toChar()
            chars[7] = (chars[1].code xor 0x57).toChar()
            chars[2] = (chars[5].code xor 0).toChar()
            chars[0] = (chars[2].code xor 0x44).toChar()
            chars[11] = (chars[4].code xor 0x66).toChar()
            chars[13] = (chars[0].code xor 0x5e).toChar()
            chars[8] = (chars[5].code xor 0x59).toChar()
            chars[6] = (chars[5].code xor 0x59).toChar()
            chars[3] = (chars[11].code xor 5).toChar()
            chars[9] = (chars[2].code xor 0x59).toChar()
            chars[10] = (chars[6].code xor 0x59).toChar()
            chars[14] = (chars[7].code xor 0x14).toChar()
            wideDateFormat = SimpleDateFormat(String(chars).intern(), defaultLocale)
        }
        return wideDateFormat!!
    }

    /** The default date format, as [getDefaultDateFormat] gives it. */
    val dateFormat: DateFormat
        get() = getDefaultDateFormat()

    /**
     * The first format parseDate tries. It is built with the device default locale and cached
     * until clearCache.
     */
    @Synchronized
    fun getDefaultDateFormat(): DateFormat {
        if (
            defaultDateFormat == null
        ) {
            defaultDateFormat = SimpleDateFormat(String(defaultDatePatternChars(871005879 - 700260287 + 90)).intern())
        }
        return defaultDateFormat!!
    }

    /**
     * Ten-character pattern in defaultLocale, cached and shared. clearCache does not appear among
     * the fields it resets.
     */
    @Synchronized
    fun getMonthYearFormat(): DateFormat {
        if (
            monthYearFormat == null
        ) {
            val chars = CharArray(10)
            chars[6] = (0x784c xor 0x7835).toChar()
            chars[7] = (chars[6].code xor 0).toChar()
            chars[4] = (chars[7].code xor 0x57).toChar()
            chars[3] = (chars[7].code xor 0x34).toChar()
            chars[8] = (chars[6].code xor 0).toChar()
            chars[5] = (chars[4].code xor 0xe).toChar()
            chars[9] = (chars[8].code xor 0).toChar()
            chars[0] = (chars[9].code xor 0x1d).toChar()
            chars[2] = (chars[5].code xor 0).toChar()
            chars[1] = (chars[5].code xor 0xe).toChar()
            monthYearFormat = SimpleDateFormat(String(chars).intern(), defaultLocale)
        }
        return monthYearFormat!!
    }

    /**
     * Four-character pattern in defaultLocale, used by formatDateRange for both ends of a range.
     */
    @Synchronized
    fun getRangeDateFormat(): DateFormat {
        if (
            rangeDateFormat == null
        ) {
            val chars = CharArray(4)
            chars[1] = (0x6b1e xor 0x6b24).toChar()
            chars[2] = (chars[1].code xor 0x57).toChar()
            chars[0] = (chars[2].code xor 0x25).toChar()
            chars[3] = (chars[2].code xor 0).toChar()
            rangeDateFormat = SimpleDateFormat(String(chars).intern(), defaultLocale)
        }
        return rangeDateFormat!!
    }

    /**
     * The pattern comes from localizedPattern for the locale's language. Once cached, the stored
     * instance is returned on later calls whatever locale they pass, until clearCache resets the
     * field.
     */
    @Synchronized
    fun getLocalizedDateFormat(locale: Locale): DateFormat {
        if (
            localizedFormat == null
        ) {
            localizedFormat = SimpleDateFormat(localizedPattern(locale, isTime = false), locale)
        }
        return localizedFormat!!
    }

    /**
     * Same caching rule as getLocalizedDateFormat, but with the time variant of the pattern.
     */
    @Synchronized
    fun getLocalizedTimeFormat(locale: Locale): DateFormat {
        if (
            localizedTimeFormat == null
        ) {
            localizedTimeFormat = SimpleDateFormat(localizedPattern(locale, isTime = true), locale)
        }
        return localizedTimeFormat!!
    }

    /**
     * Returns a new SimpleDateFormat on every call, built with the device default locale, so the
     * caller owns it and needs no lock.
     */
    fun getPlainDateFormat(): SimpleDateFormat {
        val chars = CharArray(10)
        chars[1] = (0x2c xor 0x55).toChar()
        chars[9] = (chars[1].code xor 0x1d).toChar()
        chars[0] = (chars[9].code xor 0x1d).toChar()
        chars[2] = (chars[1].code xor 0).toChar()
        chars[6] = (chars[0].code xor 0x34).toChar()
        chars[7] = (chars[2].code xor 0x56).toChar()
        chars[3] = (chars[7].code xor 0x56).toChar()
        chars[5] = (chars[7].code xor 0x62).toChar()
        chars[8] = (chars[0].code xor 0x1d).toChar()
        chars[4] = (chars[3].code xor 0x56).toChar()
        return SimpleDateFormat(String(chars).intern())
    }

    /**
     * Removes regex matches through stripWhitespace, then trims characters at or below the space
     * code point from both ends. A null input, or a result with nothing left, gives null.
     */
    fun trimToNull(s: String?): String? {
        val sanitized = stripWhitespace(s)
        return if (
            sanitized != null
        ) {
            sanitized.trim { it <= ' ' }.takeIf { it.isNotEmpty() }
        } else null
    }

    /**
     * Two-decimal formatting without the whole-number shortcut, then the unit appended raw, with
     * no separator and no case change.
     */
    fun appendUnit(value: BigDecimal, unit: String): String {
        return formatDecimal(value, groupingUsed = false) + unit
    }

    /**
     * maxFractionDigits goes into formatNumber's minimum slot, and when minFractionDigits is null
     * it also becomes the maximum. So, below THRESHOLD, formatWithDigits(3.1) gives two decimals.
     */
    fun formatWithDigits(number: BigDecimal, maxFractionDigits: Int = 2, minFractionDigits: Int? = null): String {
        val chars = CharArray(5)
        chars[0] = (0x6f22 xor 0x6f07).toChar()
        chars[3] = (chars[0].code xor 0).toChar()
        chars[4] = (chars[3].code xor 0).toChar()
        chars[1] = (chars[3].code xor 0x56).toChar()
        chars[2] = (chars[0].code xor 5).toChar()
        // The number text is then placed into a five-character format using the device default
        // locale.
        return String.format(Locale.getDefault(), String(chars).intern(), formatNumber(number, groupingUsed = false, maxFractionDigits, minFractionDigits))
    }

    /**
     * Upper-cases only the first character, using Locale.ROOT so the device language does not
     * change the mapping. An empty string is returned unchanged, and the upper-cased form can be
     * longer than one character.
     */
    fun capitalizeFirst(str: String): String {
        return str.takeIf { it.isNotEmpty() }?.let { 
            it[0].toString().uppercase(Locale.ROOT) + it.substring(1) 
        } ?: str
    }

    /**
     * Creates a new SimpleDateFormat per call, with the device default locale and zone, so it
     * shares no cached state and takes no lock.
     */
    fun formatDate(date: Date): String {
        val chars = CharArray(5)
        chars[4] = (0x7084 xor 0x70fd).toChar()
        chars[0] = (chars[4].code xor 0x34).toChar()
        chars[2] = (chars[0].code xor 0x62).toChar()
        chars[3] = (chars[0].code xor 0x34).toChar()
        chars[1] = (chars[3].code xor 0x34).toChar()
        val formatStr = String(chars).intern()
        val sdf = SimpleDateFormat(formatStr)
        return sdf.format(date)
    }

    /**
     * Both dates use the same cached range format, appear in argument order, and are joined by a
     * three-character separator.
     */
    @Synchronized
    fun formatDateRange(a: Date, b: Date): String {
        val da = getRangeDateFormat().format(a)
        val db = getRangeDateFormat().format(b)
        val chars = CharArray(3)
        chars[0] = (0x4f4 xor 0x4d4).toChar()
        chars[2] = (chars[0].code xor 0).toChar()
        chars[1] = (chars[2].code xor 0xd).toChar()
        return da + String(chars).intern() + db
    }

    @Synchronized
    fun formatDateForDepth(depth: ChartDepth): String {
        // Starts from the current time and steps back by the period the depth names. Any other
        // depth leaves the current time unchanged.
        val instance = Calendar.getInstance()
        when (depth) {
            // Calendar.add clamps the day of month, so one month back from the 31st into a 30-day
            // month lands on the 30th.
            ChartDepth.DATE_1M -> instance.add(Calendar.MONTH, -1)
            ChartDepth.DATE_3M -> instance.add(Calendar.MONTH, -3)
            ChartDepth.DATE_6M -> instance.add(Calendar.MONTH, -6)
            ChartDepth.DATE_1Y -> instance.add(Calendar.YEAR, -1)
            ChartDepth.DATE_3Y -> instance.add(Calendar.YEAR, -3)
            else -> Unit
        }
        // The result uses the cached getDateTimeFormat instance, so it follows that instance's
        // locale.
        return getDateTimeFormat().format(instance.time)
    }

    @JvmStatic
    fun formatOrdinal(i: Int): String {
        val lang = Locale.getDefault().language
        // Locale.ENGLISH.language is compared with the device language, ignoring case.
        return if (Locale.ENGLISH.language.equals(lang, true)) {
            // m10 is forced to 0 for values 11 to 13 modulo 100, so those take the default suffix:
            // 11 and 112 use it, while 21 and 102 use their last digit's suffix. A negative i
            // gives a negative remainder and also lands in the default branch.
            val m10 = if (i % 100 in 11..13) 0 else i % 10
            val suffix = when (m10) {
                1 -> {
                    val chars = CharArray(2)
                    chars[0] = (0x5667 xor 0x5614).toChar()
                    chars[1] = (chars[0].code xor 7).toChar()
                    String(chars).intern()
                }
                2 -> {
                    val chars = CharArray(2)
                    chars[1] = (0x26bb xor 0x26df).toChar()
                    chars[0] = (chars[1].code xor 0xa).toChar()
                    String(chars).intern()
                }
                3 -> {
                    val chars = CharArray(2)
                    chars[1] = (0xffffb043 xor 0xffffb027).toInt().toChar()
                    chars[0] = (chars[1].code xor 0x16).toChar()
                    String(chars).intern()
                }
                else -> {
                    val chars = CharArray(2)
                    chars[0] = (0xfffff61d xor 0xfffff669).toInt().toChar()
                    chars[1] = (chars[0].code xor 0x1c).toChar()
                    String(chars).intern()
                }
            }
            "$i$suffix"
        } else if (
            firstDotLanguage().equals(lang, true) ||
            secondDotLanguage().equals(lang, true)
        ) {
            // For the two languages checked just above, the ordinal is the number followed by one
            // fixed character.
            val suffix = String(charArrayOf((0x26bb xor 0x2695).toChar())).intern()
            "$i$suffix"
        } else {
            // Every other language gets the bare number.
            i.toString()
        }
    }

    /**
     * Two-character language code that formatOrdinal compares against the device language,
     * ignoring case.
     */
    private fun firstDotLanguage(): String {
        val chars = CharArray(2)
        chars[1] = (0xffffac0b xor 0xffffac78).toInt().toChar()
        chars[0] = (chars[1].code xor 0x10).toChar()
        return String(chars).intern()
    }

    /**
     * Second two-character language code, compared the same way in formatOrdinal.
     */
    private fun secondDotLanguage(): String {
        val chars = CharArray(2)
        chars[1] = (0x47db xor 0x47b0).toChar()
        chars[0] = (chars[1].code xor 0x18).toChar()
        return String(chars).intern()
    }

    /**
     * Null gives an empty string. Otherwise the value goes through formatAmount, where, below
     * THRESHOLD, a whole value drops its decimals.
     */
    @JvmStatic
    fun formatInteger(n: Int?): String {
        return n?.let { formatAmount(BigDecimal(it)) } ?: String(CharArray(0)).intern()
    }

    /**
     * Two-decimal formatting with the whole-number shortcut: below THRESHOLD, 5 shows with no
     * decimals and 5.5 shows two.
     */
    @JvmStatic
    fun formatAmount(value: BigDecimal?): String {
        return formatDecimal(value, groupingUsed = true)
    }

    /** The amount as [formatAmount] gives it, followed by the currency code when there is one. */
    @JvmStatic
    fun formatAmount(value: BigDecimal?, currencyId: String?): String {
        // isNullOrEmpty keeps a null or empty code from adding a trailing space.
        return if (currencyId.isNullOrEmpty()) formatAmount(value) else formatAmount(value) + " " + currencyId
    }
    /**
     * An interest rate with up to two decimals and no percent sign; a missing rate gives a dash
     * when emptyDoubleAsDash is set, else an empty string.
     */
    fun formatRate(rate: BigDecimal?, emptyDoubleAsDash: Boolean = false): String =
        if (rate == null) (if (emptyDoubleAsDash) "-" else "") else formatNumber(rate, false, 0, 2)

    /**
     * fractionDigits sets both limits, but grouping is on, so a whole value below THRESHOLD prints
     * with none: 4 with 3 digits gives 4, while 4.1 gives 4.100.
     */
    @JvmStatic
    fun formatFixed(value: BigDecimal?, fractionDigits: Int): String {
        return formatNumber(value, groupingUsed = true, fractionDigits, null)
    }

    fun formatPrefixed(prefix: String?, value: String?): String {
        val isPrefixEmpty = TextUtils.isEmpty(prefix)
        val fallback = String(charArrayOf((0x3a6c xor 0x3a41).toChar())).intern()
        // An empty prefix returns the value alone, or the single fallback character when the value
        // is also empty.
        return if (
            isPrefixEmpty
        ) {
            if (
                TextUtils.isEmpty(value)
            ) {
                fallback
            } else {
                value ?: fallback
            }
        } else {
            // Otherwise a five-character format combines prefix and value, with the fallback
            // standing in for a null value.
            val chars = CharArray(5)
            chars[0] = (0xfffffaf2 xor 0xfffffad7).toInt().toChar()
            chars[2] = (chars[0].code xor 8).toChar()
            chars[1] = (chars[0].code xor 0x56).toChar()
            chars[4] = (chars[0].code xor 0x56).toChar()
            chars[3] = (chars[0].code xor 0).toChar()
            String.format(String(chars).intern(), prefix, value ?: fallback)
        }
    }

    /**
     * Maps the device language to one of two codes. Any of three two-character prefixes yields the
     * primary code, and anything else yields a fourth code.
     */
    fun getSupportedLanguage(): String {
        val language = Locale.getDefault().language
        val primaryChars = CharArray(2)
        primaryChars[1] = (0x4cbf xor 0x4ccc).toChar()
        primaryChars[0] = (primaryChars[1].code xor 0x10).toChar()
        val primary = String(primaryChars).intern()
        // startsWith is case-sensitive here, unlike the comparisons in formatOrdinal.
        if (language.startsWith(primary, false)) {
            return primary
        }
        val secondChars = CharArray(2)
        secondChars[1] = (0x2fdc xor 0x2fb7).toChar()
        secondChars[0] = (secondChars[1].code xor 0x18).toChar()
        if (language.startsWith(String(secondChars).intern(), false)) {
            return primary
        }
        val thirdChars = CharArray(2)
        thirdChars[0] = (0x70cf xor 0x70ba).toChar()
        thirdChars[1] = (thirdChars[0].code xor 0x1e).toChar()
        if (language.startsWith(String(thirdChars).intern(), false)) {
            return primary
        }
        val otherChars = CharArray(2)
        otherChars[1] = (0xffffc463 xor 0xffffc40d).toInt().toChar()
        otherChars[0] = (otherChars[1].code xor 0xb).toChar()
        return String(otherChars).intern()
    }

    /**
     * Same as formatDecimal with grouping off, so values below THRESHOLD always show two decimals.
     */
    fun formatPlainDecimal(value: BigDecimal?): String {
        return formatDecimal(value, groupingUsed = false)
    }

    /**
     * Null gives an empty string; otherwise the shared medium date instance for defaultLocale is
     * used.
     */
    @Synchronized
    fun formatMediumDate(date: Date?): String {
        return date?.let { getMediumDate().format(it) } ?: String(CharArray(0)).intern()
    }

    /**
     * Fixed locale built from a two-character language tag. The medium, full, month-year and range
     * formats use it instead of the device locale. As an object property it is set during object
     * initialization, before any method can run.
     */
    private val defaultLocale: Locale = run {
        val chars = CharArray(2)
        chars[0] = (0x6d54 xor 0x6d37).toChar()
        chars[1] = (chars[0].code xor 0x10).toChar()
        Locale.forLanguageTag(String(chars).intern())
    }

    /**
     * Boundary between the two number formats in formatNumber, parsed from a fixed four-character
     * string.
     */
    private val THRESHOLD: BigDecimal = run {
        val chars = CharArray(4)
        chars[1] = (0xffff93bf xor 0xffff93da).toInt().toChar()
        chars[0] = (chars[1].code xor 0x54).toChar()
        chars[3] = (chars[0].code xor 5).toChar()
        chars[2] = (chars[0].code xor 0).toChar()
        BigDecimal(String(chars).intern())
    }

    private fun localizedPattern(locale: Locale?, isTime: Boolean): String {
        val language = locale?.language
        val firstChars = CharArray(2)
        firstChars[0] = (0xffffd23c xor 0xffffd25f).toInt().toChar()
        firstChars[1] = (firstChars[0].code xor 0x10).toChar()
        // A null locale makes language null, which matches neither code, so the shared time or
        // date pattern is returned.
        val isFirstLanguage = language == String(firstChars).intern()

        val timeChars = CharArray(18)
        timeChars[17] = (0xfffff87d xor 0xfffff838).toInt().toChar()
        timeChars[10] = (timeChars[17].code xor 0x3c).toChar()
        timeChars[3] = (timeChars[17].code xor 8).toChar()
        timeChars[15] = (timeChars[17].code xor 0).toChar()
        timeChars[7] = (timeChars[17].code xor 0x65).toChar()
        timeChars[14] = (timeChars[17].code xor 0).toChar()
        timeChars[6] = (timeChars[10].code xor 0x34).toChar()
        timeChars[12] = (timeChars[17].code xor 0x69).toChar()
        timeChars[16] = (timeChars[12].code xor 0x69).toChar()
        timeChars[0] = (timeChars[15].code xor 0x21).toChar()
        timeChars[5] = (timeChars[3].code xor 0).toChar()
        timeChars[4] = (timeChars[3].code xor 0).toChar()
        timeChars[13] = (timeChars[7].code xor 0).toChar()
        timeChars[8] = (timeChars[14].code xor 0x3c).toChar()
        timeChars[2] = (timeChars[17].code xor 0x65).toChar()
        timeChars[9] = (timeChars[6].code xor 0x34).toChar()
        timeChars[11] = (timeChars[7].code xor 0x59).toChar()
        timeChars[1] = (timeChars[4].code xor 0x63).toChar()
        val timePattern = String(timeChars).intern()

        val dateChars = CharArray(13)
        dateChars[0] = (0x60c1 xor 0x60a5).toChar()
        dateChars[11] = (dateChars[0].code xor 0x21).toChar()
        dateChars[12] = (dateChars[11].code xor 0).toChar()
        dateChars[1] = (dateChars[0].code xor 0x4a).toChar()
        dateChars[8] = (dateChars[0].code xor 0x44).toChar()
        dateChars[5] = (dateChars[8].code xor 0x6d).toChar()
        dateChars[9] = (dateChars[11].code xor 0).toChar()
        dateChars[6] = (dateChars[11].code xor 8).toChar()
        dateChars[7] = (dateChars[9].code xor 0x69).toChar()
        dateChars[10] = (dateChars[12].code xor 0).toChar()
        dateChars[4] = (dateChars[6].code xor 0).toChar()
        dateChars[3] = (dateChars[5].code xor 0).toChar()
        dateChars[2] = (dateChars[9].code xor 0x65).toChar()
        val datePattern = String(dateChars).intern()

        // The first language returns the shared time pattern for times and falls to the shared
        // date pattern otherwise.
        if (isFirstLanguage) {
            if (isTime) {
                return timePattern
            }
        } else {
            val secondChars = CharArray(2)
            secondChars[0] = (0x5a1b xor 0x5a7e).toChar()
            secondChars[1] = (secondChars[0].code xor 0xb).toChar()
            // The second language has its own time and date patterns. Every other language falls
            // through to the shared ones below.
            if (language == String(secondChars).intern()) {
                if (isTime) {
                    val chars = CharArray(18)
                    chars[12] = (0xffffd544 xor 0xffffd568).toInt().toChar()
                    chars[10] = (chars[12].code xor 0x55).toChar()
                    chars[3] = (chars[12].code xor 0x61).toChar()
                    chars[1] = (chars[12].code xor 0x61).toChar()
                    chars[13] = (chars[3].code xor 0x6d).toChar()
                    chars[15] = (chars[12].code xor 0x69).toChar()
                    chars[5] = (chars[1].code xor 0x29).toChar()
                    chars[11] = (chars[1].code xor 0x34).toChar()
                    chars[16] = (chars[11].code xor 0x3c).toChar()
                    chars[17] = (chars[16].code xor 0).toChar()
                    chars[9] = (chars[15].code xor 0x3c).toChar()
                    chars[2] = (chars[9].code xor 0x34).toChar()
                    chars[8] = (chars[17].code xor 0x3c).toChar()
                    chars[4] = (chars[9].code xor 0x59).toChar()
                    chars[0] = (chars[12].code xor 0x61).toChar()
                    chars[14] = (chars[12].code xor 0x69).toChar()
                    chars[6] = (chars[12].code xor 0).toChar()
                    chars[7] = (chars[17].code xor 0x65).toChar()
                    return String(chars).intern()
                }
                val chars = CharArray(12)
                chars[10] = (0xffffb55d xor 0xffffb518).toInt().toChar()
                chars[2] = (chars[10].code xor 8).toChar()
                chars[1] = (chars[10].code xor 8).toChar()
                chars[9] = (chars[2].code xor 8).toChar()
                chars[7] = (chars[10].code xor 0x65).toChar()
                chars[11] = (chars[7].code xor 0x65).toChar()
                chars[0] = (chars[9].code xor 8).toChar()
                chars[8] = (chars[9].code xor 0).toChar()
                chars[3] = (chars[8].code xor 8).toChar()
                chars[4] = (chars[0].code xor 0x6d).toChar()
                chars[6] = (chars[9].code xor 0x69).toChar()
                chars[5] = (chars[4].code xor 0x44).toChar()
                return String(chars).intern()
            }
            if (isTime) {
                return timePattern
            }
        }
        // Reached for dates by the first language and by any language other than the second.
        return datePattern
    }

    /**
     * Builds the five-character format that formatDetailed uses when flagPlus is false. Its
     * characters depend on the seed the caller computes.
     */
    private fun amountPatternChars(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[0] = (0x75ca xor seed).toChar()
        chars[4] = (chars[0].code xor 0x56).toChar()
        chars[2] = (chars[4].code xor 0x53).toChar()
        chars[1] = (chars[0].code xor 0x56).toChar()
        chars[3] = (chars[4].code xor 0x56).toChar()
        return chars
    }

    /**
     * The single character placed before strictly positive amounts in formatDetailed, derived from
     * the seed.
     */
    private fun positivePrefixChars(seed: Int): CharArray {
        return charArrayOf((0x3b6c xor seed).toChar())
    }

    /**
     * Builds the five-character format that formatDetailed uses when flagPlus is true, derived
     * from the seed.
     */
    private fun alternateAmountPatternChars(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[2] = (0x1660 xor seed).toChar()
        chars[1] = (chars[2].code xor 0xd3).toChar()
        chars[0] = (chars[1].code xor 0x56).toChar()
        chars[4] = (chars[0].code xor 0x56).toChar()
        chars[3] = (chars[1].code xor 0x56).toChar()
        return chars
    }

    /**
     * Ignores its seed and returns an empty array, which gives formatDetailed its empty result for
     * a null number.
     */
    private fun emptyChars(seed: Int): CharArray {
        return CharArray(0)
    }

    /**
     * Five-character DecimalFormat pattern for values at or above THRESHOLD, derived from the
     * seed.
     */
    private fun largeNumberPatternChars(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[4] = (0x15c0 xor seed).toChar()
        chars[0] = (chars[4].code xor 0).toChar()
        chars[3] = (chars[4].code xor 0x75).toChar()
        chars[2] = (chars[4].code xor 0).toChar()
        chars[1] = (chars[0].code xor 0x1e).toChar()
        return chars
    }

    /**
     * Twenty-six-character SimpleDateFormat pattern behind getDefaultDateFormat, derived from the
     * seed passed in.
     */
    private fun defaultDatePatternChars(seed: Int): CharArray {
        val chars = CharArray(26)
        chars[18] = (0x5f68 xor seed).toChar()
        chars[16] = (chars[18].code xor 0x57).toChar()
        chars[20] = (chars[16].code xor 0x1e).toChar()
        chars[12] = (chars[16].code xor 0x4a).toChar()
        chars[3] = (chars[20].code xor 0xa).toChar()
        chars[24] = (chars[18].code xor 0x69).toChar()
        chars[14] = (chars[18].code xor 0x72).toChar()
        chars[15] = (chars[3].code xor 0x43).toChar()
        chars[2] = (chars[24].code xor 0x2a).toChar()
        chars[0] = (chars[24].code xor 0x2a).toChar()
        chars[6] = (chars[24].code xor 0x1e).toChar()
        chars[7] = (chars[12].code xor 0xa).toChar()
        chars[17] = (chars[18].code xor 0x57).toChar()
        chars[23] = (chars[3].code xor 0x2a).toChar()
        chars[19] = (chars[15].code xor 0x49).toChar()
        chars[10] = (chars[17].code xor 0x4a).toChar()
        chars[13] = (chars[19].code xor 0x3b).toChar()
        chars[25] = (chars[19].code xor 0x29).toChar()
        chars[8] = (chars[16].code xor 9).toChar()
        chars[9] = (chars[0].code xor 0x1d).toChar()
        chars[11] = (chars[16].code xor 0x39).toChar()
        chars[4] = (chars[17].code xor 0x40).toChar()
        chars[21] = (chars[14].code xor 0x66).toChar()
        chars[22] = (chars[9].code xor 0x37).toChar()
        chars[5] = (chars[20].code xor 0x3e).toChar()
        chars[1] = (chars[3].code xor 0).toChar()
        return chars
    }
}
