/*
 * Sets the shared copied-to-clipboard flag to false, undoing what CopyAccountNumberAction or
 * ShowCopiedMessageAction set.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState

internal class DismissCopiedMessageAction(
    private val showInfoCopiedToClipboard: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showInfoCopiedToClipboard.value = false
    }
}
