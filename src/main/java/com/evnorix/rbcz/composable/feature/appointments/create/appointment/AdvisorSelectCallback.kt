/*
 * Wraps an advisor and a selection handler into a no-argument callback that passes that advisor
 * when invoked.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Advisor

internal class AdvisorSelectCallback(
    private val onSelect: (Advisor) -> Unit,
    private val advisor: Advisor,
) : () -> Unit {
    override fun invoke() {
        onSelect(advisor)
    }
}
