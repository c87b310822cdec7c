/*
 * Holds one appointment. withFormattedData fills both display strings from start and end on this
 * same instance and returns it, so copies made before the call keep their old formatted values.
 */
package com.evnorix.rbcz.api.model.appointments

import com.evnorix.rbcz.data.aws.model.AppointmentStatus
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Date

data class Appointment(
    val id: String,
    val branch: Branch?,
    val topic: Topic?,
    val start: Date,
    val end: Date,
    val status: AppointmentStatus?,
    val advisor: Advisor?,
    var formattedDate: String? = null,
    var formattedTimeRange: String? = null
) {

    fun withFormattedData(): Appointment {
        formattedDate = FormattingUtils.getMonthYearFormat().format(start)
        formattedTimeRange = FormattingUtils.formatDateRange(start, end)

        return this
    }

}
