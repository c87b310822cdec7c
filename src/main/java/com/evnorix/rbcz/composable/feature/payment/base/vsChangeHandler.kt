/*
 * Returns a callback that stores each new text via setVs, then runs checkTemplateDataChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

fun vsChangeHandler(
    checkTemplateDataChanged: () -> Unit,
    vsState: MutableState<String>
): (String) -> Unit = { it: String ->
    setVs(vsState, it)
    checkTemplateDataChanged()
}
