/*
 * Lays out the date picker section in a column aligned to the top and start, passing on each field
 * of the date parameters unchanged.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun DateParamsContent(dateParams: DateParams) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are passed by position, so their order must match the parameter order of
        // DatePickerSection.
        DatePickerSection(
            dateParams.selectedDate,
            dateParams.availableDates,
            dateParams.firstDate,
            dateParams.lastDate,
            dateParams.onDateSelected,
        )
    }
}
