/*
 * Loads the marketing push status once when the view model is created and publishes it through
 * pushStatus, with loading set for that first fetch. Later changes update pushStatus at once, post
 * the new value, and then replace it with the status the server returns.
 */
package com.evnorix.rbcz.composable.feature.marketingsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.SasHelper
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class MarketingSettingsViewModel @Inject constructor(
    private val repository: SpbRepository
) : ViewModel() {
    /**
     * Holds only the latest post, so a quick second change cancels the first and only the newest
     * reply writes pushStatus.
     */
    private var pushJob: Job? = null
    val pushStatus = MutableLiveData<Int>()
    val loading = MutableLiveData(false)

    init {
        fetchMarketingPushStatus()
    }

    private fun fetchMarketingPushStatus() {
        loading.value = true
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse { repository.getMarketingPushInfo(PageId.APP_SETTINGS) }
            // When the call yields null, pushStatus keeps its old value, still null on first load,
            // but loading is cleared anyway.
            response?.let {
                pushStatus.value = it.marketingPushStatus
            }
            loading.value = false
        }
    }

    fun setMarketingPushStatus(value: Int) {
        // Only send a request when the status actually changes
        if (pushStatus.value == null || value != pushStatus.value) {
            pushStatus.value = value
            pushJob?.cancel()
            pushJob = viewModelScope.launch {
                repositoryRequest { repository.postMarketingPushInfo(value, PageId.APP_SETTINGS) }.onSuccess {
                    pushStatus.value = it.marketingPushStatus
                }
            }
            // Runs right after the launch, so the counter is tracked before the request finishes
            // and whatever its outcome.
            SasHelper.instance.trackCounter(value)
        }
    }
}
