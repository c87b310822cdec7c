/*
 * Draws the contacts step as a top-aligned column of three list cells for phone, email and
 * address. Each cell pairs a localized label with the currently selected value and a drop-down
 * icon. The selections arrive as read-only State, and because .value is read during composition,
 * the cells recompose when a selection changes. Tapping a cell runs one of the three handler
 * classes. All three write the same contactTypeBottomSheet state and expand the same bottom sheet,
 * so one sheet serves every contact type and the state says which type it is for.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds references only. contactTypeBottomSheet is the one writable state here, and this same
 * instance is passed to every handler, while the three selections are only read.
 */
internal class MicroContactsStepContent(
    private val selectedPhone: State<Phone?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType>,
    private val selectedEmail: State<Email?>,
    private val selectedAddress: State<Address?>
) {
    /**
     * Each call builds new handler objects for onClick because none are remembered, and this call
     * runs again whenever a read selection changes.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Phone cell. A null selection shows an empty string: with no phone chosen yet, the
            // trailing label is blank while the drop-down icon still shows.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_phone)
                ),
                trailing = ListCellUDSDualHorizontalItem(
                    primary = ListCellUDSTrailing.Label(
                        text = selectedPhone.value?.contact ?: ""
                    ),
                    secondary = ListCellUDSTrailing.Icon(
                        icon = painterResource(id = R.drawable.ui_ic_select_open_down),
                        null
                    )
                ),
                active = true,
                onClick = MicroContactsStepPhoneSelected(
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope,
                    contactTypeBottomSheet = contactTypeBottomSheet
                )
            )

            // Email cell, built like the phone cell but reading selectedEmail and opening the
            // sheet for ContactType.Email.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_email)
                ),
                trailing = ListCellUDSDualHorizontalItem(
                    primary = ListCellUDSTrailing.Label(
                        text = selectedEmail.value?.contact ?: ""
                    ),
                    secondary = ListCellUDSTrailing.Icon(
                        icon = painterResource(id = R.drawable.ui_ic_select_open_down),
                        null
                    )
                ),
                active = true,
                onClick = MicroContactsStepEmailSelected(
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope,
                    contactTypeBottomSheet = contactTypeBottomSheet
                )
            )

            // Address cell. It shows twoLineFormattedAddress instead of a contact field, with an
            // empty string when nothing is selected. It passes no active argument, so it takes the
            // default of ListCellUDSLocalized.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_address)
                ),
                trailing = ListCellUDSDualHorizontalItem(
                    primary = ListCellUDSTrailing.Label(
                        text = selectedAddress.value?.twoLineFormattedAddress ?: ""
                    ),
                    secondary = ListCellUDSTrailing.Icon(
                        icon = painterResource(id = R.drawable.ui_ic_select_open_down),
                        null
                    )
                ),
                onClick = MicroContactsStepAddressSelected(
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope,
                    contactTypeBottomSheet = contactTypeBottomSheet
                )
            )
        }
    }
}
