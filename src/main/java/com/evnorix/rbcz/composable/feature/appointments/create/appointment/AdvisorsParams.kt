package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Advisor

/**
 * The advisors of the selected slot (null until loaded), the chosen one, and the handler that
 * reports a choice.
 */
internal data class AdvisorsParams(
    val advisor: Advisor?,
    val advisors: List<Advisor>?,
    val callback: (Advisor) -> Unit,
)
