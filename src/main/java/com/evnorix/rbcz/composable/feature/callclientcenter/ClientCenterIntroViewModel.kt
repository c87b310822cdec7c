/*
 * Fetches the client's active, non-primary contacts once, when the view model is created, and
 * publishes the outcome through three LiveData fields a screen observes: a loading flag, the
 * preferred phone and an error flag. The error flag stays true until clearError is called.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ClientCenterIntroViewModel @Inject constructor(
    private val context: MchClientContext,
    private val contactsRepository: ContactsRepository
) : ViewModel() {

    val loading = MutableLiveData(false)
    val phone = MutableLiveData<Phone>()
    val error = MutableLiveData(false)

    init {
        loadPhoneNumber()
    }

    private fun loadPhoneNumber() {
        // viewModelScope runs on the main thread, which setting LiveData.value requires, and
        // cancels the request when the view model is cleared.
        viewModelScope.launch {
            loading.value = true
            val response = repositoryRequestSuccessResponse {
                contactsRepository.getContactsList(
                    clientId = context.clientId2,
                    isPrimary = false,
                    isActive = true,
                    pageId = PageId.EMPTY
                )
            }
            // A null response falls to the else branch below, the same as an empty phone list.
            loading.value = false
            // Only the phone the user marked as preferred is shown; otherwise an error is raised
            if (!response?.phones.isNullOrEmpty()) {
                // find takes the first phone flagged as preferred, so any later flagged phones are
                // ignored.
                response?.phones?.find { it.isUserPreferred }?.let {
                    phone.value = it
                    loading.value = false
                } ?: run {
                    error.value = true
                }
            } else {
                error.value = true
            }
        }
    }

    fun clearError() {
        error.value = false
    }
}
