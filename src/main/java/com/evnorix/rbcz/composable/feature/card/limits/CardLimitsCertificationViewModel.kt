/*
 * Specialises PinCertificationViewModel for setting debit card limits under page id
 * APP_CARDS_DEBIT_CHANGELIMITS. It reads the card from CardScreenData and the request body from
 * CardLimitsScreenData, so both must be filled before it is created and before fetchTransactionId
 * runs. All three outcome hooks it overrides clear the repository cache and reset the shared
 * request body. A retry therefore needs setLimits to be called again. The two failure hooks also
 * post a CardLimitCertificationError that the screen observes.
 */
package com.evnorix.rbcz.composable.feature.card.limits

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardLimitCertificationError
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CardLimitsCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_CARDS_DEBIT_CHANGELIMITS
) {

    val certificationError = MutableLiveData<CardLimitCertificationError>()

    /**
     * Read once at construction, and the !! throws if no card was selected beforehand.
     */
    private val card: Card = CardScreenData.card!!

    override fun showError(message: String?) {
        // The incoming message is ignored, so every error of this kind is shown as GeneralError.
        certificationError.value = CardLimitCertificationError.GeneralError
        debitCardsRepository.clearCache()
        CardLimitsScreenData.requestBody = null
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // The !! throws if setLimits was not called or the body was already cleared. A null cardId
        // is sent as "".
        return debitCardsRepository.setDebitCardLimits(
            card.cardId ?: "", CardLimitsScreenData.requestBody!!, pageId
        )
    }

    /**
     * The card number is appended after a fixed prefix, so number 1234 gives "A0*T1234".
     */
    override fun getOperationName() = "A0*T${card.number}"

    override fun onFinalizeFailure(response: CertificationsFinalizeResponse) {
        // The error code is read for the first package id, or for "" when packageIds is null.
        // ERR_COM_002 and ERR1047 get their own error types, and any other code falls back to
        // GeneralError.
        when (response.getErrorCode(packageIds?.get(0).orEmpty())) {
            "ERR_COM_002" -> certificationError.value = CardLimitCertificationError.ErrorCom002
            "ERR1047" -> certificationError.value = CardLimitCertificationError.Err1047
            else -> certificationError.value = CardLimitCertificationError.GeneralError
        }
        debitCardsRepository.clearCache()
        CardLimitsScreenData.requestBody = null
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The base success handling runs before the cache and request body are cleared.
        super.onMchFinalizeSuccess(response)
        debitCardsRepository.clearCache()
        CardLimitsScreenData.requestBody = null
    }

    companion object
}
