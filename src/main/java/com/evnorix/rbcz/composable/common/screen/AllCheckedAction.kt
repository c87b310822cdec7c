/*
 * Sets the shared all-checked flag to whether every consent item is accepted; an empty list yields
 * true.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.MutableState

internal class AllCheckedAction(
    private val consentItems: List<ConsentItem>,
    private val allChecked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        allChecked.value = consentItems.all { it.accepted }
    }
}
