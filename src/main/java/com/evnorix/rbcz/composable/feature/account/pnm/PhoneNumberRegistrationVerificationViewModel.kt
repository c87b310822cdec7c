package com.evnorix.rbcz.composable.feature.account.pnm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.formatPhoneNumber
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The SMS step of a phone number registration: an OTP is sent to the number chosen on the intro
 * screen, and the code the client types registers the number to the account. The registration
 * answer is kept in AccountScreenData for the summary and the certification.
 */
@HiltViewModel
class PhoneNumberRegistrationVerificationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val preferencesProvider: PreferencesProvider,
    val accountsRepository: AccountsRepository,
    private val paymentsRepository: PaymentsRepository,
) : ViewModel() {

    enum class OperationType {
        NEW_REGISTRATION,
        RENEW_REGISTRATION,
    }

    val pageId: PageId = PageId.APP_PNM_REGISTRATION_OTP

    val operationType: OperationType =
        if (AccountScreenData.isPnmUpdate) OperationType.RENEW_REGISTRATION else OperationType.NEW_REGISTRATION

    val customer: Client
        get() = mchClientContext.client

    val bankAccountId: Long = AccountScreenData.accountId ?: 0L

    val phoneNumber: String = AccountScreenData.phoneNumber.orEmpty()

    /**
     * Identifies this OTP request; a new screen asks for a new code.
     */
    val deviceId: UUID = UUID.randomUUID()

    val loading = MutableLiveData(true)
    val submitting = MutableLiveData(false)
    val navigateToSummary = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val showOtpCodeAlert = MutableLiveData(false)
    val errorRemainingAttempts = MutableLiveData<Long?>()
    val errorTitle = MutableLiveData("")
    val errorMessage = MutableLiveData("")
    val errorCode = MutableLiveData<String?>()
    val formattedPhoneNumber = MutableLiveData(formatPhoneNumber(phoneNumber))

    private var registrationId: Long? = null
    private var phoneId: String? = null

    init {
        requestOtp()
    }

    private fun requestOtp() {
        viewModelScope.launch {
            loading.value = true
            when (val response = requestPhoneRegistrationOtp()) {
                is RepositoryResponse.BaseSuccess -> {
                    registrationId = response.response?.registrationId
                    phoneId = response.response?.phoneId
                }
                is RepositoryResponse.Failure -> showError(response.exception)
                else -> showError(null)
            }
            loading.value = false
        }
    }

    /**
     * Registers the number with the code from the SMS. A wrong code shows the alert with the
     * attempts left; other failures show the error screen.
     */
    fun submitCode(code: String) {
        val registration = registrationId ?: return
        viewModelScope.launch {
            submitting.value = true
            val response = if (operationType == OperationType.RENEW_REGISTRATION) {
                accountsRepository.verifyPhoneNumber(
                    bankAccountId, customer.clientId, phoneId.orEmpty(), phoneNumber, code, registration, pageId,
                )
            } else {
                accountsRepository.registerPhoneNumber(
                    bankAccountId, customer.clientId, phoneId.orEmpty(), phoneNumber, code, registration, pageId,
                )
            }
            when (response) {
                is RepositoryResponse.BaseSuccess -> {
                    AccountScreenData.store.setRegisterPhoneNumberResponse(response.response)
                    AccountScreenData.store.setRenewOperation(operationType == OperationType.RENEW_REGISTRATION)
                    navigateToSummary.value = true
                }
                is RepositoryResponse.Failure -> {
                    val exception = response.exception
                    if (exception is RequestException && exception.statusCode == 400) {
                        errorMessage.value = exception.localizedMessage.orEmpty()
                        showOtpCodeAlert.value = true
                    } else {
                        showError(exception)
                    }
                }
                else -> showError(null)
            }
            submitting.value = false
        }
    }

    private fun showError(exception: Throwable?) {
        errorTitle.value = context.getString(R.string.error_title)
        errorMessage.value = (exception as? RequestException)?.localizedMessage
            ?: context.getString(R.string.pnm_registration_error_registration_failed)
        errorCode.value = (exception as? RequestException)?.statusCode?.toString()
        hasError.value = true
    }

    fun onErrorDismissed() {
        showOtpCodeAlert.value = false
    }

    fun onNavigationHandled() {
        navigateToSummary.value = false
    }
}
