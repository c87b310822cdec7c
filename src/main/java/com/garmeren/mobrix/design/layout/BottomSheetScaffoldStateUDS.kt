package com.garmeren.mobrix.design.layout

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * The sheet of a design-system scaffold: the Material sheet state with the confirm rule and
 * whether the sheet may be hidden, kept so that the state can be saved and restored.
 */
@Stable
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetStateUDS(
    val confirmValueChange: (SheetValue) -> Boolean,
    val sheetState: SheetState,
    val skipHiddenState: Boolean,
) {
    val currentValue: SheetValue get() = sheetState.currentValue
    val isVisible: Boolean get() = sheetState.isVisible

    suspend fun expand() = sheetState.expand()
    suspend fun partialExpand() = sheetState.partialExpand()
    suspend fun hide() = sheetState.hide()
    suspend fun show() = sheetState.show()

    companion object {
        /**
         * Saves the sheet's current value and restores a state with the same rules.
         */
        fun saver(
            confirmValueChange: (SheetValue) -> Boolean,
            skipPartiallyExpanded: Boolean,
            skipHiddenState: Boolean,
            density: Density,
        ): Saver<BottomSheetStateUDS, SheetValue> = Saver(
            save = { it.sheetState.currentValue },
            restore = { value ->
                BottomSheetStateUDS(
                    confirmValueChange = confirmValueChange,
                    sheetState = SheetState(
                        skipPartiallyExpanded = skipPartiallyExpanded,
                        positionalThreshold = { with(density) { 56.dp.toPx() } },
                        velocityThreshold = { with(density) { 125.dp.toPx() } },
                        initialValue = value,
                        confirmValueChange = confirmValueChange,
                        skipHiddenState = skipHiddenState,
                    ),
                    skipHiddenState = skipHiddenState,
                )
            },
        )
    }
}

/**
 * State of a design-system bottom-sheet scaffold: its sheet and the Material scaffold state that
 * draws it.
 */
@Stable
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetScaffoldStateUDS(
    val bottomSheetState: BottomSheetStateUDS,
    val scaffoldState: BottomSheetScaffoldState,
) {
    val sheetState: SheetState get() = scaffoldState.bottomSheetState
    val snackbarHostState: SnackbarHostState get() = scaffoldState.snackbarHostState

    suspend fun expand() = bottomSheetState.expand()
    suspend fun hide() = bottomSheetState.hide()
    suspend fun show() = bottomSheetState.show()
}
