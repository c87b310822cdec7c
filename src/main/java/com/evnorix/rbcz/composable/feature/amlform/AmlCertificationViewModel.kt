/*
 * Submits the client's AML questionnaire answers as the transaction that the PIN certification
 * flow inherited from PinCertificationViewModel then certifies. fetchTransactionId reads the
 * questions and the submit-or-update flag from the shared AmlFormScreenData holder. That holder
 * must therefore be filled, as AmlDetailNavigatePersonalForm does, before certification starts.
 * The answers become one request body, which is sent to one of two repository calls.
 */
package com.evnorix.rbcz.composable.feature.amlform

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.QuestionnaireRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class AmlCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val questionnaireRepository: QuestionnaireRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.EMPTY
) {
    /**
     * Both requireNotNull reads throw IllegalArgumentException when the holder was never filled,
     * so the flow must not reach certification without passing through the detail screen first.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val questions = requireNotNull(AmlFormScreenData.amlQuestions)
        val emptyQuestionnaire = requireNotNull(AmlFormScreenData.emptyQuestionnaire)
        // Questions whose buildQuestionnaireItem returns null are dropped, so the request may
        // carry fewer items than there are questions, or none at all.
        val questionnaireItems = questions.mapNotNull {
            it.buildQuestionnaireItem()
        }
        val request = AmlQuestionnaireRequestBody(
            clientId = clientId,
            questionnaireItems = questionnaireItems
        )
        // true submits a new questionnaire, false updates the existing one.
        return if (emptyQuestionnaire) {
            questionnaireRepository.submitAmlQuestionnaire(request, pageId)
        } else {
            questionnaireRepository.updateAmlQuestionnaire(request, pageId)
        }
    }

    /**
     * The same fixed name is used whether the questionnaire is submitted or updated.
     */
    override fun getOperationName(): String = "A0"
}
