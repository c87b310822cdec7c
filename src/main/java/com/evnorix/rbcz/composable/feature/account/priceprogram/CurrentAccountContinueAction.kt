package com.evnorix.rbcz.composable.feature.account.priceprogram

import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import strings.StringLookup

/**
 * Continue callback bound to one price program, passing its code onward when invoked.
 */
private class CurrentAccountContinueAction(
    private val onContinue: (String) -> Unit,
    private val priceProgram: PriceProgramData,
) : Function0<Unit> {
    override fun invoke() {
        // A price program without a code falls back to a stored default
        onContinue(priceProgram.code ?: StringLookup.get(2725))
    }
}
