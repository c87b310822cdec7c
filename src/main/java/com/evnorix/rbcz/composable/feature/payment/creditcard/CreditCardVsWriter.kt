/*
 * Forwards each VS text edit, together with the VS state, to the shared setVs helper.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard

import com.evnorix.rbcz.composable.feature.payment.base.setVs
import androidx.compose.runtime.MutableState

class CreditCardVsWriter(
    private val vsState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(str: String) {
        setVs(vsState, str)
    }
}
