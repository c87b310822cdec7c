/*
 * When invoked, reads the client number and the selected date from shared state and passes both to
 * onStartReactivation.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * Action handler for starting reactivation process.
 */
internal class ReactivationStartAction(
    private val onStartReactivation: (String, Date) -> Unit,
    private val clientNumber: MutableState<String>,
    private val selectedDate: MutableState<Date?>
) : () -> Unit {
    override fun invoke() {
        val clientNumberValue = readClientNumber(clientNumber)
        val date = readSelectedDate(selectedDate)
        // If readSelectedDate returns null, the !! throws before onStartReactivation is called.
        onStartReactivation.invoke(clientNumberValue, date!!)
    }
}
