/*
 * Returns a callback that stores each new text via setCs, then runs checkTemplateDataChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

fun csChangeHandler(
    checkTemplateDataChanged: () -> Unit,
    csState: MutableState<String>
): (String) -> Unit = { it: String ->
    setCs(csState, it)
    checkTemplateDataChanged()
}
