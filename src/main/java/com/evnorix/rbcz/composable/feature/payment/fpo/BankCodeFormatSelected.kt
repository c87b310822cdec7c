/*
 * Click callback bound to one bank code format. It reports that format to onBankCodeFormatChanged,
 * then triggers a SWIFT validity check on the current SWIFT text.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType

class BankCodeFormatSelected(
    private val format: Enum<*>,
    private val onBankCodeFormatChanged: (FpoBankCodeFormatType) -> Unit,
    private val swiftValidityParams: SwiftValidityParams?,
    private val swift: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if format is an enum other than
        // FpoBankCodeFormatType.
        onBankCodeFormatChanged(format as FpoBankCodeFormatType)
        // Does nothing if swiftValidityParams or its callback is null. A null text is sent as
        // orEmpty's result, and the flag is true, as on focus loss.
        swiftValidityParams?.onValidityChanged?.invoke(getThirdTextState(swift).orEmpty(), true)
    }
}
