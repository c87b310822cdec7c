/*
 * Creates a new Compose state that starts at BottomSheetType.Hidden, so each caller begins with no
 * bottom sheet content selected.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BottomSheetTypeInitializer : () -> MutableState<BottomSheetType> {
    override fun invoke(): MutableState<BottomSheetType> {
        return mutableStateOf(BottomSheetType.Hidden)
    }
}
