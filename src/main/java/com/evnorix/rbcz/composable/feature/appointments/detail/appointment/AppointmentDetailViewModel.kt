/*
 * Drives the appointment detail screen: refresh loads the detail for the appointment held in
 * AppointmentScreenData and publishes the branch coordinates, and cancelAppointment uses the
 * loaded detail's id to cancel that appointment. Both coroutines share the loading flag.
 * Cancellation reports its outcome through cancelSuccess and cancelFailure. cancelAppointment does
 * nothing until a load has stored a detail with an id.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.AppointmentDetailModel
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.composable.feature.appointments.AppointmentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppointmentDetailViewModel @Inject constructor(
    val clientsRepository: ClientsRepository,
    private val appointmentsRepository: AppointmentsRepository,
    private val clientContext: MchClientContext,
    languagePreferencesProvider: LanguagePreferencesProvider,
) : ViewModel() {

    /**
     * Stays null until loadDetail's coroutine stores the response; cancelAppointment reads its id.
     */
    var appointmentDetail: AppointmentDetailModel? = null
    val loading = MutableLiveData(false)
    /**
     * Read once from AppointmentScreenData when the view model is created; nothing in this class
     * updates it afterwards.
     */
    var isCancellable = AppointmentScreenData.confirmed
        private set
    val branchLocation: MutableLiveData<LatLng> = MutableLiveData(null)
    val language = languagePreferencesProvider.language

    val cancelSuccess = MutableLiveData(false)
    val cancelFailure = MutableLiveData(false)

    private fun loadDetail() {
        // With no appointment model in AppointmentScreenData, nothing is requested and loading
        // stays unchanged.
        AppointmentScreenData.appointmentModel?.let { model ->
            loading.value = true
            viewModelScope.launch {
                appointmentDetail = repositoryRequestSuccessResponse {
                    appointmentsRepository.getAppointmentDetail(
                        appointmentId = model.id,
                        branch = model.branch,
                        requestId = PageId.APPOINTMENTS_DETAIL
                    )
                }

                // Reset once the request completes, whatever its result; if a cancel runs at the
                // same time, whichever coroutine ends first clears the shared flag.
                loading.value = false
            }
        }
    }

    fun cancelAppointment() {
        appointmentDetail?.id?.let { scheduleId ->
            clearCancelFailure()
            loading.value = true
            viewModelScope.launch {
                // Stays false when the client detail call returns null or its success block does
                // not run, so the check below still reports a failure.
                var requested = false
                // The cancellation is confirmed to the client's preferred e-mail address
                clientsRepository.getClientDetailFiltered(
                    clientContext.clientId2,
                    true,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    PageId.EMPTY
                )?.onSuccess {
                    requested = true
                    repositoryRequest {
                        // Takes the first email marked preferred; Kotlin's first throws when no
                        // email is marked.
                        val activeEmail = it.emails.first { email -> email.isPreferred }
                        appointmentsRepository.cancelAppointment(
                            appointmentId = scheduleId,
                            email = activeEmail.email,
                            requestId = PageId.APPOINTMENTS_DETAIL
                        )
                    }.apply {
                        // Only these two outcomes set a flag. Because cancelFailure was cleared at
                        // the start, a failure from an earlier attempt is not shown again.
                        when (this) {
                            is RepositoryResponse.BaseSuccess -> {
                                cancelSuccess.value = true
                            }

                            is RepositoryResponse.Failure -> {
                                cancelFailure.value = true
                            }
                        }
                    }
                }
                // Cleared on every path. If the client detail request fails, cancelFailure is set.
                if (!requested) {
                    cancelFailure.value = true
                }
                loading.value = false
            }

        }
    }

    fun refresh() {
        loadDetail()
        with(AppointmentScreenData.appointmentModel) {
            this?.branch?.let {
                // Set right away, before the detail request in loadDetail finishes; with no model
                // or branch, the previous location stays.
                branchLocation.value = LatLng(it.latitude, it.longitude)
            }
        }
    }

    fun clearCancelFailure() {
        // Called at the start of each cancel attempt, and public so callers can also reset it.
        cancelFailure.value = false
    }
}
