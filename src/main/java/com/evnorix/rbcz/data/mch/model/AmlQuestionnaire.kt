/*
 * Holds an AML questionnaire's id and name, plus an optional list of question items.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem

data class AmlQuestionnaire(
    val questionnaireId: String?,
    val questionnaireName: String?,
    val questions: List<AmlQuestionnaireItem>?
)
