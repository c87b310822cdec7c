/*
 * Wraps a Material 3 SheetState together with the settings it was built from, so a modal bottom
 * sheet's state can be held and rebuilt. The companion's two function objects form a save and
 * restore pair: one reads the wrapped state's current value, and the other builds a fresh wrapper
 * and SheetState from a confirm callback, a Density and the skip flags. A default confirm callback
 * approves any change, and getSheetState hands the wrapped state to callers.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

/**
 * The SheetState arrives already built; the confirm callback and skip flags are kept beside it as
 * private fields and are not read anywhere else in this class.
 */
@Stable
@ExperimentalUdsFeature
@OptIn(ExperimentalMaterial3Api::class)
class ModalBottomSheetStateUDS(
    private val confirmStateChange: (SheetValue) -> Boolean,
    private val sheetState: SheetState,
    private val initialValue: SheetValue,
    private val skipHiddenState: Boolean,
    private val skipPartiallyExpanded: Boolean
) {
    companion object {
        // Saves the sheet's current value.
        private class SaveCurrentValue private constructor(): (SaverScope, ModalBottomSheetStateUDS) -> SheetValue? {
            override fun invoke(scope: SaverScope, uds: ModalBottomSheetStateUDS): SheetValue? {
                // The return type is nullable, but the value is read straight from the wrapped
                // state.
                return uds.getSheetState().currentValue
            }
            companion object {
                /**
                 * Shared instance; the private constructor stops other code from creating more.
                 */
                val instance: SaveCurrentValue = SaveCurrentValue()
            }
        }

        // Rebuilds the state from the captured settings.
        private class RestoreState(
            private val confirmStateChange: (SheetValue) -> Boolean,
            private val density: Density,
            private val initialValue: SheetValue,
            private val skipHiddenState: Boolean,
            private val skipPartiallyExpanded: Boolean
        ) : (SheetValue) -> ModalBottomSheetStateUDS? {
            override fun invoke(value: SheetValue): ModalBottomSheetStateUDS {
                // The pixel values are computed inside lambdas, so each call converts 56.dp and
                // 125.dp with the captured density; at density 2.0 they give 112 and 250 pixels.
                return ModalBottomSheetStateUDS(
                    confirmStateChange,
                    SheetState(
                        skipPartiallyExpanded,
                        { with(density) { 56.dp.toPx() } },
                        { with(density) { 125.dp.toPx() } },
                        initialValue,
                        confirmStateChange,
                        skipHiddenState
                    ),
                    initialValue,
                    skipHiddenState,
                    skipPartiallyExpanded
                )
            }
        }
    }

    // Accepts every state change.
    internal class DefaultConfirmStateChange private constructor(): (SheetValue) -> Boolean {
        override fun invoke(value: SheetValue): Boolean {
            return true
        }

        companion object {
                /**
                 * Holds no state, so one shared instance can serve every caller.
                 */
                val instance: DefaultConfirmStateChange = DefaultConfirmStateChange()
        }
    }

    fun getSheetState(): SheetState {
        // Returns the same SheetState reference passed to the constructor.
        return sheetState
    }

}
