/*
 * Maps a questionnaire response to question models, copying each question's id and text in order;
 * an empty question list yields an empty result.
 */
package com.evnorix.rbcz.composable.feature.insurancequestions

import com.evnorix.rbcz.api.model.insurance.InsuranceQuestionModel
import com.evnorix.rbcz.data.mch.model.response.InsuranceQuestionnaireResponse

fun InsuranceQuestionnaireResponse.toQuestionModels(
): List<InsuranceQuestionModel> {
    return this.questions.map { question ->
        InsuranceQuestionModel(
            id = question.id,
            text = question.text
        )
    }
}
