/*
 * Loads the questionnaire for a client, insurance variant and page and converts it into question
 * models.
 */
package com.evnorix.rbcz.composable.feature.insurancequestions

import com.evnorix.rbcz.api.model.insurance.InsuranceQuestionModel
import com.evnorix.rbcz.api.repository.InsuranceRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetInsuranceQuestionsUseCase(
    private val repository: InsuranceRepository
) {

    suspend operator fun invoke(
        clientId: Long,
        insuranceVariant: String,
        pageId: PageId
    ): List<InsuranceQuestionModel>? {
        // Returns null when the wrapped request yields null.
        val response = repositoryRequestSuccessResponse {
            repository.getQuestionnaire(
                clientId,
                insuranceVariant,
                pageId
            )
        }

        // Null from the wrapper stays null; otherwise toQuestionModels maps each question in
        // order, so an empty questionnaire gives an empty list.
        return response?.toQuestionModels()
    }
}
