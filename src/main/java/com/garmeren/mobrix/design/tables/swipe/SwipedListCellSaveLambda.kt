/*
 * Saves a cell state as just its current settled value, which the restore lambda turns back into a
 * state.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.runtime.saveable.SaverScope

internal object SwipedListCellSaveLambda :
    Function2<SaverScope, SwipedListCellUDSState, SwipedListCellUDSValue?> {

    override fun invoke(scope: SaverScope, state: SwipedListCellUDSState) =
        state.anchoredState.currentValue
}
