/*
 * Turns a date-taking click handler into a no-argument one that, on each click, forwards whatever
 * getPickedDate returns for the held state.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.MutableState
import java.util.Date

private class PickedDateButtonClickFirst(
    private val onButtonClick: (Date) -> Unit,
    private val balanceSelectedDate: MutableState<Date>,
) : () -> Unit {
    override fun invoke() {
        onButtonClick(getPickedDate(balanceSelectedDate))
    }
}
