/*
 * Turns a capture-key refresh into a no-argument action: each call passes the key state and a
 * fresh random value from zero to Int.MAX_VALUE minus one to updateCaptureRequestKey.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import androidx.compose.runtime.MutableState
import kotlin.random.Random

private class QrReceiptCaptureKeyReset(
    private val captureRequestKey: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        updateCaptureRequestKey(
            captureRequestKey,
            Random.nextInt(
                Int.MAX_VALUE
            )
        )
    }

}
