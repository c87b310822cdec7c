/*
 * Builds the three parts of a bottom sheet where the user can start a new appointment or a cash
 * withdrawal: a header with a title and close icon, a content column with one or two option rows,
 * and a footer with a close button. The content depends only on two booleans and two callbacks.
 * The header and footer report closing through a callback, so the caller controls whether the
 * sheet is shown and what each choice does.
 */
package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.evnorix.rbcz.composable.common.components.DescriptionInfoItem
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

/**
 * The appointment row is always shown, and the withdrawal row appears only when
 * hasAccountForWithdrawal is true. When maxAppointmentsReached is true, the appointment row has no
 * button, so onNewAppointment cannot be triggered from here.
 */
@Composable
fun AppointmentsBottomSheetPickerContent(
    maxAppointmentsReached: Boolean,
    hasAccountForWithdrawal: Boolean,
    onNewAppointment: () -> Unit,
    onNewWithdrawal: () -> Unit,
) {
    Column {
        val newAppointmentItem = InfoDescriptionItem(
            stringResource(R.string.appointments_new_intro_appointment_title),
            stringResource(R.string.appointments_new_intro_appointment_text),
            R.drawable.ui_ic_consultation,
        )
        // When the appointment limit is reached, a pill replaces the button
        val newAppointmentBottom = if (maxAppointmentsReached) {
            ListCellLongTextBottom.Pill(
                stringResource(R.string.appointments_label_open_appointments_full),
                PillSize.Small,
                PillUDSDefaults.defaultPillStyle(),
            )
        } else {
            ListCellLongTextBottom.ButtonSmall(
                stringResource(R.string.appointments_new_intro_appointment_button),
                ButtonSmallUDSDefaults.tertiaryColors(),
                onClick = onNewAppointment,
            )
        }
        // A divider under the appointment row is drawn only when a withdrawal row follows it, so a
        // single row ends without a separator.
        DescriptionInfoItem(
            item = newAppointmentItem, showDivider = hasAccountForWithdrawal,
            bottom = newAppointmentBottom,
        )
        if (hasAccountForWithdrawal) {
            // This button uses outlined colours, unlike the tertiary colours of the appointment
            // button, so the two actions look different.
            DescriptionInfoItem(
                item = InfoDescriptionItem(
                    stringResource(R.string.appointments_new_intro_withdrawal_title),
                    stringResource(R.string.appointments_new_intro_withdrawal_text),
                    R.drawable.ui_ic_hand_cash,
                ),
                showDivider = false,
                bottom = ListCellLongTextBottom.ButtonSmall(
                    stringResource(R.string.appointments_new_intro_withdrawal_button),
                    ButtonSmallUDSDefaults.outlinedColors(),
                    onClick = onNewWithdrawal,
                ),
            )
        }
    }
}

/**
 * Closes the sheet by calling the callback it receives, the same kind of callback the header's
 * close icon takes.
 */
@Composable
internal fun AppointmentsBottomSheetPickerFooter(
    onHideBottomSheetPicker: () -> Unit,
) {
    ScaffoldSubButton(
        stringResource(R.string.button_close),
        onClick = { onHideBottomSheetPicker() },
    )
}

@Composable
internal fun AppointmentsBottomSheetPickerHeader(
    onHideBottomSheetPicker: () -> Unit,
) {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            stringResource(R.string.appointments_new_title),
        ),
        action = BarAction.IconBarAction(R.drawable.ui_ic_close, null, onClick = onHideBottomSheetPicker),
    )
}
