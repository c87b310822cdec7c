/*
 * Turns hiding the message code into a no-argument action that passes the visibility state and
 * false to updateMessageCodeVisible.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import androidx.compose.runtime.MutableState

private class QrReceiptMessageCodeHider(
    private val messageCodeVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        updateMessageCodeVisible(
            messageCodeVisible,
            false
        )
    }

}
