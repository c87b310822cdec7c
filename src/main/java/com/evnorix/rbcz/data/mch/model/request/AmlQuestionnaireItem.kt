package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model: one answered question of an AML questionnaire, the question's number and the ids
 * of the chosen answers (or the typed text), as texts.
 */
data class AmlQuestionnaireItem(
    val questionId: String? = null,
    val answerIds: List<String>? = null
) : Serializable
