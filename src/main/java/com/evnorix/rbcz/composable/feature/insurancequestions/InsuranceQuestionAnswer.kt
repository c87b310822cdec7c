package com.evnorix.rbcz.composable.feature.insurancequestions

import androidx.compose.runtime.MutableState

/**
 * One question of an insurance questionnaire with the client's yes/no answer; null until
 * answered. The answer is Compose state, so changing it recomposes whatever reads it.
 */
class InsuranceQuestionAnswer(
    val questionId: Long,
    val questionText: String,
    val answer: MutableState<Boolean?>,
)

/** True once every question has a yes or no. */
internal val List<InsuranceQuestionAnswer>.hasAllAnswered: Boolean
    get() = all { it.answer.value != null }
