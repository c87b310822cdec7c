/*
 * Maps answered insurance questions to request answers for the meeting protocol callback; a null
 * list calls nothing.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionAnswer
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer

private class CreateMeetingProtocolAction(
    private val questionsWithAnswer: List<InsuranceQuestionAnswer>?,
    private val onCreateMeetingProtocol: (List<InsuranceAnswer>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null or false answer becomes false, so answers true, null send true, false.
        questionsWithAnswer?.let { questions ->
            onCreateMeetingProtocol(
                questions.map { InsuranceAnswer(it.questionId, it.answer.value == true) }
            )
        }
    }
}
