package com.evnorix.rbcz.composable.feature.insurancequestions

import androidx.compose.runtime.MutableState

/**
 * Selection is Compose state, so toggling it recomposes whatever reads it.
 */
class InsuranceQuestionAnswer(
    val answerId: Long,
    val label: String,
    val selected: MutableState<Boolean>
)
