/*
 * Runs the application-wizard step of the PIN certification flow. The parent
 * PinCertificationViewModel gets a page id computed from the shared ApplicationStepScreenData. The
 * overrides give it the document name as the transaction id and an operation name built from that
 * same data. On finalize success they clear the banner cache. ApplicationStepScreenData must be
 * filled in before this view model is created.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.applications.utils.certificationPage
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Formatter

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class ApplicationStepCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val bannersRepository: BannersRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
)
    // applicationId cannot be null
    : PinCertificationViewModel(
        context,
        powerAuth,
        mchClientContext,
        certificationUseCase,
        finalizeMTokenCertification,
        pageId = certificationPage(requireNotNull(ApplicationStepScreenData.applicationId).toInt())
    )
{
    /**
     * Returns success at once without any request, using documentName as the transaction id; if
     * documentName is null, requireNotNull throws instead of returning a failure.
     */
    override suspend fun fetchTransactionId() = RepositoryResponse.Success(TransactionIdResponse(requireNotNull(ApplicationStepScreenData.documentName)))

    /**
     * The result is "A0", then an optional amount part, then "*T" and the challenge. For example,
     * id 12 gives "A0*A" + formatted amount + note + "*T" + challenge, while id 7 gives "A0*T" +
     * challenge.
     */
    override fun getOperationName() = buildString {
        append("A0")
        // A null applicationId matches no branch, so the amount part is skipped instead of
        // failing.
        when (ApplicationStepScreenData.applicationId?.toInt())
        {
            14,
            12,
            13,
            10,
            11 -> {
                append("*A")
                // The amount and the note are joined directly, with no separator between them.
                append(Formatter.formatAltDecimal(ApplicationStepScreenData.amount) + ApplicationStepScreenData.note)
            }
        }
        append("*T")
        append(certificationChallenge)
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse)
    {
        // Clears the cached banners first, then hands over to the parent so its usual
        // finalize-success handling still runs.
        bannersRepository.clearBannerCache()
        super.onMchFinalizeSuccess(response)
    }
}
