/*
 * Supplies a new swipe-button reset flag, starting false, each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ResetSwipeButtonState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
