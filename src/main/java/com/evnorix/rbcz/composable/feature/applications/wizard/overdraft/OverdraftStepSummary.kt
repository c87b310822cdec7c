package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.data.mch.model.MicroApplicationSummaryModel
import cz.rb.app.smartphonebanking.R

// Contacts section of the overdraft summary step: the applicant and the phone, email and address rows.
@Composable
fun MicroApplicationSummary(model: MicroApplicationSummaryModel) {
    // A large header groups the rows under one section title.
    HeaderWidget(
        title = stringResource(id = R.string.applications_wizard_step02_04_title),
        headerSize = WidgetHeaderSize.Large,
    ) {
        // The rows stack from the top, start-aligned, in the fixed order applicant, phone, email,
        // address.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Applicant
            val label = ListCellUDSLabel.Label(stringResource(id = R.string.applications_wizard_step04_label_applicant))
            // Model values go into the trailing labels exactly as stored, with no formatting here.
            val trailing = ListCellUDSTrailing.Label(model.client)
            // The applicant, phone and email rows all set hasArrow to true; keep the rows
            // consistent if that changes.
            ListCellUDSLocalized(
                headline = label,
                trailingLabel = trailing,
                hasArrow = true
            )

            // Phone
            val phoneTitle = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_phone)
            ListCellUDSLocalized(
                headline = ListCellUDSLabel.Label(phoneTitle),
                trailingLabel = ListCellUDSTrailing.Label(model.phone),
                hasArrow = true
            )

            // Email
            val emailTitle = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_email)
            ListCellUDSLocalized(
                headline = ListCellUDSLabel.Label(emailTitle),
                trailingLabel = ListCellUDSTrailing.Label(model.email),
                hasArrow = true
            )

            // Address
            val addressTitle = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_address)
            // Unlike the three rows above, this row does not pass hasArrow, so it takes whatever
            // default ListCellUDSLocalized declares.
            ListCellUDSLocalized(
                headline = ListCellUDSLabel.Label(addressTitle),
                trailingLabel = ListCellUDSTrailing.Label(model.address)
            )
        }
    }
}
