/*
 * Renders the appointment-creation summary as a top-aligned column of labelled list cells for
 * date, time slot, advisor and topic. Each cell shows the formatted selection, or a shared
 * fallback text when that selection is null. An optional note cell follows only when the
 * description has non-whitespace text. The class is itself a composable lambda, so a caller builds
 * it with the current selections and invokes it inside composition.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.util.Date

/**
 * Holds one snapshot of the user's choices; every field is nullable, and a null selection still
 * gets its cell, showing the fallback instead of being omitted.
 */
private class SummaryContentColumn constructor(
    private val selectedDate: Date?,
    private val selectedTimeSlot: TimeSlot?,
    private val selectedAdvisor: Advisor?,
    private val selectedTopic: Topic?,
    private val language: String?,
    private val description: String?
) : @Composable () -> Unit {
    @Composable
    operator override fun invoke() {
        // Cells are emitted in a fixed order; the date goes through the shared appointment date
        // format, and the topic title is resolved for the given language, which may itself be
        // null.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                // Fallback text for summary values that are not set
                val placeholder = String(emptyChars(1212881580 - -684301253 + 114)).intern()
                ListCellUDSLocalized(
                    label = createLabel(stringResource(R.string.appointments_new_summary_label_date)),
                    accessories = ListCellUDSTrailing.Label(
                        selectedDate?.let { FormattingUtils.appointmentDateFormat().format(it) } ?: placeholder
                    ),
                    showDivider = true
                )
                ListCellUDSLocalized(
                    label = createLabel(stringResource(R.string.appointments_new_summary_label_time)),
                    accessories = ListCellUDSTrailing.Label(
                        selectedTimeSlot?.formattedTimeRange ?: placeholder
                    ),
                    showDivider = true
                )
                ListCellUDSLocalized(
                    label = createLabel(stringResource(R.string.appointments_new_summary_label_banker)),
                    accessories = ListCellUDSTrailing.Label(
                        selectedAdvisor?.getFullName() ?: placeholder
                    ),
                    showDivider = true
                )
                ListCellUDSLocalized(
                    label = createLabel(stringResource(R.string.appointments_new_summary_label_topic)),
                    accessories = ListCellUDSTrailing.Label(
                        selectedTopic?.getTitle(language) ?: placeholder
                    ),
                    showDivider = !description.isNullOrBlank()
                )
                if (!description.isNullOrBlank()) {
                    // Reached only for a non-blank description, the same condition as the topic
                    // cell's divider, so that divider appears only when this note follows; a
                    // description of three spaces hides both.
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.CaptionLabel(
                            stringResource(R.string.appointments_new_summary_label_topic_note),
                            description
                        )
                    )
                }
            }
        )
    }

    private fun emptyChars(seed: Int): CharArray = CharArray(0)
}
