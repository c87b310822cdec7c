/*
 * Loads the client's active contacts for the call-me-back page and lets the user pick one phone
 * and one email to submit. Construction fixes the request id and, when it is present, starts the
 * contact load. That load fills the phone and email lists and preselects a value for each through
 * populateContacts. The setters replace those choices, and onSubmitClicked sends them with the
 * request id. Progress and the outcome are exposed only through the LiveData fields, which are
 * written on viewModelScope.
 */
package com.evnorix.rbcz.composable.feature.callmeback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CallMeBackViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val contactsRepository: ContactsRepository,
    private val opportunitiesRepository: OpportunitiesRepository,
) : ViewModel() {

    private var response: MchContactsResponse? = null

    /**
     * Read once at construction, so a later change to CallMeBackScreenData does not reach this
     * instance.
     */
    private val requestId = CallMeBackScreenData.callMeBackId

    var phones: List<Phone> = listOf()
        private set

    var emails: List<Email> = listOf()
        private set

    private var phoneItems: List<GenericCatalogsBottomSheetItem<Phone>> = listOf()

    private var emailItems: List<GenericCatalogsBottomSheetItem<Email>> = listOf()

    val selectedPhone: MutableLiveData<Phone> = MutableLiveData()
    val selectedEmail: MutableLiveData<Email> = MutableLiveData()
    /**
     * Starts as Form and is only ever moved to Error or Success by the code below.
     */
    val screenState: MutableLiveData<ScreenState> = MutableLiveData(ScreenState.Form)
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitting: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // Without a request id nothing is loaded and the screen goes straight to Error.
        if (requestId == null) {
            screenState.value = ScreenState.Error
        } else {
            loadData()
        }
    }

    /**
     * Runs only for a non-null successful response and overwrites any earlier lists and
     * selections.
     */
    private fun populateContacts(response: MchContactsResponse) {
        // Only landline and mobile numbers can be called back
        phones = response.phones.filter { it.isLandlineNumber || it.isMobileNumber }
        emails = response.emails

        phoneItems = phones.map { GenericCatalogsBottomSheetItem(it.formattedContact, it) }
        emailItems = emails.map { GenericCatalogsBottomSheetItem(it.contact, it) }
        // A preferred address wins; otherwise the first one is used, and with no emails the
        // selection becomes null.
        selectedEmail.value = emails.find { it.isUserPreferred }
            ?: response.emails.firstOrNull()
        // Only numbers that passed the filter are candidates, so a preferred number of another
        // type is never chosen.
        selectedPhone.value = phones.find { it.isUserPreferred }
            ?: phones.firstOrNull()
    }

    private fun loadData() {
        // Set before the coroutine starts and cleared after the when, so it returns to false on
        // success, null body and failure.
        loading.value = true
        viewModelScope.launch {
            val result = repositoryRequest {
                contactsRepository.getContacts(
                    clientContext.clientId2,
                    isPrimary = false,
                    isActive = true,
                    ags = null,
                    pageId = PageId.APP_OFFERS_CALL_ME_BACK
                )
            }

            when (result) {
                is RepositoryResponse.BaseSuccess -> {
                    val contacts = result.response
                    response = contacts
                    // A success with no body is shown as Error rather than an empty form.
                    if (contacts == null) {
                        screenState.value = ScreenState.Error
                    } else {
                        populateContacts(contacts)
                    }
                }

                is RepositoryResponse.Failure -> screenState.value = ScreenState.Error
            }
            loading.value = false
        }
    }

    fun setSelectedEmail(email: Email) {
        selectedEmail.value = email
    }

    fun setSelectedPhone(phone: Phone) {
        selectedPhone.value = phone
    }

    fun onSubmitClicked() {
        submitting.value = true
        viewModelScope.launch {
            try {
                val result = repositoryRequest {
                    opportunitiesRepository.updateOpportunityOffer(
                        clientContext.clientId2,
                        requestId!!,
                        phone = selectedPhone.value?.contact,
                        email = selectedEmail.value?.contact,
                        pageId = PageId.APP_OFFERS_CALL_ME_BACK
                    )
                }

                // Any failed result shows Error; any other result shows Success.
                screenState.value = if (result.isFailure) {
                    ScreenState.Error
                } else {
                    ScreenState.Success
                }
            } catch (e: Exception) {
                screenState.value = ScreenState.Error
            }
            submitting.value = false
        }
    }
}
