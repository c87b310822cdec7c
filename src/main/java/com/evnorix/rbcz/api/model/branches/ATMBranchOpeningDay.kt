/*
 * Models one weekday's opening hours for a branch or ATM and answers questions about them. Each
 * time pair's text goes through atCurrentDate, and the moment being checked goes through
 * DateUtils.millisWithCurrentDate, so the range checks in getOpenUntil and isOpen compare values
 * built the same way. formattedOpeningTime and getOpenUntil build their format patterns from
 * character arithmetic each time they run, and return null if anything throws. isOpen also
 * requires isSameDay to match the weekday to day.
 */
package com.evnorix.rbcz.api.model.branches

import com.evnorix.rbcz.util.DateUtils
import java.util.Calendar

data class ATMBranchOpeningDay(
  val day: Day?,
  val openingTimes: List<ATMBranchOpeningTime>
) {
  val formattedOpeningTime: String? get() = try {
    // All three separator characters come from a single XOR, and the resulting string is interned
    // before it is used to join the ranges.
    val separatorChars = CharArray(3)
    separatorChars[1] = (0x2fe7 xor 0x2fc7).toChar()
    separatorChars[0] = (separatorChars[1].code xor 0).toChar()
    separatorChars[2] = (separatorChars[0].code xor 0).toChar()
    // The sort compares the raw time text, so the order is textual: "9:00" sorts after "10:00".
    openingTimes
      .sortedBy { it.openingTimeFrom }
      .joinToString(separator = String(separatorChars).intern()) {
        val from = DateUtils.atCurrentDate(it.openingTimeFrom)
        val to = DateUtils.atCurrentDate(it.openingTimeTo)
        // Reading back hour and minute through Calendar gives the default time zone's clock values
        // for the range ends.
        val fromCalendar = Calendar.getInstance().apply { timeInMillis = from }
        val toCalendar = Calendar.getInstance().apply { timeInMillis = to }
        // Each character is derived from one assigned earlier, so the assignment order matters.
        // The finished pattern receives four ints: from-hour, from-minute, to-hour, to-minute.
        val formatChars = CharArray(21)
        formatChars[10] = (0xffffd32d xor 0xffffd300).toInt().toChar()
        formatChars[2] = (formatChars[10].code xor 0x1f).toChar()
        formatChars[3] = (formatChars[2].code xor 0x56).toChar()
        formatChars[15] = (formatChars[3].code xor 0).toChar()
        formatChars[4] = (formatChars[3].code xor 0x5e).toChar()
        formatChars[0] = (formatChars[2].code xor 0x17).toChar()
        formatChars[19] = (formatChars[4].code xor 8).toChar()
        formatChars[9] = (formatChars[0].code xor 5).toChar()
        formatChars[16] = (formatChars[2].code xor 8).toChar()
        formatChars[6] = (formatChars[0].code xor 0x15).toChar()
        formatChars[8] = (formatChars[9].code xor 0x44).toChar()
        formatChars[12] = (formatChars[15].code xor 0x41).toChar()
        formatChars[7] = (formatChars[9].code xor 0x12).toChar()
        formatChars[17] = (formatChars[9].code xor 5).toChar()
        formatChars[14] = (formatChars[3].code xor 0x56).toChar()
        formatChars[13] = (formatChars[7].code xor 2).toChar()
        formatChars[20] = (formatChars[0].code xor 0x41).toChar()
        formatChars[11] = (formatChars[13].code xor 0x10).toChar()
        formatChars[18] = (formatChars[7].code xor 2).toChar()
        formatChars[1] = (formatChars[8].code xor 0x54).toChar()
        formatChars[5] = (formatChars[15].code xor 0x41).toChar()
        String.format(
          String(formatChars).intern(),
          fromCalendar[Calendar.HOUR_OF_DAY],
          fromCalendar[Calendar.MINUTE],
          toCalendar[Calendar.HOUR_OF_DAY],
          toCalendar[Calendar.MINUTE]
        )
      }
  } catch (e: Exception) {
    // Any exception yields null instead of a partial text. An empty openingTimes list still gives
    // an empty string.
    null
  }

  /**
   * Returns the formatted end of the first range, in list order, that contains the moment, with
   * both ends inclusive. It returns null when no range matches. A range past midnight such as
   * 22:00 to 02:00 has from greater than to, so it is empty and never matches.
   */
  fun getOpenUntil(date: Long = System.currentTimeMillis()) = try {
    val currentDate = DateUtils.millisWithCurrentDate(Calendar.getInstance().apply { timeInMillis = date }.time)
    openingTimes
      .map { DateUtils.atCurrentDate(it.openingTimeFrom) to DateUtils.atCurrentDate(it.openingTimeTo) }
      .firstOrNull { currentDate in it.first..it.second }
      ?.let { timeRange ->
        val untilCalendar = Calendar.getInstance().apply { timeInMillis = timeRange.second }
        // This nine-character pattern is built the same way and receives the closing hour and
        // minute.
        val formatChars = CharArray(9)
        formatChars[4] = (0xffffc52a xor 0xffffc510).toInt().toChar()
        formatChars[6] = (formatChars[4].code xor 0xa).toChar()
        formatChars[0] = (formatChars[6].code xor 0x15).toChar()
        formatChars[5] = (formatChars[0].code xor 0).toChar()
        formatChars[7] = (formatChars[0].code xor 0x17).toChar()
        formatChars[2] = (formatChars[0].code xor 0x17).toChar()
        formatChars[3] = (formatChars[6].code xor 0x54).toChar()
        formatChars[1] = (formatChars[5].code xor 0x15).toChar()
        formatChars[8] = (formatChars[4].code xor 0x5e).toChar()
        String.format(
          String(formatChars).intern(),
          untilCalendar[Calendar.HOUR_OF_DAY],
          untilCalendar[Calendar.MINUTE]
        )
      }
  } catch (e: Exception) {
    null
  }

  fun isOpen(date: Long = System.currentTimeMillis()): Boolean {
    val calendar = Calendar.getInstance().apply { timeInMillis = date }
    // The weekday check runs first and short-circuits; getOpenUntil makes no such check.
    return isSameDay(calendar) &&
      openingTimes.any {
        val from = DateUtils.atCurrentDate(it.openingTimeFrom)
        val to = DateUtils.atCurrentDate(it.openingTimeTo)
        DateUtils.millisWithCurrentDate(calendar.time) in from..to
      }
  }

  /**
   * Calendar numbers weekdays from 1 (Sunday) to 7, so DAY_OF_WEEK 2 gives Monday. Any other value
   * returns false straight from the function, and a null day never matches.
   */
  fun isSameDay(calendar: Calendar): Boolean =
    when (calendar.get(Calendar.DAY_OF_WEEK)) {
      1 -> Day.Sunday
      2 -> Day.Monday
      3 -> Day.Tuesday
      4 -> Day.Wednesday
      5 -> Day.Thursday
      6 -> Day.Friday
      7 -> Day.Saturday
      else -> return false
    } == day
}

/**
 * An opening time of day ("HH:mm") as milliseconds of that time today, the form the opening
 * checks compare; a text that is no time counts as midnight.
 */
private fun DateUtils.atCurrentDate(time: String): Long {
  // "9" gives 9:00, and anything past the second part is ignored, so "08:30:15" gives 8:30.
  val parts = time.trim().split(':')
  val calendar = Calendar.getInstance()
  calendar[Calendar.HOUR_OF_DAY] = parts.getOrNull(0)?.toIntOrNull() ?: 0
  calendar[Calendar.MINUTE] = parts.getOrNull(1)?.toIntOrNull() ?: 0
  // Clearing seconds and milliseconds stops the current time's leftovers from shifting the bounds,
  // so a 17:00 end is exactly 17:00:00.000.
  calendar[Calendar.SECOND] = 0
  calendar[Calendar.MILLISECOND] = 0
  return millisWithCurrentDate(calendar.time)
}
