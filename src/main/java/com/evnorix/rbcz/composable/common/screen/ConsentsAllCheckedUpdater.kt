package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.MutableState

class ConsentsAllCheckedUpdater(
    private val consentItems: List<ConsentItem>,
    private val allCheckedDelegate: MutableState<Boolean>
) : () -> Unit {

    // All consents are checked when no item is left unaccepted
    override fun invoke() {
        // An empty consent list counts as all checked, because none finds nothing unaccepted.
        allCheckedDelegate.value = consentItems.none { item: ConsentItem ->
            !item.accepted
        }
    }
}
