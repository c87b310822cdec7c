/*
 * Sets the shared copied-to-clipboard flag to true without writing to the clipboard, unlike
 * CopyAccountNumberAction.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState

internal class ShowCopiedMessageAction(
    private val showInfoCopiedToClipboard: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showInfoCopiedToClipboard.value = true
    }
}
