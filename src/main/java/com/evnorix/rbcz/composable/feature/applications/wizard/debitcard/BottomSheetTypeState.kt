/*
 * Each call creates a new Compose state for the bottom-sheet type, starting at DeliveryType, so
 * callers never share one.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BottomSheetTypeState : () -> MutableState<BottomSheetType> {

    override fun invoke(): MutableState<BottomSheetType> = mutableStateOf(BottomSheetType.DeliveryType)
}
