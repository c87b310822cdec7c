/*
 * Creates the Compose state that holds which bottom sheet is shown, starting at
 * BottomSheetType.None.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun createBottomSheetTypeState(): MutableState<BottomSheetType> {
    return mutableStateOf(BottomSheetType.None)
}
