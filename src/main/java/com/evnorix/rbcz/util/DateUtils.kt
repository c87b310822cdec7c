/*
 * Date and calendar helpers built on java.util Calendar and ThreeTen LocalDate. Most Date
 * operations copy the input into a fresh default-zone Calendar through adjustDate or mapCalendar,
 * change or read one field, and return a new Date or value. Day-level comparisons convert to
 * LocalDate through the localDateToDate and dateToLocalDate extensions. The shared timeZone field
 * is used only by maxDate and toMidnightCalendar; every other method works in the device's default
 * zone. Parsing picks a pattern from the input's length, and any parse failure turns into null.
 */
package com.evnorix.rbcz.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

object DateUtils {

    private fun localDateToDate(date: LocalDate): Date = date.localDateToDate()

    private fun dateToLocalDate(date: Date): LocalDate = date.dateToLocalDate()

    @JvmField
    val timeZone: java.util.TimeZone = run {
        val cs = CharArray(13)
        cs[3] = (0x4cb3 xor 0x4cdc).toChar()
        cs[6] = (cs[3].code xor 0x40).toChar()
        cs[9] = (cs[3].code xor 0xe).toChar()
        cs[5] = (cs[6].code xor 0x4a).toChar()
        cs[4] = (cs[5].code xor 0x15).toChar()
        cs[11] = (cs[5].code xor 0x10).toChar()
        cs[8] = (cs[9].code xor 0x13).toChar()
        cs[0] = (cs[9].code xor 0x24).toChar()
        cs[7] = (cs[0].code xor 0x15).toChar()
        cs[2] = (cs[0].code xor 0x37).toChar()
        cs[10] = (cs[6].code xor 0x48).toChar()
        cs[1] = (cs[9].code xor 0x14).toChar()
        cs[12] = (cs[10].code xor 2).toChar()
        TimeZone.getTimeZone(String(cs).intern())
    }

    /**
     * The label is the last day of the current month, such as the 30th in a 30-day month, in
     * FormattingUtils' medium style.
     */
    fun currentMonthLabel(): String {
        val lastDayOfMonth = YearMonth.now().atEndOfMonth()
        return FormattingUtils.formatMediumDate(localDateToDate(lastDayOfMonth))
    }

    @JvmStatic
    fun clearTimeOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    fun withYear(date: Date, year: Int): Date =
        adjustDate(date) { it[Calendar.YEAR] = year }

    fun plusYears(date: Date, years: Int): Date =
        adjustDate(date) { it.add(Calendar.YEAR, years) }

    /**
     * Calendar.add clamps to the target month's length, so January 31 plus one month gives the
     * last day of February.
     */
    fun plusMonths(date: Date, months: Int): Date =
        adjustDate(date) { it.add(Calendar.MONTH, months) }

    fun plusDays(date: Date, days: Int): Date =
        adjustDate(date) { it.add(Calendar.DAY_OF_MONTH, days) }

    /**
     * The default Calendar is lenient, so an out-of-range day such as 32 rolls into the next month
     * instead of failing.
     */
    fun withDayOfMonth(date: Date, dayOfMonth: Int): Date =
        adjustDate(date) { it[Calendar.DAY_OF_MONTH] = dayOfMonth }

    fun withDayOfYear(date: Date, dayOfYear: Int): Date =
        adjustDate(date) { it[Calendar.DAY_OF_YEAR] = dayOfYear }

    /**
     * The month is zero-based: 0 is January and 11 is December. getMonth returns the same
     * numbering.
     */
    fun withMonth(date: Date, month: Int): Date =
        adjustDate(date) { it[Calendar.MONTH] = month }

    fun setYearTo(date: Date, year: Int): Date =
        adjustDate(date) { it[Calendar.YEAR] = year }

    fun setYearToCurrent(date: Date): Date =
        adjustDate(date) { it[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR] }

    /**
     * Moves the date within its current week, as defined by the default locale's first day of the
     * week.
     */
    fun withDayOfWeek(date: Date, dayOfWeek: Int): Date =
        adjustDate(date) { it[Calendar.DAY_OF_WEEK] = dayOfWeek }

