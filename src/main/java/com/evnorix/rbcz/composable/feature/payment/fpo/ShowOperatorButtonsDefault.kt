/*
 * Supplies a Compose flag for showing the operator buttons, starting as false; each call returns a
 * separate holder.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowOperatorButtonsDefault : () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(false)
}
