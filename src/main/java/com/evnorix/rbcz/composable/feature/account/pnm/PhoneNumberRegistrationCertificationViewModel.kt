/*
 * Adapts the shared PinCertificationViewModel to phone number registration. The transaction id and
 * the account number come from the register response held in the AccountScreenData store. The
 * operation name is built from that response, the stored user label and the certification
 * challenge. Once finalize succeeds or fails, the stored response is cleared.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.RegisterPhoneNumberResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PhoneNumberRegistrationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_PNM_REGISTRATION_CERTIFICATION,
) {
    /**
     * Captured once when the view model is constructed, so later store changes are not seen here.
     * fetchTransactionId, by contrast, reads the store again each time it is called.
     */
    private val registerResponse: RegisterPhoneNumberResponse? =
        AccountScreenData.store.getRegisterPhoneNumberResponse()

    /**
     * No request is made; the stored id is wrapped in Success. If no response is stored, the
     * transaction id is null and the result is still Success.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
        RepositoryResponse.Success(
            TransactionIdResponse(
                transactionId = AccountScreenData.store.getRegisterPhoneNumberResponse()?.transactionId
            )
        )

    // Account, user label and challenge joined with field markers
    override fun getOperationName(): String =
        "A0" + "*Q" + registerResponse?.accountNumber?.formattedAccount + "*T" + AccountScreenData.store.getUserLabel() + "*T" + certificationChallenge

    override fun onFinalizeFailure(response: CertificationsFinalizeResponse) {
        // The base failure handling runs first, and only then is the shared response cleared.
        super.onFinalizeFailure(response)
        // Clears the response after a failed finalize, so a later fetchTransactionId in this store
        // yields a null id.
        AccountScreenData.store.setRegisterPhoneNumberResponse(null)
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        super.onMchFinalizeSuccess(response)
        // Clears the response after a successful finalize as well, so the failure and success
        // paths leave the store in the same state.
        AccountScreenData.store.setRegisterPhoneNumberResponse(null)
    }
}
