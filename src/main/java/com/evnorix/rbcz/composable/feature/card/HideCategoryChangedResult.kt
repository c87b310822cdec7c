/*
 * Hides the category-change result by setting the given flag state to false when invoked.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState

internal class HideCategoryChangedResult(
    private val showChangeCategoryResult: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        setSecondFlag(showChangeCategoryResult, false)
    }
}
