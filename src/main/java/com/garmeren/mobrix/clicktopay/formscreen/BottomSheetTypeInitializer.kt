/*
 * A shared function object that creates a new Compose state starting at
 * FormBottomSheetType.Address on each call; its private constructor leaves instance as the only
 * way to get one.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class BottomSheetTypeInitializer private constructor() : () -> MutableState<FormBottomSheetType> {

    override fun invoke(): MutableState<FormBottomSheetType> =
        mutableStateOf(FormBottomSheetType.Address)

    companion object {
        val instance: () -> MutableState<FormBottomSheetType> = BottomSheetTypeInitializer()
    }
}
