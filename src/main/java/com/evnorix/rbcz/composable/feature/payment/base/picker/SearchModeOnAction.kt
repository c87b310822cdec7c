/*
 * Function object that sets the given search-mode state to true; it never sets it back to false.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.MutableState

internal class SearchModeOnAction(
    private val searchMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        searchMode.value = true
    }
}
