/*
 * Builds a no-argument handler that sets the shared search-mode state to true.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.MutableState

private fun enterSearchModeAction(searchMode: MutableState<Boolean>) = {
    searchMode.value = true
}
