/*
 * Same forwarding as PickedDateButtonClickFirst: each click passes getPickedDate of the held state
 * to the stored handler.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.MutableState
import java.util.Date

private class PickedDateButtonClickSecond(
    private val onButtonClick: (Date) -> Unit,
    private val balanceSelectedDate: MutableState<Date>,
) : () -> Unit {
    override fun invoke() {
        onButtonClick(getPickedDate(balanceSelectedDate))
    }
}
