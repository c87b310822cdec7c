package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

// Personal-details section of the RSTS step: name, birth, residency and citizenship rows.
@Composable
private fun PersonalPart(
    detail: ClientDetail,
    address: ClientDetail.Address?,
    countries: Map<String, Country>,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_name),
            detail.fullName,
        ),
        showDivider = true,
    )
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_dob),
            FormattingUtils.getMediumDate().format(detail.birthDate),
        ),
        showDivider = true,
    )
    // Shown in place of any value that is missing
    val fallback = String(decodeChars(1107748672 - 718959843 - 6)).intern()
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_number),
            detail.birthNumber ?: fallback
        ),
        showDivider = true,
    )
    // The country code is looked up in countries. A code that is null or not in the map shows the
    // fallback.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_country),
            countries[detail.birthCountry]?.localizedName ?: fallback
        ),
        showDivider = true,
    )
    // The city is shown as given, with no fallback.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_place),
            detail.birthCity
        ),
        showDivider = true,
    )
    // With no address, the residency row is left out rather than showing the fallback. The address
    // is formatted with the same country map as the other rows.
    address?.also {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_residency),
                address.getThreeLineFormattedAddress(countries)
            ),
            showDivider = true,
        )
    }
    // The divider shows only when a second-citizenship row follows, so the section's last row
    // never draws a trailing divider.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_citizenship),
            countries[detail.citizenship]?.localizedName ?: fallback
        ),
        showDivider = !detail.otherCitizenship.isNullOrEmpty(),
    )
    // Skipped when otherCitizenship is null or empty. The same check drives the divider above, so
    // the two must change together.
    if (!detail.otherCitizenship.isNullOrEmpty()) {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_citizenship2),
                countries[detail.otherCitizenship]?.localizedName ?: fallback
            ),
            showDivider = false,
        )
    }
}
