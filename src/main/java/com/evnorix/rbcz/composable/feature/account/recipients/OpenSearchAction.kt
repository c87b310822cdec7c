/*
 * Sets the shared flag that SearchHeaderContent reads to swap the placeholder for the search bar.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.runtime.MutableState

internal class OpenSearchAction(
    private val isSearchingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSearchingState.value = true
    }
}
