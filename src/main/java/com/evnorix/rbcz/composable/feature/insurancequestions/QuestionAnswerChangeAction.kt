package com.evnorix.rbcz.composable.feature.insurancequestions

/**
 * Most inner class for the [QuestionsContent] consisting of its logic in one place.
 *
 * @param question - question that the action was invoked for
 * @param questions - list of all questions of the questionnaire
 * @param onAllAnswered - called when all questions are answered
 */
internal class QuestionAnswerChangeAction(
    private val question: InsuranceQuestionAnswer,
    private val questions: List<InsuranceQuestionAnswer>,
    private val onAllAnswered: () -> Unit,
) : ((Boolean) -> Unit) {
    override fun invoke(status: Boolean) {
        // The answer is stored before the check, so hasAllAnswered already counts this change.
        question.answer.value = status
        if (questions.hasAllAnswered) {
            // No once-only guard: onAllAnswered runs again on every later change while the check
            // still holds.
            onAllAnswered()
        }
    }
}
