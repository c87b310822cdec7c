/*
 * Fetches the client's accounts for the mobility form page once, when the view model is created,
 * and reports the outcome through two LiveData flags. The coroutine runs in viewModelScope and
 * sets both flags after the repository call returns.
 */
package com.evnorix.rbcz.composable.feature.mobility

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MobilityIntroViewModel @Inject constructor(
    private val repository: AccountsRepository,
    private val clientContext: MchClientContext,
) : ViewModel() {

    /**
     * Starts true so the screen can show progress before the request finishes; only a non-empty
     * success or a failure sets it to false.
     */
    val loading = MutableLiveData<Boolean>(true)
    val noAccounts = MutableLiveData<Boolean>(false)

    init {
        // Runs during construction, so each new instance issues exactly one request.
        loadSuggestedAccounts()
    }

    private fun loadSuggestedAccounts() {
        viewModelScope.launch {
            val response = repositoryRequest {
                repository.fetchAccountsPaged(
                    clientContext.clientId2,
                    PageId.APP_MOBILITY_FORM
                )
            }
            // Response kinds other than success or failure leave both flags unchanged.
            when (response) {
                is RepositoryResponse.BaseSuccess -> {
                    // No suggested accounts sets noAccounts; otherwise loading ends
                    if (response.response.isNullOrEmpty()) {
                        noAccounts.value = true
                    } else {
                        loading.value = false
                    }
                }

                is RepositoryResponse.Failure -> {
                    // A failure ends loading but leaves noAccounts false.
                    loading.value = false
                }

                else -> {
                }
            }
        }
    }
}
