/*
 * Holds the sheet configuration and acts as a no-argument producer of ModalBottomSheetStateUDS, so
 * the values are captured once and the state is built later.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class ModalBottomSheetStateUDSFactory(
    private val confirmStateChange: (SheetValue) -> Boolean,
    private val bottomSheetState: SheetState,
    private val initialValue: SheetValue,
    private val skipHiddenState: Boolean,
    private val skipPartiallyExpanded: Boolean
): () -> ModalBottomSheetStateUDS {

    /**
     * Each call builds a new instance from the same captured values, and nothing is cached.
     */
    override fun invoke(): ModalBottomSheetStateUDS =
        ModalBottomSheetStateUDS(confirmStateChange, bottomSheetState, initialValue, skipHiddenState, skipPartiallyExpanded)

}
