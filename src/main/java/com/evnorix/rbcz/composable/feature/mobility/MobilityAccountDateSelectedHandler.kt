/*
 * Sends each picked date to the view model's setSelectedDate.
 */
package com.evnorix.rbcz.composable.feature.mobility

import java.util.Date

internal class MobilityAccountDateSelectedHandler(
    private val viewModel: MobilityAccountViewModel
) : (Date) -> Unit {
    fun onDateSelected(date: Date) {
        viewModel.setSelectedDate(date)
    }

    /**
     * Invoking the object as a lambda runs onDateSelected.
     */
    override fun invoke(date: Date) {
        onDateSelected(date)
    }
}
