/*
 * Sets the shared all-answered flag to true; nothing here ever resets it to false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.runtime.MutableState

private class SetAllAnsweredAction(
    private val allAnswered: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        allAnswered.value = true
    }
}
