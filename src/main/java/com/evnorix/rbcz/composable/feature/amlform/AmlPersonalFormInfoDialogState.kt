/*
 * Factory for the personal form's info dialog visibility, which starts hidden.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object AmlPersonalFormInfoDialogState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
