/*
 * Loads the user's login name and party id once, when the view model is created, and exposes them
 * with a loading flag as LiveData for a screen to observe.
 */
package com.evnorix.rbcz.composable.feature.clientnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ClientNumberScreenViewModel @Inject constructor(
    val clientContext: MchClientContext,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts true so the screen shows loading before any response, and is cleared only by the
     * onAnySuccess callback below.
     */
    val isLoading = MutableLiveData(true)
    /**
     * Starts as an empty string rather than null, so null after loading means the response had no
     * user or no login name.
     */
    val loginName = MutableLiveData<String?>("")
    val partyId = MutableLiveData<String?>(null)

    init {
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        viewModelScope.launch {
            repositoryRequest {
                userRepository.getUserInfo(clientContext.clientId2, PageId.APP_SETTINGS)
            }.onSuccess{ data ->
                loginName.value = data.user?.loginName
                partyId.value = data.user?.partyId
            }.onAnySuccess {
                isLoading.value = false
            }
        }
    }
}
