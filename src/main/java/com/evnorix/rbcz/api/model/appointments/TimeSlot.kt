package com.evnorix.rbcz.api.model.appointments

import com.evnorix.rbcz.util.FormattingUtils
import java.io.Serializable
import java.util.Date

/**
 * A bookable interval. The formatted range is filled by withGeneratedFormattedTimeRange; two slots
 * with the same times but one formatted and one not are not equal.
 */
data class TimeSlot(
    val start: Date,
    val end: Date,
    val formattedTimeRange: String? = null
) : Serializable {

    /** A copy carrying the start–end range in the range format. */
    fun withGeneratedFormattedTimeRange(): TimeSlot =
        copy(formattedTimeRange = FormattingUtils.formatDateRange(start, end))
}
