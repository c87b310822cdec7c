/*
 * Writes each new recipient city text into the shared state, then calls checkTemplateDataChanged
 * once the value is in place.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

internal class RecipientCityChangeHandler(
    private val checkTemplateDataChanged: () -> Unit,
    private val recipientCityState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        recipientCityState.value = it
        checkTemplateDataChanged()
    }
}
