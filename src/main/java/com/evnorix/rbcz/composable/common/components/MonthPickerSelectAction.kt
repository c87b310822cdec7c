/*
 * When invoked, passes selectedDate and this entry's index to DateUtils.withMonth and reports the
 * resulting Date through onDateSet.
 */
package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.util.DateUtils
import java.util.Date

private class MonthPickerSelectAction(
    private val onDateSet: (Date) -> Unit,
    private val selectedDate: Date,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        onDateSet(DateUtils.withMonth(selectedDate, index))
    }
}
