package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.runtime.MutableState

/**
 * The toggle must hold the same state instance the composables read, or the change is not seen.
 */
internal class ShowRateListToggleAction(
    private val showRateList: MutableState<Boolean>
) : () -> Unit {
    // Flips the visibility of the rate list
    override fun invoke() {
        showRateList.value = !showRateList.value
    }
}
