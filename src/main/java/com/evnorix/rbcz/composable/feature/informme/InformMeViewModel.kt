/*
 * Shows the user's alert settings split into a push tab and an SMS/e-mail tab, along with whether
 * push is enabled. The init block starts two independent coroutine loads: one fetches alerts,
 * binds account and debit-card data to them and splits them by contact type, and the other
 * refreshes the stored push info. A MediatorLiveData combines the two "loaded" flags with the
 * visible list to derive the loading state. The tab choice lives in alertTypeLiveData, and the
 * lists for both tabs are cached in private fields, so switching tabs needs no new request.
 */
package com.evnorix.rbcz.composable.feature.informme

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.AlertsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.AlertHelper
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class InformMeViewModel @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val sessionManager: ISessionManager,
    private val clientContext: MchClientContext,
    private val alertsRepository: AlertsRepository,
    private val accountsRepository: AccountsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val spbRepository: SpbRepository
) : ViewModel() {

    enum class AlertType { PUSH, SMS_EMAIL }
    enum class LoadingState { LOADING, EMPTY, HIDE }

    /**
     * Sent with every repository request made here.
     */
    private val pageId: PageId = PageId.APP_SETTINGS_INFORM_ME
    /**
     * Cached per-tab lists; they stay null until fetchAlerts finishes, and until then showing a
     * tab publishes null.
     */
    private var pushAlerts: List<Alert>? = null
    private var smsEmailAlerts: List<Alert>? = null

    val alertsLiveData = MutableLiveData<List<Alert>>()
    val alertTypeLiveData = MutableLiveData(AlertType.PUSH)

    private val loadingStateLiveData = MediatorLiveData<LoadingState>()
    val loadingState: MediatorLiveData<LoadingState> get() = loadingStateLiveData

    val pushEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val alertsLoadedLiveData = MutableLiveData<Boolean>()
    private val pushInfoLoadedLiveData = MutableLiveData<Boolean>()

    /**
     * The sources are registered before the fetches start, so the false flags set by the fetches
     * and their later updates all go through updateLoadingState.
     */
    init {
        loadingStateLiveData.addSource(alertsLoadedLiveData) { updateLoadingState() }
        loadingStateLiveData.addSource(pushInfoLoadedLiveData) { updateLoadingState() }
        loadingStateLiveData.addSource(alertsLiveData) { updateLoadingState() }

        fetchAlerts()
        fetchPushInfo()
    }

    /**
     * Only stores the list; nothing is published until showPushAlerts or dispatchAlertType runs.
     */
    fun setPushAlerts(alerts: List<Alert>?) {
        this.pushAlerts = alerts
    }

    fun setSmsEmailAlerts(alerts: List<Alert>?) {
        this.smsEmailAlerts = alerts
    }

    fun showPushAlerts() {
        alertTypeLiveData.value = AlertType.PUSH
        alertsLiveData.value = pushAlerts
    }

    fun showSmsEmailAlerts() {
        alertTypeLiveData.value = AlertType.SMS_EMAIL
        alertsLiveData.value = smsEmailAlerts
    }

    /**
     * Republishes the cached list for the current tab after a load; the else branch covers a null
     * value, since MutableLiveData's value is nullable.
     */
    private fun dispatchAlertType() {
        when (alertTypeLiveData.value) {
            AlertType.PUSH -> showPushAlerts()
            AlertType.SMS_EMAIL -> showSmsEmailAlerts()
            else -> Unit
        }
    }

    private suspend fun requestPushInfo() {
        val mobileTokenId = sessionManager.getSessionToken()
        val pushInfo = repositoryRequestSuccessResponse {
            spbRepository.getPushInfo(mobileTokenId, pageId)
        }
        // A failed request leaves the push info stored earlier untouched.
        if (pushInfo != null) {
            sessionManager.storePushInfo(pushInfo)
        }
    }

    /**
     * LOADING while either load is pending; once both are done, HIDE or EMPTY depends on the list
     * currently shown. For example, with no push alerts and two SMS alerts, the push tab shows
     * EMPTY and switching to SMS shows HIDE, because alertsLiveData is also a source.
     */
    private fun updateLoadingState() {
        if (alertsLoadedLiveData.value == true && pushInfoLoadedLiveData.value == true) {
            loadingStateLiveData.value = if (!alertsLiveData.value.isNullOrEmpty()) {
                LoadingState.HIDE
            } else {
                LoadingState.EMPTY
            }
        } else {
            loadingStateLiveData.value = LoadingState.LOADING
        }
    }

    /**
     * Runs on the IO dispatcher and loads accounts and debit cards one after the other, then hands
     * everything to AlertHelper.bindAlerts; the caller waits for it before splitting the alerts.
     */
    private suspend fun setupAlertsData(alerts: Array<Alert>) {
        withContext(Dispatchers.IO) {
            val accounts = apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(clientContext.clientId2, false, pageId)
            }?.data
            val debitCards = repositoryRequestSuccessResponse {
                debitCardsRepository.getDebitCardsByStatus(
                    clientContext.clientId2, false, 1, pageId
                )
            }
            AlertHelper.bindAlerts(
                alerts,
                accounts,
                debitCards,
                context.resources
            )
        }
    }

    private fun fetchAlerts() {
        alertsLoadedLiveData.value = false

        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                alertsRepository.getAlerts(clientContext.clientId2)
            } ?: emptyArray()
            setupAlertsData(response)

            if (response.isEmpty()) {
                setPushAlerts(emptyList())
                setSmsEmailAlerts(emptyList())
            } else {
                // Contact type 3 marks push alerts; all others are SMS/e-mail alerts
                setPushAlerts(response.filter { it.contactType == 3 })
                setSmsEmailAlerts(response.filter { it.contactType != 3 })
            }

            // Publishes the list before the loaded flag flips, so the final loading state is
            // computed from the new list and not from an earlier one.
            dispatchAlertType()
            alertsLoadedLiveData.value = true
        }
    }

    private fun fetchPushInfo() {
        pushInfoLoadedLiveData.value = false

        viewModelScope.launch {
            requestPushInfo()
            // This is set even when the push info request failed; push enabled is then the one
            // stored before.
            pushInfoLoadedLiveData.value = true
            // Read after requestPushInfo, so it reflects any push info that was just stored.
            pushEnabledLiveData.value = sessionManager.isPushEnabled()
        }
    }
}
