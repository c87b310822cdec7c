/*
 * Click handler that hides the change-category result by setting the shared Boolean state to
 * false. Any composable reading that state recomposes.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.runtime.MutableState

internal class HideCategoryResultAction(
    private val showChangeCategoryResult: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showChangeCategoryResult.value = false
    }
}
