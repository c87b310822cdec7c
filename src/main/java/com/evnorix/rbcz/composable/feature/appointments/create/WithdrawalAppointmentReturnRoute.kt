package com.evnorix.rbcz.composable.feature.appointments.create

/**
 * Global store for the return route
 */
internal object WithdrawalAppointmentReturnRoute {
    /**
     * Process-wide, shared by every caller; null means no route is stored.
     */
    var returnRoute: String? = null
}
