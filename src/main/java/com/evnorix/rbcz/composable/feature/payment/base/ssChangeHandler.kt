/*
 * Returns a callback that stores each new text via setSs, then runs checkTemplateDataChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

fun ssChangeHandler(
    checkTemplateDataChanged: () -> Unit,
    ssState: MutableState<String>
): (String) -> Unit = { it: String ->
    setSs(ssState, it)
    checkTemplateDataChanged()
}
