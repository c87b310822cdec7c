/*
 * When invoked, sets the nullable category-change result flag to false, not to null.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState

internal class HideCategoryChangeResultAction(
    private val showChangeCategoryResult: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        showChangeCategoryResult.value = false
    }
}
