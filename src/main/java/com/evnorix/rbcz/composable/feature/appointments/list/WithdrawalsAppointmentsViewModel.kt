/*
 * Backs a list of withdrawal appointments with open and closed tabs. Selecting a tab fetches that
 * tab's entries from the repository, keeps only those with a withdrawal or a branch, sorts them by
 * start date and publishes them through LiveData. An open-tab fetch also runs the
 * appointment-limit check, and both of those coroutines share one counter that drives the loading
 * flag. resetState clears published lists and flags, then rechecks into accountFlow whether an
 * account for withdrawal exists.
 */
package com.evnorix.rbcz.composable.feature.appointments.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentListItem
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.composable.feature.appointments.AppointmentScreenData
import com.evnorix.rbcz.composable.feature.appointments.WithdrawalScreenData
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.HasAccountForWithdrawalUseCase
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.MaxAppointmentsReachedUseCase
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalsAppointmentsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appointmentsRepository: AppointmentsRepository,
    private val hasAccountForWithdrawalUseCase: HasAccountForWithdrawalUseCase,
    private val maxAppointmentsReachedUseCase: MaxAppointmentsReachedUseCase
) : ViewModel() {

    // Number of loads still running; loading is true while it is above zero
    private var loadingCount = 0

    /**
     * Covers only the open-tab fetch and the limit check; the closed tab reports progress through
     * closedLoading instead.
     */
    val loading = MutableLiveData(false)
    val closedLoading = MutableLiveData(false)
    val openAppointments = MutableLiveData<List<WithdrawalAppointmentList>?>()
    val closedAppointments = MutableLiveData<List<WithdrawalAppointmentList>?>()
    val limitsLoading = MutableLiveData(false)
    /**
     * Holds the result of the limit check, while maxOpenReached and maxClosedReached change only
     * through the show methods and resetState.
     */
    val limitFlow = MutableStateFlow(false)
    val maxOpenReached = MutableLiveData(false)
    val maxClosedReached = MutableLiveData(false)
    val accountFlow = MutableStateFlow(false)

    /**
     * Kept so that selecting a tab again while its fetch is still active does not start a second
     * request.
     */
    private var openAppointmentsJob: Job? = null

    private var closedAppointmentsJob: Job? = null

    /**
     * Running fetch jobs are not cancelled here, so a response that arrives later can publish a
     * list again after the reset.
     */
    fun resetState() {
        limitsLoading.value = false
        maxOpenReached.value = false
        maxClosedReached.value = false
        openAppointments.value = null
        closedAppointments.value = null
        checkAccountsForWithdrawal()
    }

    private fun checkAccountsForWithdrawal() {
        viewModelScope.launch {
            accountFlow.value = hasAccountForWithdrawalUseCase.hasAccountForWithdrawal(
                PageId.APPOINTMENTS_LIST
            )
        }
    }

    private fun fetchOpenAppointments() {
        if (openAppointmentsJob?.isActive == true) return
        // loadLimits increments the counter too, so it reaches 2. If the limit check finishes
        // first, it drops to 1 and loading stays true. It becomes false only when the fetch also
        // ends and brings it to 0.
        loadLimits()
        incrementLoading()
        openAppointmentsJob = viewModelScope.launch {
            val openApps = repositoryRequestSuccessResponse { appointmentsRepository.getWithdrawalAppointments(PageId.APPOINTMENTS_LIST) }

            // When the response is null, the previously published list is left as it was, but the
            // counter is still decremented.
            openApps?.filter {
                it.withdrawal != null || it.branch != null
            }?.sortedBy { it.startDate }?.let {
                openAppointments.value = it
            }
            decrementLoading()
        }
    }

    private fun fetchClosedAppointments() {
        if (closedAppointmentsJob?.isActive == true) return
        // A plain flag is enough because the guard above allows only one closed fetch at a time.
        closedLoading.value = true
        closedAppointmentsJob = viewModelScope.launch {
            val closedApps = repositoryRequestSuccessResponse { appointmentsRepository.getClosedWithdrawalAppointments(PageId.APPOINTMENTS_LIST) }
            closedApps?.filter {
                it.withdrawal != null || it.branch != null
            }?.sortedByDescending { it.startDate }?.let {
                closedAppointments.value = it
            }
            closedLoading.value = false
        }
    }

    private fun loadLimits() {
        incrementLoading()
        viewModelScope.launch {
            limitFlow.value = maxAppointmentsReachedUseCase.isMaxAppointmentsReached(PageId.APPOINTMENTS_LIST)
            decrementLoading()
        }
    }

    fun showMaxOpenReached() {
        maxOpenReached.value = true
    }

    fun showMaxClosedReached() {
        maxClosedReached.value = true
    }

    /**
     * The selection goes into a shared holder object, not into this view model, so any screen
     * reading AppointmentScreenData sees it.
     */
    fun selectAppointment(model: WithdrawalAppointmentListItem.AppointmentModel, isConfirmed: Boolean) {
        AppointmentScreenData.appointmentModel = model
        AppointmentScreenData.confirmed = isConfirmed
    }

    fun selectWithdrawal(model: WithdrawalAppointmentListItem.WithdrawalModel, isConfirmed: Boolean) {
        WithdrawalScreenData.withdrawal = model
        WithdrawalScreenData.confirmed = isConfirmed
    }

    /**
     * A counter rather than a boolean, so one load finishing cannot clear the flag while another
     * is still running.
     */
    @Synchronized
    private fun incrementLoading() {
        loadingCount++
        loading.value = loadingCount > 0
    }

    @Synchronized
    private fun decrementLoading() {
        loadingCount--
        loading.value = loadingCount > 0
    }

    /**
     * Any other tab type does nothing.
     */
    fun selectTab(tabType: AppointmentsListTabType) {
        when (tabType) {
            AppointmentsListTabType.Closed -> {
                fetchClosedAppointments()
            }

            AppointmentsListTabType.Open -> {
                fetchOpenAppointments()
            }

            else -> Unit
        }
    }

}
