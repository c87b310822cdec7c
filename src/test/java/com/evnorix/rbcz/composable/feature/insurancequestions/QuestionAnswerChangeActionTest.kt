package com.evnorix.rbcz.composable.feature.insurancequestions

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionAnswerChangeActionTest {

    /** INS-01's continue: enabled only once every question has a yes or a no, whichever is answered last. */
    @Test
    fun continueOnlyOnceEveryQuestionIsAnswered() {
        val questions = listOf(1L, 2L, 3L).map { InsuranceQuestionAnswer(it, "Q$it", mutableStateOf(null)) }
        val allAnswered = mutableStateOf(false)
        val answer = { index: Int, yes: Boolean -> QuestionAnswerChangeAction(questions[index], questions, MarkAllAnsweredAction(allAnswered))(yes) }
        answer(2, false)
        answer(0, true)
        answer(0, false)
        assertFalse("the second question is open", allAnswered.value)
        assertEquals(listOf(false, null, false), questions.map { it.answer.value })
        answer(1, false)
        assertTrue(allAnswered.value)
    }
}
