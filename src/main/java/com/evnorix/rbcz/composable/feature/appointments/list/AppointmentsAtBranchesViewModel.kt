/*
 * Loads the user's open and closed branch appointments when a tab is selected and exposes them to
 * the UI as LiveData, along with loading and limit flags. Selecting the Open tab starts a limit
 * check and the open-list request together. Both share one counter, so `loading` stays true until
 * both have finished. The Closed tab has its own `closedLoading` flag. Each list drops
 * appointments without a branch and is sorted by start time.
 */
package com.evnorix.rbcz.composable.feature.appointments.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.ResponseCallback
import com.evnorix.rbcz.api.model.appointments.Appointment
import com.evnorix.rbcz.api.repository.appointments.AppointmentRepository
import com.evnorix.rbcz.utils.ApiCalls
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.AppointmentNavigator

class AppointmentsAtBranchesViewModel(
    private val context: Context,
    private val repository: AppointmentRepository
) : ViewModel() {

    /**
     * Counts the open-tab requests still running. Two launches bring it to 2, and `loading` only
     * turns false after both have decremented it.
     */
    private var loadCount = 0

    val loading = MutableLiveData(false)
    val closedLoading = MutableLiveData(false)
    val openAppointments = MutableLiveData<List<Appointment>?>()
    val closedAppointments = MutableLiveData<List<Appointment>?>()
    val openError = MutableLiveData(false)
    val limitReached = MutableLiveData(false)
    val loadFailed = MutableLiveData(false)

    private var openJob: Job? = null
    private var closedJob: Job? = null

    class OpenAppointmentsComparator : Comparator<Appointment> {

        /**
         * Sorts by start in ascending order, so the soonest appointment comes first.
         */
        override fun compare(currentAppointment: Appointment, otherAppointment: Appointment) =
            compareValues(currentAppointment.start, otherAppointment.start)
    }

    class ClosedAppointmentsComparator : Comparator<Appointment> {

        /**
         * The arguments are swapped, so the latest start comes first.
         */
        override fun compare(currentAppointment: Appointment, otherAppointment: Appointment) =
            compareValues(otherAppointment.start, currentAppointment.start)
    }

    private fun fetchClosedAppointments() {
        // A selection is ignored while the previous closed request is still active. A finished or
        // never-started job lets a new request run.
        if (closedJob?.isActive == true)
            return

        closedLoading.value = true
        closedJob = viewModelScope.launch {
            val result = ApiCalls.call {
                repository.getClosedAppointments(ResponseCallback.APPOINTMENTS_LIST)
            }
            // A null result leaves the previous list in place, and only the loading flag is
            // cleared.
            result?.run {
                closedAppointments.value = filter {
                    it.branch != null
                }.sortedWith(ClosedAppointmentsComparator())
            }
            closedLoading.value = false
        }
    }

    private fun fetchOpenAppointments() {
        if (openJob?.isActive == true)
            return

        // The limit check increments the counter before this fetch does, so `loading` covers both
        // requests.
        loadLimits()

        incrementLoadCount()
        openJob = viewModelScope.launch {
            val result = ApiCalls.call {
                repository.getOpenAppointments(ResponseCallback.APPOINTMENTS_LIST)
            }
            result?.run {
                openAppointments.value =
                    filter { it.branch != null }.sortedWith(OpenAppointmentsComparator())
            }
            decrementLoadCount()
        }
    }

    @Synchronized
    private fun incrementLoadCount() {
        loadCount++
        loading.value = loadCount > 0
    }

    @Synchronized
    private fun decrementLoadCount() {
        loadCount--
        loading.value = loadCount > 0
    }

    private fun loadLimits() {
        incrementLoadCount()
        // Resetting this first means a null limit response leaves the flag false.
        limitReached.value = false
        viewModelScope.launch {
            val limit = ApiCalls.call {
                repository.getAppointmentsLimit(ResponseCallback.APPOINTMENTS_LIST)
            }
            limit?.run {
                // Set to the inverse of `canCreateAppointment`.
                limitReached.value = !canCreateAppointment
            }
            decrementLoadCount()
        }
    }

    fun openAppointment(appointment: Appointment) {
        AppointmentNavigator.openAppointment(appointment)
    }

    fun onTabSelected(tab: AppointmentsTab) {
        when (tab) {
            AppointmentsTab.Open ->
                fetchOpenAppointments()
            AppointmentsTab.Closed ->
                fetchClosedAppointments()
        }
    }

    /**
     * Running jobs are not cancelled, so a fetch still in progress can fill a list again after
     * this clears it.
     */
    fun clearResults() {
        openError.value = false
        loadFailed.value = false
        openAppointments.value = null
        closedAppointments.value = null
    }

    fun showLoadFailed() {
        loadFailed.value = true
    }
}
