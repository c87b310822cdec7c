/*
 * Models two kinds of list rows, cash withdrawals and branch appointments, as a sealed hierarchy
 * so a when over them can be exhaustive; both kinds share an id and a nullable branch, and their
 * optional display strings default to null.
 */
package com.evnorix.rbcz.api.model.appointments

import androidx.compose.runtime.Stable
import java.math.BigDecimal
import java.util.Date

@Stable
sealed class WithdrawalAppointmentListItem  {
    abstract val id: String
    abstract val branch: Branch?

    @Stable
    data class WithdrawalModel(
        override val id: String,
        override val branch: Branch?,
        val date: Date,
        val currency: String,
        val amount: BigDecimal,
        val formattedDate: String? = null,
        val formattedTime: String? = null,
    ) : WithdrawalAppointmentListItem()

    /**
     * An appointment spans start to end, so it has a time-range string where a withdrawal has a
     * single time.
     */
    @Stable
    data class AppointmentModel(
        override val id: String,
        override val branch: Branch?,
        val start: Date,
        val end: Date,
        val advisorName: String?,
        val formattedDate: String? = null,
        val formattedTimeRange: String? = null,
    ) : WithdrawalAppointmentListItem()
}
