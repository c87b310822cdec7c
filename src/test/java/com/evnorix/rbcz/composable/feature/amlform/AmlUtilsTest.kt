package com.evnorix.rbcz.composable.feature.amlform

import android.app.Application
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionSingle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmlUtilsTest {

    /**
     * APP-02's AML questions: question 18 is shown, and must be answered, unless 17 is answered 79;
     * 22 only when 21 is answered 99 and 17 not 79; a hidden question needs no answer.
     */
    @Test
    fun dependentQuestionsFollowTheirAnswers() {
        val questions = AmlQuestion.createCurrentAccountQuestions(RuntimeEnvironment.getApplication(), emptyMap())
        fun question(n: Int) = questions.first { it.questionNumber == n }
        fun answer(n: Int, id: Int) {
            (question(n) as AmlQuestionSingle).answer = id
            refreshQuestionDependencies(questions)
        }
        fun state() = listOf(18, 22).map { listOf(question(it).isValid, question(it).isAnswered()) }
        answer(17, 80)
        answer(21, 99)
        assertEquals(listOf(listOf(true, false), listOf(true, false)), state())
        answer(21, 97)
        assertEquals(listOf(listOf(true, false), listOf(false, true)), state())
        answer(21, 99)
        answer(17, 79)
        assertEquals(listOf(listOf(false, true), listOf(false, true)), state())
    }
}
