/*
 * Passes topic loading for the given page straight to the view model's appointments repository and
 * returns its response unchanged.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun fetchTopicsRequest(
    viewModel: NewAppointmentViewModel,
    pageId: PageId,
): RepositoryResponse<out List<Topic>> =
    viewModel.appointmentsRepository.fetchTopics(pageId)
