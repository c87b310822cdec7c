/*
 * Singleton function object that takes an Advisor and does nothing, so it fits any (Advisor) ->
 * Unit parameter.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Advisor

internal object SelectedDateContentPreviewAdvisorAction : (Advisor) -> Unit {
    override fun invoke(advisor: Advisor) = Unit
}
