/*
 * Creates a fresh Compose state for the bottom sheet type, starting at None, on each invocation.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialBottomSheetType : () -> MutableState<BottomSheetType> {

    override fun invoke(): MutableState<BottomSheetType> {
        return mutableStateOf(BottomSheetType.None)
    }
}
