/*
 * Drives the intro screen for registering a phone number to an account through one LiveData state
 * that starts as Loading. On creation it checks that the account held in AccountScreenData has a
 * CZK currency folder, and stops with an error state if it does not. Otherwise a coroutine fetches
 * the account's phone registrations, or falls back to the client's preferred mobile contact when
 * there are none. A second request then asks whether a registration already exists, and that
 * answer can override a non-error result.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneNumberRegistrationIntroViewModel @Inject constructor(
        @ApplicationContext private val context: Context,
        private val mchClientContext: MchClientContext,
        private val accountsRepository: AccountsRepository,
        private val contactsRepository: ContactsRepository,
) : ViewModel() {

    private val pageId: PageId = PageId.APP_PNM_REGISTRATION_INTRO

    /**
     * Read once at construction with !!, so building this view model without an account id in
     * AccountScreenData throws NullPointerException.
     */
    val accountId: Long = AccountScreenData.accountId!!

    val state = MutableLiveData<PhoneNumberRegistrationState>(PhoneNumberRegistrationState.Loading)

    init {
        // The folder check runs first; when it fails the state stays NoCzkCurrencyFolderError and
        // no request is started.
        if (checkCzkCurrencyFolder()) {
            loadPhoneNumberRegistrations()
        }
    }

    private fun checkCzkCurrencyFolder(): Boolean {
        // Comparing with true treats a missing account the same as an account without the folder.
        if (AccountScreenData.accountWithCurrency?.account?.hasCzkCurrencyFolder() == true) {
            return true
        }
        state.value = PhoneNumberRegistrationState.NoCzkCurrencyFolderError
        return false
    }

    private suspend fun getClientPreferredPhone(): Phone? {
        // A null response, or one without phones, makes this method return null.
        val response = repositoryRequestSuccessResponse {
            contactsRepository.getContacts(
                    mchClientContext.clientId2,
                    false,
                    true,
                    null,
                    pageId
            )
        }
        // Both flags must hold, so a preferred landline is skipped, and so is a mobile number that
        // is not marked preferred.
        return response?.phones?.firstOrNull { it.isUserPreferred && it.isMobileNumber }
    }

    private fun loadPhoneNumberRegistrations() {
        viewModelScope.launch {
            val newState: PhoneNumberRegistrationState

            val phoneRegistrationResponse = repositoryRequest {
                accountsRepository.fetchPhoneRegistrations(
                        clientId = mchClientContext.clientId2,
                        accountId = accountId,
                        pageId = pageId
                )
            }

            // A null result ends the coroutine below through return@launch and leaves the state
            // unchanged (still Loading). This happens for a failure whose exception is not a
            // RequestException and for any response kind not matched here.
            newState = when (phoneRegistrationResponse) {
                is RepositoryResponse.BaseSuccess -> {
                    // Only the first registration is shown; any further registrations are ignored.
                    val registration = phoneRegistrationResponse.response?.firstOrNull()
                    if (registration != null) {
                        // The contact has a registration for this account
                        PhoneNumberRegistrationState.PhoneNumberRegistered(
                                phone = registration.phoneNumber.orEmpty(),
                                expirationDate = registration.expirationDate,
                                accountName = registration.name
                        )
                    } else {
                        // The contact hasn't registration for this account - so ask if wants to register the default one
                        val phoneNumber = getClientPreferredPhone()
                        if (phoneNumber != null) {
                            // Offer to register default client's phone number
                            PhoneNumberRegistrationState.PhoneNumberNotRegistered(phoneNumber.contact)
                        } else {
                            // With no preferred mobile number there is nothing to offer, so Error
                            // is built with its default arguments.
                            PhoneNumberRegistrationState.Error()
                        }
                    }
                }
                is RepositoryResponse.Failure -> {
                    val exception = phoneRegistrationResponse.exception
                    if (exception is RequestException) {
                        PhoneNumberRegistrationState.Error(
                                message = if (exception.statusCode == 403) {
                                    exception.localizedMessage
                                } else {
                                    context.getString(R.string.pnm_registration_error_registration_failed)
                                },
                                errorTitle = context.getString(R.string.error_title),
                        )
                    } else {
                        null
                    }
                }
                else -> null
            } ?: return@launch

            // An error is published at once, and the existing-registration check is skipped.
            if (newState is PhoneNumberRegistrationState.Error) {
                state.value = newState
                return@launch
            }
            // if there is no error proceed into this "branch" to check, if there is some existing registration
            val response = repositoryRequest {
                accountsRepository.fetchPhoneCheckRegistrations(
                        clientId = mchClientContext.clientId2,
                        accountId = accountId,
                        pageId = pageId,
                )
            }
            // Only a Success whose result is true replaces the state with
            // ExistingRegistrationError. A failed check, or any other response, keeps newState.
            state.value = when (response) {
                is RepositoryResponse.Success -> {
                    if (response.response.result) PhoneNumberRegistrationState.ExistingRegistrationError else newState
                }
                else -> newState
            }
        }
    }

}
