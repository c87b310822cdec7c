package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.filter.InputFilter
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.localDateToDate
import cz.rb.app.smartphonebanking.R
import org.threeten.bp.LocalDate

/**
 * Renders the child's personal fields as a stateless form: every value comes from the caller and
 * every edit goes back through a callback, so a field changes only when the caller passes the new
 * value back.
 */
@Composable
private fun PersonalPart(
    firstName: String?,
    onFirstNameChanged: (String) -> Unit,
    lastName: String?,
    onLastNameChanged: (String) -> Unit,
    birthNumber: String?,
    birthNumberValidationMessage: Int?,
    onBirthNumberChanged: (String) -> Unit,
    birthDate: LocalDate?,
    permanentAddress: ClientDetail.Address?,
    countries: Map<String, Country>,
    onAddressClick: () -> Unit
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Subtitle(
            stringResource(R.string.applications_wizard_step02_rsts_minors_label_child)
        ),
        leading = ListCellUDSLeading.Icon(painterResource(R.drawable.ui_ic_man_outlined), null)
    )
    // Text shown in place of a missing value
    val fallback = String(fallbackTextChars((-1 - 247854925) xor 0xd85023e7.toInt())).intern()
    TextInputUDS(
        value = firstName ?: fallback,
        onValueChange = { onFirstNameChanged(it) },
        modifier = Modifier
            .fillMaxWidth(),
        label = stringResource(R.string.applications_wizard_step02_rsts_label_name),
        isRequired = true,
        state = TextInputState.Default,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        backgroundColor = TextInputBackgroundColor.OnBaseline
    )
    TextInputUDS(
        value = lastName ?: fallback,
        onValueChange = { onLastNameChanged(it) },
        modifier = Modifier
            .fillMaxWidth(),
        label = stringResource(R.string.applications_wizard_step02_rsts_minors_label_surname),
        isRequired = true,
        state = TextInputState.Default,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        backgroundColor = TextInputBackgroundColor.OnBaseline
    )
    TextInputUDS(
        value = birthNumber ?: fallback,
        onValueChange = { onBirthNumberChanged(it) },
        modifier = Modifier
            .fillMaxWidth(),
        label = stringResource(R.string.applications_wizard_step02_rsts_label_birth_number),
        isRequired = true,
        message = when {
            // The validation error takes priority; a known birth date hides the format hint, which
            // shows only while neither is set.
            birthNumberValidationMessage != null -> TextInputMessage.InfoMessage(
                message = stringResource(birthNumberValidationMessage)
            )
            birthDate != null -> null
            else -> TextInputMessage.InfoMessage(
                message = stringResource(R.string.applications_wizard_step02_rsts_minors_birthnumber_validation_format)
            )
        },
        // Keeps only digits and slashes of the typed birth number
        inputFilters = listOf(
            InputFilter { text ->
                buildString {
                    // Filters character by character, so "8501 01/123a" becomes "850101/123";
                    // pasted text is cleaned the same way.
                    text.map {
                        if (it.isDigit() || it == '/') {
                            append(it)
                        }
                    }
                }
            }
        ),
        state = when {
            // Follows the same priority as the message above, so an error always pairs with Danger
            // and a parsed date with Success; keep both in step.
            birthNumberValidationMessage != null -> TextInputState.Danger
            birthDate != null -> TextInputState.Success
            else -> TextInputState.Default
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        backgroundColor = TextInputBackgroundColor.OnBaseline
    )
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            label = stringResource(R.string.applications_wizard_step02_rsts_label_dob),
            caption = birthDate?.let {
                // The formatter takes a Date, so the LocalDate is converted before formatting.
                FormattingUtils.getMediumDate().format(localDateToDate(it))
            } ?: fallback,
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_calendar), null),
        isClickable = true
    )
    // Unlike the other cells, this row is left out entirely when there is no permanent address,
    // rather than showing the fallback text.
    permanentAddress?.let { address ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                label = stringResource(R.string.applications_wizard_step02_rsts_label_residency),
                caption = address.twoLineFormattedAddress,
            ),
            trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_info_outlined), null),
            isClickable = true,
            onClick = onAddressClick
        )
    }
    // A key not found in the countries map, including when the map is empty, shows the fallback
    // text instead of a name.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            label = stringResource(R.string.applications_wizard_step02_rsts_label_citizenship),
            caption = countries[String(countryKeyChars((0x64fcc4b0 xor 0x554f8589) + 34)).intern()]?.localizedName
                ?: fallback
        )
    )
}