    fun getYear(date: Date): Int =
        mapCalendar(date) { it.get(Calendar.YEAR) }

    fun getMonth(date: Date): Int =
        mapCalendar(date) { it.get(Calendar.MONTH) }

    fun dayOfWeek(date: Date): Int =
        mapCalendar(date) { it.get(Calendar.DAY_OF_WEEK) }

    fun formatLocalDate(date: LocalDate): String {
        // Builds a four-character pattern and formats it with the default locale.
        val cs = CharArray(4)
        cs[1] = (0x488b xor 0x48c7).toChar()
        cs[0] = (cs[1].code xor 0).toChar()
        cs[3] = (cs[0].code xor 0).toChar()
        cs[2] = (cs[1].code xor 0).toChar()
        return SimpleDateFormat(
            String(cs).intern(),
            Locale.getDefault()
        ).format(localDateToDate(date))
    }

    // Whole months between the dates plus the remaining days as a fraction of that month's length.
    fun monthsBetween(from: LocalDate, to: LocalDate?): Double {
        // Example: from January 15 to March 20 gives months = 2, shifted = March 15, and 5 spare
        // days over March's 31, so about 2.161.
        val months = ChronoUnit.MONTHS.between(from, to)
        val shifted = from.plusMonths(months)
        return months + ChronoUnit.DAYS.between(shifted, to).toDouble() / shifted.lengthOfMonth()
    }

    /**
     * A null currentDate means today. LocalDate.of throws DateTimeException when daysOfMonth does
     * not exist in that month, such as 31 in April.
     */
    fun formatDayOfMonth(daysOfMonth: Int, currentDate: LocalDate?): String {
        val clearedCurrentDate = currentDate?: LocalDate.now()
        return FormattingUtils.formatMediumDate(
            localDateToDate(
                LocalDate.of(
                    clearedCurrentDate.year,
                    clearedCurrentDate.month,
                    daysOfMonth
                )
            )
        )
    }

    /**
     * Compares the calendar's own fields with now in the default zone. The era check keeps a BC
     * date from matching the same year number AD.
     */
    fun isCalendarToday(calendar: Calendar): Boolean {
        val now = Calendar.getInstance()
        return (calendar[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR] &&
                calendar[Calendar.YEAR] == now[Calendar.YEAR] &&
                calendar[Calendar.ERA] == now[Calendar.ERA])
    }

    @JvmStatic
    fun parseMillisWithCurrentDate(string: String): Long {
        // Today's year, month and day must be read before time is overwritten with the parsed
        // date.
        val todayCalendar = Calendar.getInstance()
        val year = todayCalendar[Calendar.YEAR]
        val month = todayCalendar[Calendar.MONTH]
        val day = todayCalendar[Calendar.DAY_OF_MONTH]
        val date = parseDate(string)!!
        todayCalendar.time = date
        todayCalendar[Calendar.YEAR] = year
        todayCalendar[Calendar.MONTH] = month
        todayCalendar[Calendar.DAY_OF_MONTH] = day
        return todayCalendar.timeInMillis
    }

