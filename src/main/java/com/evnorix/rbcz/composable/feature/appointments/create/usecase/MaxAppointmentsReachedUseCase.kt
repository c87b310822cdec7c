/*
 * Fetches a page's appointment limit from the repository and reports whether it forbids creating
 * another appointment.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class MaxAppointmentsReachedUseCase(private val repository: AppointmentsRepository) {
    suspend fun isMaxAppointmentsReached(id: PageId): Boolean {
        val limit = repositoryRequestSuccessResponse {
            repository.getAppointmentsLimit(id)
        }
        // A null limit gives false, so creation is blocked only when a limit arrives and disallows
        // it.
        return limit != null && !limit.canCreateAppointment
    }
}
