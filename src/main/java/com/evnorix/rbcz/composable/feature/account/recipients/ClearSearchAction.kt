/*
 * Leaves search mode by clearing the shared flag, then reports a null query through the full-text
 * callback.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.runtime.MutableState

// Action for clearing search
internal class ClearSearchAction(
    private val onFullTextSearch: (String?) -> Unit,
    private val isSearchingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSearchingState.value = false
        onFullTextSearch(null)
    }
}
