/*
 * Builds the reactivation credentials form as a top-aligned column with a client number field
 * followed by a date field. The caller owns all three MutableStates, and this composable reads and
 * writes them directly.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.KeyboardType
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import java.util.Date

@Composable
internal fun ReactivationCredentialsColumnContent(
    keyboardTypeState: MutableState<KeyboardType>,
    clientNumberState: MutableState<String>,
    selectedDateState: MutableState<Date>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RequestFocusAfterDelay {
            ClientNumberField(keyboardTypeState = keyboardTypeState, state = clientNumberState)
        }

        // Reading the value here makes this scope recompose whenever the selected date changes.
        val selected = selectedDateState.value
        // remember keeps the same callback across recompositions, so the date field always
        // receives a stable lambda that writes into the caller's state.
        val updateSelectedDate = remember<(Date) -> Unit> { { selectedDateState.value = it } }

        ReactivationDateField(selected = selected, updateSelectedDate = updateSelectedDate)
    }
}
