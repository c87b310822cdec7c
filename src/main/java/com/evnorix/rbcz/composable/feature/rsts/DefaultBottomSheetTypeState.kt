/*
 * Supplies the starting bottom sheet type. Each call returns a new MutableState set to None, so
 * separate callers never share one state object.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DefaultBottomSheetTypeState : Function0<MutableState<BottomSheetType>> {
    override fun invoke(): MutableState<BottomSheetType> {
        return mutableStateOf(BottomSheetType.None)
    }
}
