/*
 * Replaces the one selected option with the tapped one; tapping the current option again writes
 * the same value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.MutableState

internal class SingleOptionSelectAction(private val selectedAnswer: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(option: Int) {
        selectedAnswer.value = option
    }
}
