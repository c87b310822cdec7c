/*
 * Submits a client's insurance answers for one page through the repository and returns the text of
 * the resulting response, or null when no response comes back.
 */
package com.evnorix.rbcz.composable.feature.insurancequestions

import com.evnorix.rbcz.api.repository.InsuranceRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class CreateInsuranceMeetingProtocolUseCase(
    private val repository: InsuranceRepository
) {
    suspend operator fun invoke(
        clientId: Long,
        insuranceVariant: String,
        insuranceAnswers: List<InsuranceAnswer>,
        pageId: PageId
    ): String? {
        val response = repositoryRequestSuccessResponse {
            repository.submitAnswers(
                clientId = clientId,
                insuranceVariant = insuranceVariant,
                insuranceAnswers = insuranceAnswers,
                pageId = pageId
            )
        }

        // When the wrapper yields no response, the safe call returns null, so callers must treat
        // null as having no protocol text.
        return response?.text
    }
}
