package com.evnorix.rbcz.composable.feature.insurancequestions

import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer

/**
 * Most inner class for the [InsuranceQuestionsScreen] consisting of its logic in one place.
 *
 * @param questionsWithAnswer - list of [InsuranceQuestionAnswer] for all questions in the questionnaire
 * @param onCreateMeetingProtocol - called with the collected [InsuranceAnswer] list to handle the action
 */
internal class CreateMeetingProtocolAction(
    private val questionsWithAnswer: List<InsuranceQuestionAnswer>?,
    private val onCreateMeetingProtocol: ((List<InsuranceAnswer>) -> Unit),
) : () -> Unit {
    override fun invoke() {
        // When questionsWithAnswer is null the callback is never called; an empty list still calls
        // it with an empty list.
        questionsWithAnswer?.run {
            onCreateMeetingProtocol(
                map {
                    // One answer per question, in list order. Only a selected value equal to true
                    // sends true; every other value is sent as false.
                    InsuranceAnswer(
                        questionId = it.questionId,
                        answer = it.answer.value,
                    )
                },
            )
        }
    }
}
