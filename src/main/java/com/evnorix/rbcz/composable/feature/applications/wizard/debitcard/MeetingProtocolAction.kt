/*
 * Turns the answered insurance questions into InsuranceAnswer request objects and passes them to
 * onCreateMeetingProtocol.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionAnswer
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer

class MeetingProtocolAction(
    private val questionsWithAnswer: List<InsuranceQuestionAnswer>?,
    private val onCreateMeetingProtocol: (List<InsuranceAnswer>) -> Unit,
) : ((  ) -> Unit) {

    override fun invoke() {
        // A null list calls nothing, an empty list sends an empty list, and a question whose
        // answer value is null is sent as false.
        questionsWithAnswer?.map { question ->
            InsuranceAnswer(
                questionId = question.questionId,
                answer = question.answer.value ?: false
            )
        }?.let { meetingProtocolNavigationState ->
            onCreateMeetingProtocol.invoke(meetingProtocolNavigationState)
        }
    }

}
