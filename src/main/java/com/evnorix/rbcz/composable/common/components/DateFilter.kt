package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.util.DateUtils
import java.util.Date

/**
 * DateFilter group helper object which controls the dates period available for selection
 *
 * @param initialMinDate is the minimum available date
 * @param initialMaxDate is the maximum available date
 * @param initialDisabledDates is a list of dates which cannot be selected
 * @param initialEnabledDates is a list of dates that can be selected
 */
class DateFilter(
    private val initialMinDate: Date? = null,
    private val initialMaxDate: Date? = null,
    private val initialDisabledDates: Collection<Date>? = null,
    private val initialEnabledDates: Collection<Date>? = null
) {
    /**
     * Bounds are cut to midnight so every comparison below is by calendar day. A max given as
     * 18:00 on the 20th still allows the 20th, because a caller's midnight date is not after it.
     */
    private val minDate: Date? = initialMinDate?.let { DateUtils.atMidnight(it) }
    private val maxDate: Date? = initialMaxDate?.let { DateUtils.atMidnight(it) }
    /**
     * Null means no date is disabled.
     */
    private val disabledDates = initialDisabledDates?.map { DateUtils.atMidnight(it) }
    /**
     * Null means every date is enabled. An empty list makes nothing selectable, since contains
     * never matches.
     */
    private val enabledDates = initialEnabledDates?.map { DateUtils.atMidnight(it) }

    init {
        val minDate = minDate
        val maxDate = maxDate
        // Throws IllegalArgumentException only when both bounds are set and min falls after max.
        // Equal bounds are allowed and give a single selectable day.
        require(minDate == null || maxDate == null || minDate <= maxDate) {
            // require builds this message only when the check fails.
            val messageChars = CharArray(19)
            messageChars[0] = (0x6d7 xor 0x691).toChar()
            messageChars[17] = (messageChars[0].code xor 0x32).toChar()
            messageChars[2] = (messageChars[0].code xor 0x2f).toChar()
            messageChars[9] = (messageChars[2].code xor 0x18).toChar()
            messageChars[15] = (messageChars[17].code xor 0x11).toChar()
            messageChars[11] = (messageChars[17].code xor 0x1d).toChar()
            messageChars[8] = (messageChars[9].code xor 0x14).toChar()
            messageChars[1] = (messageChars[15].code xor 4).toChar()
            messageChars[13] = (messageChars[8].code xor 0).toChar()
            messageChars[4] = (messageChars[0].code xor 0x23).toChar()
            messageChars[6] = (messageChars[13].code xor 0x45).toChar()
            messageChars[12] = (messageChars[0].code xor 0x34).toChar()
            messageChars[7] = (messageChars[9].code xor 3).toChar()
            messageChars[3] = (messageChars[8].code xor 9).toChar()
            messageChars[10] = (messageChars[0].code xor 0x33).toChar()
            messageChars[14] = (messageChars[12].code xor 0x1f).toChar()
            messageChars[16] = (messageChars[12].code xor 0x1c).toChar()
            messageChars[5] = (messageChars[4].code xor 1).toChar()
            messageChars[18] = (messageChars[8].code xor 0x4b).toChar()
            String(messageChars).intern()
        }
    }

    /**
     * Clamps the given date between [minDate] and [maxDate]
     */
    fun clamp(date: Date): Date = when {
        // Because init guarantees min <= max, the branch order never changes the result. With min
        // on the 10th and max on the 20th, a date on the 25th gives the 20th.
        maxDate != null && date > maxDate -> maxDate
        minDate != null && date < minDate -> minDate
        else -> date
    }

    /**
     * Checks whether the date is between [minDate] and [maxDate] and is enabled
     */
    fun isSelectable(date: Date): Boolean =
        (minDate == null || date >= minDate) &&
            (maxDate == null || date <= maxDate) &&
            (disabledDates == null || !disabledDates.contains(date)) &&
            (enabledDates == null || enabledDates.contains(date))

    /**
     * Checks whether the entire month belonging to this date is within the [minDate] boundary.
     *
     * If no [minDate] is specified, it will always return `true`.
     *
     * @param date The date of the month to be tested against.
     * @return `true` if the month is within the [minDate] boundary, `false` otherwise.
     */
    fun isWithinMinDate(date: Date): Boolean {
        // Null minDate means no lower limit, so every month passes.
        return if (minDate != null) {
            val monthOfDate = DateUtils.withDayOfMonth(date, 1)
            val lastMinusOneDayOfMonth = DateUtils.plusDays(monthOfDate, -1)
            // For 15 March: the first is 1 March, and one day earlier is the last day of February.
            // The result is true only if minDate is on or before that day.
            lastMinusOneDayOfMonth >= minDate
        } else {
            true
        }
    }

    /**
     * Checks whether the entire month belonging to this date is within the [maxDate] boundary.
     *
     * If no [maxDate] is specified, it will always return `true`.
     *
     * @param date The date of the month to be tested against.
     * @return `true` if the month is within the [maxDate] boundary, `false` otherwise.
     */
    fun isWithinMaxDate(date: Date): Boolean {
        // Null maxDate means no upper limit, so every month passes.
        return if (maxDate != null) {
            val monthOfDate = DateUtils.withDayOfMonth(date, 1)
            val plusOneMonthOfDate = DateUtils.plusMonths(monthOfDate, 1)
            // For 15 March: the first is 1 March, and one month later is 1 April. The result is
            // true only if maxDate is on or after 1 April.
            plusOneMonthOfDate <= maxDate
        } else {
            true
        }
    }

    /**
     * The list of years available for selection, based on [minDate] and [maxDate]
     */
    fun yearRange(): List<Int> = (
        (minDate?.let { DateUtils.getYear(it) } ?: 1900)
            ..(maxDate?.let { DateUtils.getYear(it) } ?: 2098)
        )
        .toList()

    /**
     * Compares the raw constructor values, not the midnight-normalised ones. Filters differing
     * only in time of day are unequal even though they accept the same dates. Collections use
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateFilter) return false

        if (initialMinDate != other.initialMinDate) return false
        if (initialMaxDate != other.initialMaxDate) return false
        if (initialDisabledDates != other.initialDisabledDates) return false
        if (initialEnabledDates != other.initialEnabledDates) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, so equal filters hash alike. Each null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = initialMinDate?.hashCode() ?: 0
        result = 31 * result + (initialMaxDate?.hashCode() ?: 0)
        result = 31 * result + (initialDisabledDates?.hashCode() ?: 0)
        result = 31 * result + (initialEnabledDates?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the raw constructor values between fixed labels.
     */
    override fun toString(): String {
        val prefixChars = CharArray(19)
        prefixChars[13] = (0x5c79 xor 0x5c17).toChar()
        prefixChars[4] = (prefixChars[13].code xor 0x28).toChar()
        prefixChars[1] = (prefixChars[4].code xor 0x27).toChar()
        prefixChars[18] = (prefixChars[4].code xor 0x7b).toChar()
        prefixChars[10] = (prefixChars[4].code xor 0x6e).toChar()
        prefixChars[11] = (prefixChars[4].code xor 0x2b).toChar()
        prefixChars[2] = (prefixChars[11].code xor 0x19).toChar()
        prefixChars[5] = (prefixChars[10].code xor 0x41).toChar()
        prefixChars[14] = (prefixChars[10].code xor 0x6c).toChar()
        prefixChars[8] = (prefixChars[13].code xor 0xb).toChar()
        prefixChars[17] = (prefixChars[18].code xor 0x58).toChar()
        prefixChars[12] = (prefixChars[17].code xor 0xc).toChar()
        prefixChars[16] = (prefixChars[4].code xor 0x32).toChar()
        prefixChars[7] = (prefixChars[2].code xor 0).toChar()
        prefixChars[9] = (prefixChars[4].code xor 0x34).toChar()
        prefixChars[3] = (prefixChars[2].code xor 0x11).toChar()
        prefixChars[0] = (prefixChars[4].code xor 2).toChar()
        prefixChars[6] = (prefixChars[16].code xor 0x18).toChar()
        prefixChars[15] = (prefixChars[3].code xor 4).toChar()

        val infixChars1 = CharArray(10)
        infixChars1[8] = (0xffff8169 xor 0xffff810c).toInt().toChar()
        infixChars1[4] = (infixChars1[8].code xor 0x1d).toChar()
        infixChars1[1] = (infixChars1[4].code xor 0x58).toChar()
        infixChars1[9] = (infixChars1[4].code xor 0x45).toChar()
        infixChars1[2] = (infixChars1[1].code xor 0x4d).toChar()
        infixChars1[3] = (infixChars1[8].code xor 4).toChar()
        infixChars1[0] = (infixChars1[3].code xor 0x4d).toChar()
        infixChars1[5] = (infixChars1[1].code xor 0x64).toChar()
        infixChars1[6] = (infixChars1[4].code xor 0x19).toChar()
        infixChars1[7] = (infixChars1[1].code xor 0x54).toChar()

        val infixChars2 = CharArray(12)
        infixChars2[8] = (0xffff93d5 xor 0xffff93bc).toInt().toChar()
        infixChars2[6] = (infixChars2[8].code xor 2).toChar()
        infixChars2[7] = (infixChars2[6].code xor 7).toChar()
        infixChars2[5] = (infixChars2[6].code xor 8).toChar()
        infixChars2[2] = (infixChars2[6].code xor 9).toChar()
        infixChars2[10] = (infixChars2[7].code xor 0x18).toChar()
        infixChars2[4] = (infixChars2[5].code xor 2).toChar()
        infixChars2[0] = (infixChars2[4].code xor 0x4d).toChar()
        infixChars2[1] = (infixChars2[6].code xor 0x4b).toChar()
        infixChars2[9] = (infixChars2[2].code xor 0x11).toChar()
        infixChars2[3] = (infixChars2[9].code xor 0x1f).toChar()
        infixChars2[11] = (infixChars2[0].code xor 0x11).toChar()

        val infixChars3 = CharArray(12)
        infixChars3[3] = (0xffffefca xor 0xffffefa2).toInt().toChar()
        infixChars3[11] = (infixChars3[3].code xor 0x55).toChar()
        infixChars3[5] = (infixChars3[11].code xor 0x49).toChar()
        infixChars3[7] = (infixChars3[11].code xor 0x51).toChar()
        infixChars3[9] = (infixChars3[11].code xor 0x4e).toChar()
        infixChars3[2] = (infixChars3[7].code xor 0x1b).toChar()
        infixChars3[8] = (infixChars3[9].code xor 0x1a).toChar()
        infixChars3[6] = (infixChars3[8].code xor 0xc).toChar()
        infixChars3[4] = (infixChars3[5].code xor 0x1d).toChar()
        infixChars3[1] = (infixChars3[2].code xor 0x57).toChar()
        infixChars3[10] = (infixChars3[8].code xor 0x1d).toChar()
        infixChars3[0] = (infixChars3[9].code xor 0x5f).toChar()

        val suffixChars = charArrayOf((0x155f xor 0x1576).toChar())

        // A null field is concatenated as the text "null".
        return String(prefixChars).intern() + initialMinDate +
            String(infixChars1).intern() + initialMaxDate +
            String(infixChars2).intern() + initialDisabledDates +
            String(infixChars3).intern() + initialEnabledDates +
            String(suffixChars).intern()
    }

}
