/*
 * Shows an eight-slot numeric code input backed by state the caller owns: each entry writes the
 * new string into that state, and recomposition then refills the slots from it.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.garmeren.mobrix.design.input.number.NumericInputSize
import com.garmeren.mobrix.design.input.number.NumericInputState
import com.garmeren.mobrix.design.input.number.NumericInputGroupUDS

/**
 * Because the state is shared, the caller can read or reset the code.
 */
internal class ReactivationOtpCodeScreenLambda(
    private val code: MutableState<String>,
) {
    @Composable
    fun renderOtpInput(focusRequester: FocusRequester) {
        // The callback is remembered so one instance is reused across recompositions; any length
        // other than 8, including empty, shows the Empty state.
        NumericInputGroupUDS(
            focusRequester = focusRequester,
            inputSlotsCount = 8,
            preFilledNumbers = code.value,
            // The input shows success once all 8 digits are entered
            state = if (code.value.length == 8) NumericInputState.Success else NumericInputState.Empty,
            size = NumericInputSize.Small,
            onNumberEntered = remember { { newCode: String -> code.value = newCode } },
        )
    }
}
