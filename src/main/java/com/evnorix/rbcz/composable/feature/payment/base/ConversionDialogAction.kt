/*
 * Decides, when invoked, whether a payment goes through the conversion dialog or continues
 * directly, using the conversion info and the caller's flag, and adjusts the two shared states
 * passed in by the screen.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse

class ConversionDialogAction(
    private val conversionInfo: PaymentConversionInfoResponse?,
    private val shouldShowConversionDialog: Boolean,
    private val onContinue: () -> Unit,
    private val showConversionDialog: MutableState<Boolean>,
    private val resetSwipeButton: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The dialog path needs both a non-null usedRate and the flag; a null conversionInfo, a
        // missing rate or a false flag all run onContinue.
        if (conversionInfo?.usedRate != null && shouldShowConversionDialog) {
            showConversionDialog.setSummaryFlag(enabled = true)
            resetSwipeButton.updateSummaryFlag(enabled = false)
        } else {
            onContinue.invoke()
        }
    }
}
