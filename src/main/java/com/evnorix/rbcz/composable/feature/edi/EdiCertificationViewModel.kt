package com.evnorix.rbcz.composable.feature.edi

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.braladex.android.activationspawn.ActivationSpawnData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import io.getlime.security.powerauth.core.ActivationStatus

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class EdiCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val sessionManager: ISessionManager,
    auth: PowerAuth,
    mchClientContext: MchClientContext,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = auth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.EDI_ACTIVATE_CERTIFICATION,
) {

    private var certified = false
    /**
     * Both flags are set with postValue, which may be called from any thread, including the
     * activation callbacks.
     */
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val progressLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /** PIN attempts left, read from the mobile token's status after a wrong PIN. */
    val remainingAttemptsLiveData: MutableLiveData<Int?> = MutableLiveData()
    /** Set when wrong PINs blocked the mobile token; the screen then leaves to the blocked screen. */
    val activationBlockedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Set after a wrong PIN that still leaves attempts: the PIN must be entered again. */
    val pinRetryRequiredLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getProgressLiveData(): LiveData<Boolean> = progressLiveData
    fun getErrorLiveData(): LiveData<Boolean> = errorLiveData
    fun getPinValueLiveData(): LiveData<String> = pin
    /** The PIN can be typed while no request is running. */
    fun getPinEnabledLiveData(): LiveData<Boolean> = isLoading.map { !it }
    fun getRemainingAttemptsLiveData(): LiveData<Int?> = remainingAttemptsLiveData
    fun getActivationBlockedLiveData(): LiveData<Boolean> = activationBlockedLiveData
    fun getPinRetryRequiredLiveData(): LiveData<Boolean> = pinRetryRequiredLiveData

    /** The screen handled the blocked state (it navigates away); clears it so it is handled once. */
    fun onActivationBlocked() {
        activationBlockedLiveData.value = false
    }

    /** The user left the PIN step: the PIN typed so far and the retry state are dropped. */
    fun cancelFlow() {
        pin.value = ""
        pinRetryRequiredLiveData.value = false
    }

    /**
     * A wrong PIN asks the mobile token for its status: blocked ends the flow, otherwise the PIN is
     * asked again with the attempts left. Any other failure is an error.
     */
    private fun onActivationError(error: PowerAuthException) {
        if (!error.isWrongPin) {
            errorLiveData.postValue(true)
            return
        }
        powerAuth.checkActivationStatus(object : PowerAuth.StatusCallBack {
            override fun onStatusChanged(status: Int, remainingAttempts: Int, hasEntry: Boolean) {
                remainingAttemptsLiveData.postValue(remainingAttempts)
                if (status == ActivationStatus.State_Blocked) {
                    activationBlockedLiveData.postValue(true)
                } else {
                    pinRetryRequiredLiveData.postValue(true)
                }
            }

            override fun onError(e: PowerAuthException) {
                errorLiveData.postValue(true)
            }
        })
    }
    override fun getOperationName() = ""

    // No transaction id is requested for this certification; an empty response is returned.
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        RepositoryResponse.Success(TransactionIdResponse())

    private fun sendDataToEdi(data: ActivationSpawnData) {
        sessionManager.getEdiActivationManager().sendSpawnData(data) {
            errorLiveData.postValue(true)
        }
        // Progress is posted as soon as the send starts, not when it completes, so a later failure
        // leaves both progress and error true.
        progressLiveData.postValue(true)
    }

    fun getIsCertified(): Boolean {
        return certified
    }

    /**
     * Builds the authentication from getPin()'s current value. On success the spawn data goes on
     * to sendDataToEdi. A failure only sets the error flag, so progress stays false.
     */
    fun activateEdi() {
        sessionManager.getEdiActivationManager().activateWithAuthentication(
            PowerAuth.Authentication(null, pin.value),
            { spawnData ->
                sendDataToEdi(spawnData)
            }, { error ->
                onActivationError(error)
            })
    }
}
