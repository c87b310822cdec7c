/*
 * Creates a CardPreviewState in composition that survives recomposition and saved-state
 * restoration through its own saver.
 */
package com.garmeren.mobrix.design.cardpreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberCardPreviewStateUDS(
    initialValue: CardPreviewPositionState = CardPreviewPositionState.Front,
    confirmStateChange: (CardPreviewPositionState) -> Boolean = { true },
): CardPreviewState {
    // The saver also gets confirmStateChange, because a lambda cannot be saved and must be
    // supplied again on restore.
    return rememberSaveable(
        saver = CardPreviewState.saver(confirmStateChange = confirmStateChange),
    ) {
        // Runs only when no saved value exists.
        CardPreviewState(
            initialState = initialValue,
            confirmStateChange = confirmStateChange,
        )
    }
}