    /**
     * Compares day-of-year and year in the default zone. Unlike isCalendarToday, it does not check
     * the era.
     */
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()
        c1.time = date1
        c2.time = date2
        return c1[Calendar.DAY_OF_YEAR] == c2[Calendar.DAY_OF_YEAR] &&
                c1[Calendar.YEAR] == c2[Calendar.YEAR]
    }

    /**
     * Same as parseMillisWithCurrentDate, but takes an already parsed Date.
     */
    fun millisWithCurrentDate(date: Date): Long {
        val todayCalendar = Calendar.getInstance()
        val year = todayCalendar[Calendar.YEAR]
        val month = todayCalendar[Calendar.MONTH]
        val day = todayCalendar[Calendar.DAY_OF_MONTH]
        todayCalendar.time = date
        todayCalendar[Calendar.YEAR] = year
        todayCalendar[Calendar.MONTH] = month
        todayCalendar[Calendar.DAY_OF_MONTH] = day
        return todayCalendar.timeInMillis
    }

    /**
     * Returns one Date per day of the input's month, keeping its time of day. February 2024 gives
     * 29 entries.
     */
    fun daysOfMonth(date: Date): List<Date> =
        mapCalendar(date) { cal ->
            val max = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            val days = ArrayList<Date>(max)
            for (i in 1..max) {
                cal[Calendar.DAY_OF_MONTH] = i
                // cal.time returns a new Date on each call, so setting the day again does not
                // change entries already added.
                days.add(cal.time)
            }
            days
        }

    /**
     * Checks whether today lies in a 30-day window that starts on closestInvestmentDate's month
     * and day, moved into today's year.
     */
    fun isInPeriod(closestInvestmentDate: Date, today: Date = Date()): Boolean {
        val from = Calendar.getInstance()
        from.timeInMillis = closestInvestmentDate.time
        from[Calendar.HOUR] = 0
        from[Calendar.MINUTE] = 0
        from[Calendar.SECOND] = 0
        from[Calendar.MILLISECOND] = 0

        val rebalancingDate = Calendar.getInstance()
        rebalancingDate.timeInMillis = today.time
        rebalancingDate[Calendar.HOUR] = 23
        rebalancingDate[Calendar.MINUTE] = 59
        rebalancingDate[Calendar.SECOND] = 59
        val year = rebalancingDate[Calendar.YEAR]
        // A December start other than the 1st, checked during January, belongs to last year's
        // window. Otherwise the window would begin next December and never contain today.
        val from2 =
            if (rebalancingDate[Calendar.DAY_OF_MONTH] < 31 &&
                rebalancingDate[Calendar.MONTH] == 0 &&
                from[Calendar.MONTH] == 11 &&
                from[Calendar.DAY_OF_MONTH] > 1
            )
                // Example: today is January 10 and the date is December 20, so the start is
                // December 20 of last year and the end is January 18, which contains today.
                setYearTo(closestInvestmentDate, year - 1)
            else
                setYearTo(closestInvestmentDate, year)

        // Both ends are inclusive, so adding 29 days spans 30 calendar days.
        val to2 = plusDays(from2, 29)
        return isWithinRange(
            date = today,
            from = from2,
            to = to2,
        )
    }

    fun isToday(date: Date?): Boolean {
        if (date == null) {
            return false
        } else {
            val todayCalendar = Calendar.getInstance()
            todayCalendar.time = date
            return isCalendarToday(todayCalendar)
        }
    }

    fun isEqualByDay(date: Date, other: Date): Boolean {
        val localDate = dateToLocalDate(date)
        val otherDate = dateToLocalDate(other)
        return isEqualLocalDate(localDate, otherDate)
    }

    fun isEqualLocalDate(date: LocalDate, other: LocalDate): Boolean =
        date.isEqual(other)

    /**
     * Compares calendar days only. With from on the 1st and to on the 30th, a date on the 30th is
     * inside when inclusive and outside when not, because the exclusive form also drops both
     * endpoint days.
     */
    fun isWithinRange(
        date: Date = Date(),
        from: Date,
        to: Date,
        inclusive: Boolean = true,
    ): Boolean {
        val fromInclusive = if (inclusive) isEqualByDay(from, date) else false
        val toInclusive = if (inclusive) isEqualByDay(to, date) else false

        return (dateToLocalDate(date).isAfter(dateToLocalDate(from)) || fromInclusive)
                && (dateToLocalDate(date).isBefore(dateToLocalDate(to)) || toInclusive)
    }

    /**
     * Calendar.getInstance starts at the current moment, so every field is set, down to
     * milliseconds. This makes repeated calls return equal instants.
     */
    fun maxDate(): Date {
        val calendar = Calendar.getInstance(timeZone)

        calendar[Calendar.YEAR] = 2999
        calendar[Calendar.MONTH] = Calendar.JANUARY
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 0

        return calendar.time
    }

    fun atMidnight(date: Date) = adjustDate(date) { clearTimeOfDay(it) }

    /**
     * Compares year, month and day with now in the default zone, so it is the negation of a
     * same-day check against today.
     */
    fun isDifferentDay(date: Date): Boolean {
        val today = Calendar.getInstance()
        val todayYear = today[Calendar.YEAR]
        val todayMonth = today[Calendar.MONTH]
        val todayDayOfMonth = today[Calendar.DAY_OF_MONTH]

        val cal = Calendar.getInstance()
        cal.timeInMillis = date.time

        return todayYear != cal[Calendar.YEAR] ||
                todayMonth != cal[Calendar.MONTH] ||
                todayDayOfMonth != cal[Calendar.DAY_OF_MONTH]
    }

    fun absDaysFromToday(date: Date): Long = abs(daysFromToday(date))

    /**
     * Signed day count from today's midnight to the date's midnight: positive in the future,
     * negative in the past.
     */
    fun daysFromToday(date: Date): Long {
        val today = Calendar.getInstance().apply {
            time = atMidnight(Date())
        }
        val investmentDate = Calendar.getInstance().apply {
            time = atMidnight(date)
        }
        // Each calendar's zone and DST offsets are added to convert both instants to local
        // wall-clock millis. Example: across a spring-forward night, the next midnight is only 23
        // real hours away, which toDays would truncate to 0. The offsets restore 24 hours, giving
        // 1.
        val diff = (investmentDate.timeInMillis + investmentDate[Calendar.ZONE_OFFSET] + investmentDate[Calendar.DST_OFFSET]) -
                (today.timeInMillis + today[Calendar.ZONE_OFFSET] + today[Calendar.DST_OFFSET])
        return TimeUnit.MILLISECONDS.toDays(diff)
    }

    fun toMidnightCalendar(date: Date?): Calendar {
        // Uses the shared timeZone rather than the default, so midnight here can differ from
        // atMidnight's.
        val calendar = Calendar.getInstance(timeZone)
        calendar.time = date
        clearTimeOfDay(calendar)
        return calendar
    }

    /**
     * Compares against midnight in timeZone, so any time earlier today does not count as before
     * today.
     */
    fun isBeforeToday(calendar: Calendar): Boolean {
        val today = toMidnightCalendar(Date())

        return calendar.time.before(today.time)
    }

    /**
     * Strictly after today: any time today counts as not after.
     */
    fun isAfterToday(date: Date): Boolean =
        toMidnightCalendar(date).time.after(toMidnightCalendar(Date()).time)

    /**
     * Delegates to Formatter.parseDate, not this object's private parseDate. A null input or any
     * exception gives null.
     */
    fun parseDateOrNull(normalizedDate: String?): Date? =
        try {
            normalizedDate?.let(Formatter::parseDate)
        } catch (e: Exception) {
            null
        }

    /**
     * The input Date is left unchanged: the Calendar only copies its time, and calendar.time
     * returns a new Date.
     */
    private fun adjustDate(date: Date, adjust: (Calendar) -> Unit): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        adjust(calendar)
        return calendar.time
    }

    /**
     * The Calendar is created for this call alone, so map may mutate it freely, as daysOfMonth
     * does.
     */
    private fun <T> mapCalendar(date: Date, map: (Calendar) -> T): T {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return map(calendar)
    }

    /**
     * Picks the format by input length. Exactly 25 characters uses the first branch; 23, 24 or
     * more than 25 use the second; anything shorter uses FormattingUtils' UTC format. The
     * length-25 branch must come before the >= 23 branch, or it would never be reached.
     */
    private fun parseDate(string: String): Date? =
        try {
            when {
                string.length == 25 -> {
                    val cs = CharArray(22)
                    cs[16] = (0xfffff0eb xor 0xfffff086).toInt().toChar()
                    cs[2] = (cs[16].code xor 0x14).toChar()
                    cs[15] = (cs[16].code xor 0x57).toChar()
                    cs[3] = (cs[2].code xor 0).toChar()
                    cs[19] = (cs[3].code xor 0xa).toChar()
                    cs[8] = (cs[3].code xor 0x1d).toChar()
                    cs[10] = (cs[3].code xor 0x5e).toChar()
                    cs[17] = (cs[2].code xor 0x14).toChar()
                    cs[0] = (cs[15].code xor 0x43).toChar()
                    cs[12] = (cs[17].code xor 0x4a).toChar()
                    cs[6] = (cs[19].code xor 0x3e).toChar()
                    cs[11] = (cs[19].code xor 0x27).toChar()
                    cs[4] = (cs[12].code xor 0xa).toChar()
                    cs[21] = (cs[15].code xor 0x62).toChar()
                    cs[7] = (cs[17].code xor 0x40).toChar()
                    cs[1] = (cs[3].code xor 0).toChar()
                    cs[18] = (cs[7].code xor 0x17).toChar()
                    cs[14] = (cs[1].code xor 0x31).toChar()
                    cs[5] = (cs[2].code xor 0x34).toChar()
                    cs[9] = (cs[16].code xor 9).toChar()
                    cs[20] = (cs[7].code xor 0x5e).toChar()
                    cs[13] = (cs[17].code xor 0x25).toChar()
                    val dateFormat: DateFormat = SimpleDateFormat(
                        String(cs).intern(),
                        Locale.US
                    )
                    // Sets the zone for this format, which decides how any wall-clock fields the
                    // pattern supplies are turned into an instant.
                    val zoneChars = CharArray(3)
                    zoneChars[0] = (0xffff9f68 xor 0xffff9f3d).toInt().toChar()
                    zoneChars[2] = (zoneChars[0].code xor 0x16).toChar()
                    zoneChars[1] = (zoneChars[2].code xor 0x17).toChar()
                    dateFormat.timeZone = TimeZone.getTimeZone(
                        String(zoneChars).intern()
                    )
                    dateFormat.parse(string)
                }

                string.length >= 23 -> {
                    // The pattern is built by patternChars from a single computed key. Locale.US
                    // keeps month and day names independent of the device language.
                    val dateFormat: DateFormat = SimpleDateFormat(
                        String(patternChars((-82 - 523242294) xor 0x8fbcb058.toInt())).intern(),
                        Locale.US
                    )
                    dateFormat.parse(string)
                }

                else -> {
                    val dateFormat: DateFormat = FormattingUtils.getUtcFormat()
                    dateFormat.parse(string)
                }
            }
        } catch (e: Exception) {
            null
        }

    private fun patternChars(key: Int): CharArray {
        // Only cs[18] uses the key directly; every other character is derived from earlier ones.
        // Changing the key therefore changes all 26 characters.
        val cs = CharArray(26)
        cs[18] = (0x441a xor key).toChar()
        cs[25] = (cs[18].code xor 0x60).toChar()
        cs[1] = (cs[18].code xor 0x43).toChar()
        cs[16] = (cs[1].code xor 0x14).toChar()
        cs[19] = (cs[25].code xor 0x29).toChar()
        cs[10] = (cs[25].code xor 0x7d).toChar()
        cs[2] = (cs[16].code xor 0x14).toChar()
        cs[22] = (cs[19].code xor 0x20).toChar()
        cs[0] = (cs[10].code xor 0x5e).toChar()
        cs[6] = (cs[18].code xor 0x77).toChar()
        cs[8] = (cs[16].code xor 9).toChar()
        cs[17] = (cs[6].code xor 0x20).toChar()
        cs[13] = (cs[18].code xor 0x72).toChar()
        cs[11] = (cs[1].code xor 0x2d).toChar()
        cs[21] = (cs[19].code xor 0x5d).toChar()
        cs[15] = (cs[8].code xor 0x5e).toChar()
        cs[12] = (cs[19].code xor 0x54).toChar()
        cs[7] = (cs[22].code xor 0x7e).toChar()
        cs[4] = (cs[16].code xor 0x40).toChar()
        cs[14] = (cs[16].code xor 0x25).toChar()
        cs[20] = (cs[2].code xor 0xa).toChar()
        cs[3] = (cs[6].code xor 0x34).toChar()
        cs[24] = (cs[4].code xor 0x7e).toChar()
        cs[9] = (cs[10].code xor 0x43).toChar()
        cs[5] = (cs[7].code xor 0x60).toChar()
        cs[23] = (cs[15].code xor 0x69).toChar()
        return cs
    }
}
