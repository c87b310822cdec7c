package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * These helpers only unwrap State. A read made during composition subscribes that composable to
 * recomposition when the value changes.
 */
private fun readClientDetail(state: State<ClientDetail>): ClientDetail = state.value

private fun readPermanentAddress(state: State<ClientDetail.Address?>): ClientDetail.Address? = state.value

private fun readBoolean(state: State<Boolean?>): Boolean? = state.value

private fun readScreenState(state: MutableState<ScreenState>): ScreenState = state.value

/**
 * Assigning to a MutableState schedules recomposition of every composable that read it.
 */
private fun writeScreenState(state: MutableState<ScreenState>, value: ScreenState) {
    state.value = value
}

private fun readContactType(state: MutableState<ContactType>): ContactType = state.value

private fun writeContactType(state: MutableState<ContactType>, type: ContactType) {
    state.value = type
}

private fun readCountries(state: State<Map<String, Country>>): Map<String, Country> = state.value

private fun readEmailItems(state: State<List<GenericContactBottomSheetItem<Email>>>): List<GenericContactBottomSheetItem<Email>> =
    state.value

private fun readEmail(state: State<Email>): Email = state.value

private fun readPhoneItems(state: State<List<GenericContactBottomSheetItem<Phone>>>): List<GenericContactBottomSheetItem<Phone>> =
    state.value

private fun readPhone(state: State<Phone>): Phone = state.value

private fun readAddressItems(state: State<List<GenericContactBottomSheetItem<Address>>>): List<GenericContactBottomSheetItem<Address>> =
    state.value

private fun readAddress(state: State<Address>): Address = state.value

private fun readAmlQuestions(state: State<List<AmlQuestion>>): List<AmlQuestion> = state.value

// Read-only summary of the client's personal data; the last row has no divider.
@Composable
private fun PersonalPart(
    clientDetail: ClientDetail,
    permanentAddress: ClientDetail.Address?,
    countries: Map<String, Country>,
) {
    // Every row except the last draws a divider below itself.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_name),
            clientDetail.fullName,
        ),
        showDivider = true,
    )
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_04_label_dob),
            FormattingUtils.dateFormat().format(clientDetail.birthDate),
        ),
        showDivider = true,
    )
    // Shown when a value is missing
    val fallbackText = String(decodeTextChars(1848311439 - 914404047 - 44)).intern()
    // The birth number may be null, and then the shared fallback text is shown instead.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_04_label_birth_number),
            clientDetail.birthNumber ?: fallbackText,
        ),
        showDivider = true,
    )
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_place),
            clientDetail.birthCity,
        ),
        showDivider = true,
    )
    // With no permanent address the residency row is left out entirely. Citizenship still follows,
    // so the last-row divider rule holds.
    if (permanentAddress != null) {
        ListCellUDS(
            label = ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_04_label_residency),
                permanentAddress.getThreeLineFormattedAddress(countries),
            ),
            showDivider = true,
        )
    }
    // Citizenship is looked up by code in the countries map, so a code absent from the map, or a
    // still-empty map, shows the fallback text. This row must stay last because it is the only one
    // without a divider.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_04_label_citizenship),
            countries[clientDetail.citizenship]?.localizedName ?: fallbackText,
        ),
        showDivider = false,
    )
}
