/*
 * Stateless singleton of type (Advisor) -> Unit that ignores the advisor and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.model.appointments.Advisor

internal object ContentPreviewAdvisorAction : (Advisor) -> Unit {
    override fun invoke(advisor: Advisor) = Unit
}
