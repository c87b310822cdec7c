/*
 * Handles text changes in the SWIFT field. It stores the new text through setThirdTextState, then
 * reports it to onValidityChanged with false.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

internal class SwiftTextChanged(
    private val swiftValidityParams: SwiftValidityParams?,
    private val swift: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newSwift: String) {
        setThirdTextState(swift, newSwift)
        // It reads the text back from the state instead of using newSwift, so the reported value
        // is whatever the state holds after the write.
        swiftValidityParams?.onValidityChanged?.invoke(getThirdTextState(swift).orEmpty(), false)
    }
}
