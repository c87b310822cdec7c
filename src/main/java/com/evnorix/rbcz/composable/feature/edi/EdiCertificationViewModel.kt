package com.evnorix.rbcz.composable.feature.edi

import android.content.Context

import androidx.lifecycle.MutableLiveData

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
            }, {
                errorLiveData.postValue(true)
            })
    }
}
