/*
 * Click handler for the area outside a bottom sheet. When the constructor flag is set, it launches
 * a coroutine that may hide the sheet, and it turns off the overlay and back handling through the
 * shared mutable states.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetCloseOnClickOutside(
    private val closeBottomSheetOnClickOutside: Boolean,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldStateUDS: BottomSheetScaffoldStateUDS,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val showOverlay: MutableState<Boolean>,
    private val backHandlerEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (closeBottomSheetOnClickOutside) {
            coroutineScope.launch {
                // The sheet is hidden only when the BottomSheetScaffoldStateUDS state accepts
                // Hidden and does not skip it. hide() suspends, so it needs the launched
                // coroutine.
                if (
                    bottomSheetScaffoldStateUDS.bottomSheetState
                        .confirmValueChange(SheetValue.Hidden) &&
                    !bottomSheetScaffoldStateUDS.bottomSheetState.skipHiddenState
                ) {
                    bottomSheetScaffoldState.bottomSheetState.hide()
                }
            }
            // These run without waiting for the launched hide, even when the hide is refused.
            showOverlay.value = false
            backHandlerEnabled.value = false
        }
    }
}
