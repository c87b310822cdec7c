/*
 * Sets the shared copied-to-clipboard flag to false. Its body is the same as
 * DismissCopiedMessageAction's.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState

internal class ResetCopiedMessageAction(
    private val showInfoCopiedToClipboard: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showInfoCopiedToClipboard.value = false
    }
}
