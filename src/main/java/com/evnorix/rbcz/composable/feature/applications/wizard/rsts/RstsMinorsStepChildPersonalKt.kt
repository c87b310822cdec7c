/*
 * Builds the child part of a minors application step in Jetpack Compose and keeps no state of its
 * own. showAddressFields takes every value and callback from its caller, stacks the personal rows
 * above the birth-certificate section in one Column, and sends edits and clicks straight back out.
 * Null texts are replaced by one shared fallback text, and the citizenship row looks up its
 * country by a key built at call time; both texts come from helpers that append a hex form of a
 * seed to a fixed prefix. The file also declares module-wide string constants, a private Address
 * data class with a default instance, and private builders that fill a fixed-size char table by
 * chaining XORs from one seed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.filter.InputFilter
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.localDateToDate
import org.threeten.bp.LocalDate

/**
 * Child step content: the personal fields followed by the birth-certificate section; every value
 * comes from the caller and every edit goes back through a callback.
 */
@Composable
internal fun showAddressFields(
    address: ClientDetail.Address?,
    countriesByCode: Map<String, Country>,
    onInfoClicked: () -> Unit,
    onFileSelectionClicked: () -> Unit,
    birthCertificateFileName: String?,
    firstName: String?,
    onFirstNameChanged: (String) -> Unit,
    lastName: String?,
    onLastNameChanged: (String) -> Unit,
    birthNumber: String?,
    validationError: Int?,
    onBirthNumberChanged: (String) -> Unit,
    birthDate: LocalDate?
) {
    // The order inside the Column sets the order on screen: the personal rows first, then the
    // document section. Swapping the two calls swaps them on screen.
    Column {
        // Parameters are renamed on the way down: validationError becomes
        // birthNumberValidationMessage, address becomes permanentAddress, countriesByCode becomes
        // countries, and onInfoClicked becomes the residency-row click. validationError is a
        // string resource id, not text; PersonalPart resolves it with stringResource.
        PersonalPart(
            firstName = firstName,
            onFirstNameChanged = onFirstNameChanged,
            lastName = lastName,
            onLastNameChanged = onLastNameChanged,
            birthNumber = birthNumber,
            birthNumberValidationMessage = validationError,
            onBirthNumberChanged = onBirthNumberChanged,
            birthDate = birthDate,
            permanentAddress = address,
            countries = countriesByCode,
            onAddressClick = onInfoClicked
        )
        // birthCertificateFileName also acts as the picked state. With null, the cell shows the
        // upload link text and the hint below it; with any non-null name, that name replaces both.
        // Tapping the cell calls onFileSelectionClicked.
        DocumentPart(
            documentName = birthCertificateFileName,
            onUploadClick = onFileSelectionClicked
        )
    }
}

/**
 * Birth-certificate section under a large header: one tappable cell, plus an info hint while no
 * file is picked. It keeps no state, so the label changes only when the caller passes a new
 * documentName.
 */
@Composable
private fun DocumentPart(
    documentName: String?,
    onUploadClick: () -> Unit
) {
    // The title is a fixed string resource. The cells sit in the header's content slot, inside
    // their own Column, so the hint stacks under the cell.
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step02_rsts_minors_label_birth_certificate),
        size = WidgetHeaderSize.Large,
        content = {
            Column {
                // The document squircle and the Picker trailing never change; only the label text
                // and the click target vary. The elvis operator resolves the upload link string
                // only when documentName is null.
                ListCellUDSLocalized(
                    leading = ListCellUDSLeading.Squircle(
                        resource = R.drawable.ui_ic_document,
                        contentDescription = null,
                        palette = SquirclePalette.Subtle
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    label = ListCellUDSLabel.Label(
                        text = documentName
                            ?: stringResource(R.string.applications_wizard_step02_rsts_minors_link_upload)
                    ),
                    onListCellClick = onUploadClick
                )

                // Upload hint is shown only while no document has been picked
                if (documentName == null) {
                    // It uses the library's info style and comes after the cell in the same
                    // Column, so it appears directly below it and disappears as soon as a name
                    // arrives.
                    ContainedCellUDS(
                        primaryText = stringResource(R.string.applications_wizard_step02_rsts_minors_text_upload),
                        style = ContainedCellUDSDefaults.infoStyle()
                    )
                }
            }
        }
    )
}

/**
 * Child's personal rows, emitted straight into the caller's Column: a subtitle, inputs for first
 * name, surname and birth number, a date-of-birth row, an optional residency row and a citizenship
 * row. Every input is controlled: it shows the value passed in and reports each edit through its
 * callback, so a field changes only once the caller passes the new value back. Missing values show
 * the shared fallback text.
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
    // Section title row with an outlined person icon; it has no click handler.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Subtitle(
            stringResource(R.string.applications_wizard_step02_rsts_minors_label_child)
        ),
        leading = ListCellUDSLeading.Icon(painterResource(R.drawable.ui_ic_man_outlined), null)
    )
    // Text shown in place of a missing value
    val fallback = String(fallbackTextChars((-1 - 247854925) xor 0xd85023e7.toInt())).intern()
    // fallback is rebuilt from the same seed on each recomposition, so it is always the same text.
    // With a null firstName the field shows that text, and the user edits it: the first keystroke
    // sends the fallback plus the new character to onFirstNameChanged. ImeAction.Next asks the
    // keyboard for a move-to-next action instead of done.
    TextInputUDS(
        value = firstName ?: fallback,
        onValueChange = { onFirstNameChanged(it) },
        modifier = Modifier
            .fillMaxWidth(),
        label = stringResource(R.string.applications_wizard_step02_rsts_label_name),
        state = TextInputState.Default,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
    // Same pattern as the first name: the fallback for null, each edit passed unchanged to
    // onLastNameChanged, no message and a fixed Default state.
    TextInputUDS(
        value = lastName ?: fallback,
        onValueChange = { onLastNameChanged(it) },
        modifier = Modifier
            .fillMaxWidth(),
        label = stringResource(R.string.applications_wizard_step02_rsts_minors_label_surname),
        state = TextInputState.Default,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
    // Birth-number field. Its message and its state both depend on birthNumberValidationMessage
    // and birthDate, checked in the same order in both when blocks, so message and colour state
    // always match. Unlike the name fields, the text passes through an input filter before it
    // reaches the callback.
    TextInputUDS(
        value = birthNumber ?: fallback,
        onValueChange = { onBirthNumberChanged(it) },
        modifier = Modifier
            .fillMaxWidth(),
        label = stringResource(R.string.applications_wizard_step02_rsts_label_birth_number),
        message = when {
            // An error id wins over a known birth date. With a non-null id, the field shows that
            // resource as an info message even when birthDate is set.
            birthNumberValidationMessage != null -> TextInputMessage.InfoMessage(
                title = stringResource(birthNumberValidationMessage)
            )
            // With no error and a birth date present, there is no message at all, which pairs with
            // the Success state below. With neither, the else branch shows the format hint.
            birthDate != null -> null
            else -> TextInputMessage.InfoMessage(
                title = stringResource(R.string.applications_wizard_step02_rsts_minors_birthnumber_validation_format)
            )
        },
        // Keeps only digits and slashes of the typed birth number
        inputFilters = listOf(
            InputFilter { text ->
                buildString {
                    // Walks every character of the incoming text and copies the kept ones into the
                    // builder. map runs here only for its per-character calls.
                    text.map {
                        // Kept characters are the slash and any character for which isDigit is
                        // true; isDigit covers Unicode decimal digits beyond 0 to 9. For example,
                        // typing 85 01 01-1234 yields 8501011234, with the spaces and the dash
                        // dropped.
                        if (it.isDigit() || it == '/') {
                            append(it)
                        }
                    }
                }
            }
        ),
        state = when {
            // Danger goes with the error message above. The id alone decides it, whatever
            // birthDate holds.
            birthNumberValidationMessage != null -> TextInputState.Danger
            // Success only when there is no error and the caller supplied a birth date. Nothing
            // here checks that date against the typed number.
            birthDate != null -> TextInputState.Success
            else -> TextInputState.Default
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
    )
    // Date-of-birth row. The caption is the formatted birthDate or, when null, the fallback text.
    // It shows a calendar icon but gets no onListCellClick, so this code attaches no action to
    // tapping it.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            label = stringResource(R.string.applications_wizard_step02_rsts_label_dob),
            caption = birthDate?.let {
                // localDateToDate first turns the LocalDate into a Date, which is then passed to
                // the formatter returned by FormattingUtils.getMediumDate(). The date pattern
                // comes from that formatter, not from this file.
                FormattingUtils.getMediumDate().format(it.localDateToDate())
            } ?: fallback,
        ),
        trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_calendar), null),
    )
    // The residency row exists only when permanentAddress is non-null; with null nothing is drawn,
    // not even the fallback. Its caption is the address's twoLineFormattedAddress, and a tap calls
    // onAddressClick, which showAddressFields wires to onInfoClicked.
    permanentAddress?.let { address ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                label = stringResource(R.string.applications_wizard_step02_rsts_label_residency),
                caption = address.twoLineFormattedAddress,
            ),
            trailing = ListCellUDSTrailing.Icon(painterResource(R.drawable.ui_ic_info_outlined), null),
            onListCellClick = onAddressClick
        )
    }
    // Citizenship is looked up in countries by one key built from countryKeyChars and a computed
    // seed, not from any field of the child. A missing key, or a localizedName of null, shows the
    // fallback text. Interning the key does not change the lookup, since map keys compare with
    // equals.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            label = stringResource(R.string.applications_wizard_step02_rsts_label_citizenship),
            caption = countries[String(countryKeyChars((0x64fcc4b0 xor 0x554f8589) + 34)).intern()]?.localizedName
                ?: fallback
        )
    )
}

/**
 * Private default instance of the Address data class. As a data class it is equal to any Address
 * built from the same two strings, and copy can derive variants from it.
 */
private val defaultPayoutState = Address(
    addressId = "",
    country = "",
)

/** The address id and country pair that defaultPayoutState holds. */
private data class Address(val addressId: String, val country: String)

/**
 * const val, so the compiler inlines this exact text into every place that reads it. The same
 * holds for each constant below; nothing in this file transforms them.
 */
internal const val SIBLINGS = "Z6Tx/xNX5rD7nxTNoPjgEV8Zc7ECUzlMmue4co6+mfKAStc86YqT3/AmjX0mj+sUoSnVHobBifro7rBNQkF+iA=="

internal const val HOUSEHOLD_INFO = "8uhOTTGGjlroc7WgSY3x1x2QVkc64pxCtt8pdFl+b2IDp9BAS autq6+5IuiDETWAJmHI4Ypj1zwyD8Mu+5gtIuonsW37xWhZn9pmz9PDbYT95rAm"

internal const val CZECH_REBUBLIC = "LEw5EicK54efqJ+GIrnYLcF4xN7R9tQMDotLl+6h0XjLByaelAULMq6TS1ybO1wGdLclLp1SIP2"

internal const val BIRTH_NUMBER = "N/uSHSx0fHGk9t/oIRQLn6k/VH/KeQ22+L3nAXpFiY6oMNyeGj2w3b9+TcOG9cyZu+jDa+uiZOri8S"

internal const val FATHERS_SURNAME = "+nsPBnf4HHwBw5Af0ngFCPHmaLVjoWDJkDjbBnhiR0s4pBk+iiot0dyVHnLmLPz4ugsZT7tIZiv0yC"

internal const val NUMBER_OF_SIBLINGS = "zd04u9FYZtuX8w35KrWp0SPTZPKuRaj2iXYUwm6WtIucslvUz/T5Dyd1Y6KSAQO/Qsn"

internal const val PREVIOUS_SURNAME = "xc9N0TRED4pRk2DpHUHmEi/nom4Y9Tcr9KCvLvWv1aoHv5t5axA7DCJLDnIm/HgUI9ijKJ3hadYf1YbM"

internal const val ENGLISH = "1l2WOv48Q/J7y2p4VgSb0m7coMiQ3/HajEsEzHz4RkV3HLQOrIxLz5qzqzw/5vee"

internal const val ADDRESS_INFO = "+hlmpajYvfVaLqHF8NJ6csi+OsXJxrZaSJwQh/EByB1783HIRNZWynM4KJ8FkBb9OWXA0qBSCt8FLRN8hFvYWMDiRHWqgqaRUOcQ"

// Each entry is derived by XOR from the entry seeded with the given value.
private fun buildXorTable42(seed: Int): CharArray {
    // Fixed size of 42, indices 0 to 41. Every index is written below, and table[25] and table[26]
    // are each written twice.
    val table = CharArray(42)
    // Only line that reads seed. toChar keeps the low 16 bits, so seeds that differ only above bit
    // 15 give the same table; for example, seeds 0 and 0x10000 both make this entry 0x2af0.
    table[12] = (0x2af0 xor seed).toChar()
    table[1] = (table[12].code xor 4).toChar()
    table[30] = (table[12].code xor 0x5e).toChar()
    table[4] = (table[12].code xor 0x50).toChar()
    // Chained XORs fold together. table[30] is table[12] xor 0x5e and this adds 0x3b, so table[19]
    // is table[12] xor 0x65. In general, each entry equals the low 16 bits of seed xor some fixed
    // constant.
    table[19] = (table[30].code xor 0x3b).toChar()
    table[37] = (table[19].code xor 2).toChar()
    table[8] = (table[30].code xor 0x34).toChar()
    table[11] = (table[8].code xor 0x13).toChar()
    // Same source and mask as table[11] on the line above, so table[27] always equals table[11].
    table[27] = (table[8].code xor 0x13).toChar()
    table[23] = (table[8].code xor 0x6d).toChar()
    table[34] = (table[1].code xor 0x1f).toChar()
    table[31] = (table[1].code xor 0x1a).toChar()
    table[41] = (table[19].code xor 0x6e).toChar()
    table[28] = (table[19].code xor 0x71).toChar()
    table[6] = (table[11].code xor 0x6d).toChar()
    table[22] = (table[37].code xor 0x2d).toChar()
    table[35] = (table[22].code xor 0x33).toChar()
    table[15] = (table[6].code xor 1).toChar()
    table[9] = (table[28].code xor 0x2b).toChar()
    // This value does not survive: table[25] is written again later from table[27], and only the
    // last write counts.
    table[25] = (table[37].code xor 0x65).toChar()
    table[0] = (table[11].code xor 0x6b).toChar()
    table[29] = (table[8].code xor 0x66).toChar()
    table[18] = (table[9].code xor 0x26).toChar()
    table[24] = (table[11].code xor 0x66).toChar()
    table[2] = (table[29].code xor 0x9).toChar()
    table[13] = (table[0].code xor 0x64).toChar()
    table[26] = (table[19].code xor 0x2a).toChar()
    table[3] = (table[37].code xor 0x12).toChar()
    table[16] = (table[12].code xor 0x57).toChar()
    table[21] = (table[35].code xor 0x11).toChar()
    table[10] = (table[37].code xor 0x42).toChar()
    table[32] = (table[19].code xor 0x20).toChar()
    table[39] = (table[29].code xor 0x19).toChar()
    table[33] = (table[0].code xor 0x9).toChar()
    table[7] = (table[33].code xor 0x1e).toChar()
    table[20] = (table[22].code xor 0x33).toChar()
    table[17] = (table[20].code xor 0x71).toChar()
    table[38] = (table[20].code xor 0x7f).toChar()
    table[5] = (table[23].code xor 0x32).toChar()
    table[40] = (table[13].code xor 0x32).toChar()
    table[36] = (table[35].code xor 0x5b).toChar()
    table[14] = (table[24].code xor 0x8).toChar()
    // Second write to table[25], overriding the first. It must stay after table[27] is set, or it
    // would read the zero char that a new CharArray starts with.
    table[25] = (table[27].code xor 9).toChar()
    // Second write to table[26], replacing the value derived from table[19]. It reads table[14],
    // which the line just above writes.
    table[26] = (table[14].code xor 0x65).toChar()
    // CharArray(42) allocates a new array on each call, so a caller may change the result without
    // affecting later calls.
    return table
}

// Each entry is derived by XOR from the entry seeded with the given value.
private fun buildXorTable58(seed: Int): CharArray {
    // Size 58. A line moved above the line that writes its source would read the zero char that
    // CharArray starts with, so the order of the steps matters.
    val table = CharArray(58)
    // The seed enters only here: it is XORed with 0x18a2 and truncated to 16 bits by toChar.
    table[51] = (0x18a2 xor seed).toChar()
    table[27] = (table[51].code xor 0x75).toChar()
    table[49] = (table[51].code xor 0x1f).toChar()
    table[16] = (table[27].code xor 0x1d).toChar()
    table[15] = (table[27].code xor 0x2e).toChar()
    table[34] = (table[49].code xor 0x40).toChar()
    table[46] = (table[34].code xor 9).toChar()
    table[19] = (table[16].code xor 0x4b).toChar()
    table[18] = (table[46].code xor 0x33).toChar()
    table[3] = (table[34].code xor 0xe).toChar()
    table[44] = (table[46].code xor 0x25).toChar()
    table[2] = (table[46].code xor 0x72).toChar()
    table[20] = (table[44].code xor 0x77).toChar()
    table[41] = (table[49].code xor 0x2d).toChar()
    table[29] = (table[49].code xor 0x66).toChar()
    table[37] = (table[19].code xor 0x10).toChar()
    table[28] = (table[3].code xor 0x70).toChar()
    table[40] = (table[37].code xor 7).toChar()
    table[22] = (table[16].code xor 0x14).toChar()
    table[0] = (table[34].code xor 0x6e).toChar()
    table[38] = (table[29].code xor 0x20).toChar()
    table[26] = (table[46].code xor 0xf).toChar()
    table[45] = (table[18].code xor 8).toChar()
    table[31] = (table[38].code xor 0x6b).toChar()
    // Same source and mask as table[38] a few lines above, so table[24] always equals table[38].
    table[24] = (table[29].code xor 0x20).toChar()
    // Reads table[24], so it must stay below that line. Folded back, it is table[29] xor 0x5e,
    // since 0x20 xor 0x7e is 0x5e.
    table[7] = (table[24].code xor 0x7e).toChar()
    table[1] = (table[44].code xor 0x27).toChar()
    table[52] = (table[40].code xor 0xc).toChar()
    table[10] = (table[3].code xor 9).toChar()
    table[25] = (table[26].code xor 0x51).toChar()
    table[4] = (table[46].code xor 0x6c).toChar()
    table[14] = (table[25].code xor 1).toChar()
    table[42] = (table[19].code xor 0x60).toChar()
    table[23] = (table[37].code xor 0x43).toChar()
    table[48] = (table[38].code xor 0x6d).toChar()
    table[33] = (table[51].code xor 0x4a).toChar()
    table[53] = (table[14].code xor 0x6f).toChar()
    table[30] = (table[38].code xor 0x7a).toChar()
    table[39] = (table[15].code xor 0x70).toChar()
    table[13] = (table[16].code xor 0x49).toChar()
    table[47] = (table[13].code xor 8).toChar()
    table[55] = (table[41].code xor 0x1a).toChar()
    table[9] = (table[29].code xor 0x6e).toChar()
    table[21] = (table[28].code xor 0x2e).toChar()
    table[5] = (table[37].code xor 0x54).toChar()
    table[43] = (table[33].code xor 0x39).toChar()
    table[6] = (table[38].code xor 0x2c).toChar()
    table[35] = (table[41].code xor 0x36).toChar()
    table[54] = (table[49].code xor 0x8).toChar()
    table[56] = (table[41].code xor 0x1e).toChar()
    table[36] = (table[22].code xor 0x55).toChar()
    table[17] = (table[43].code xor 0x29).toChar()
    table[32] = (table[16].code xor 6).toChar()
    table[50] = (table[29].code xor 4).toChar()
    table[57] = (table[42].code xor 0x5c).toChar()
    table[11] = (table[19].code xor 0x6b).toChar()
    table[12] = (table[34].code xor 0x44).toChar()
    table[8] = (table[22].code xor 0x23).toChar()
    // A new array is allocated for every call and returned as is.
    return table
}

// Each entry is derived by XOR from the entry seeded with the given value.
private fun buildXorTable62(seed: Int): CharArray {
    // Size 62. Each entry is read from an entry written above it, so the order of the assignments
    // matters.
    val table = CharArray(62)
    // The seed enters only here, XORed with 0x407e. Every other entry is this value xor a fixed
    // mask, cut to 16 bits.
    table[45] = (0x407e xor seed).toChar()
    table[59] = (table[45].code xor 0x3e).toChar()
    // table[59] is table[45] xor 0x3e, and this adds 0x73, so table[47] is table[45] xor 0x4d
    // whatever the seed is.
    table[47] = (table[59].code xor 0x73).toChar()
    table[29] = (table[59].code xor 0x2f).toChar()
    table[58] = (table[45].code xor 0x24).toChar()
    table[53] = (table[29].code xor 0x35).toChar()
    table[27] = (table[58].code xor 0x64).toChar()
    table[3] = (table[59].code xor 0x70).toChar()
    table[1] = (table[3].code xor 0x41).toChar()
    table[25] = (table[29].code xor 5).toChar()
    table[9] = (table[27].code xor 0x43).toChar()
    table[54] = (table[27].code xor 0x3c).toChar()
    table[28] = (table[53].code xor 0x3f).toChar()
    table[56] = (table[3].code xor 8).toChar()
    table[44] = (table[53].code xor 0x44).toChar()
    table[15] = (table[53].code xor 0x7d).toChar()
    table[2] = (table[59].code xor 0x58).toChar()
    table[13] = (table[54].code xor 0x17).toChar()
    table[7] = (table[45].code xor 0x75).toChar()
    table[4] = (table[29].code xor 0x2b).toChar()
    table[55] = (table[28].code xor 6).toChar()
    table[24] = (table[45].code xor 0x1c).toChar()
    table[61] = (table[15].code xor 0x72).toChar()
    table[20] = (table[7].code xor 0x4d).toChar()
    table[42] = (table[2].code xor 0x5e).toChar()
    table[49] = (table[54].code xor 4).toChar()
    table[12] = (table[1].code xor 0x7f).toChar()
    table[8] = (table[53].code xor 0x61).toChar()
    table[5] = (table[9].code xor 2).toChar()
    table[50] = (table[15].code xor 0x4c).toChar()
    table[19] = (table[54].code xor 2).toChar()
    table[57] = (table[59].code xor 0x44).toChar()
    table[34] = (table[4].code xor 0x40).toChar()
    table[40] = (table[3].code xor 0x38).toChar()
    table[16] = (table[45].code xor 0x30).toChar()
    table[31] = (table[59].code xor 0x50).toChar()
    table[38] = (table[5].code xor 2).toChar()
    table[48] = (table[27].code xor 0x46).toChar()
    table[43] = (table[34].code xor 0x76).toChar()
    table[0] = (table[9].code xor 0x52).toChar()
    table[30] = (table[24].code xor 0x38).toChar()
    table[10] = (table[1].code xor 0x45).toChar()
    table[22] = (table[0].code xor 0xa).toChar()
    table[36] = (table[40].code xor 6).toChar()
    table[39] = (table[59].code xor 0x47).toChar()
    table[60] = (table[31].code xor 0x1d).toChar()
    table[41] = (table[39].code xor 0x33).toChar()
    table[35] = (table[44].code xor 3).toChar()
    table[23] = (table[4].code xor 0xc).toChar()
    table[26] = (table[13].code xor 0x79).toChar()
    table[18] = (table[0].code xor 0x54).toChar()
    table[32] = (table[29].code xor 0x30).toChar()
    table[21] = (table[56].code xor 0x63).toChar()
    table[11] = (table[38].code xor 0x57).toChar()
    table[46] = (table[59].code xor 0xb).toChar()
    table[17] = (table[25].code xor 0x25).toChar()
    table[51] = (table[0].code xor 0x58).toChar()
    table[6] = (table[8].code xor 0xb).toChar()
    table[52] = (table[54].code xor 0x32).toChar()
    table[33] = (table[58].code xor 0x78).toChar()
    table[14] = (table[61].code xor 0x1b).toChar()
    table[37] = (table[53].code xor 0x72).toChar()
    // A new array is allocated for every call and returned as is.
    return table
}

// Each entry is derived by XOR from the entry seeded with the given value.
private fun buildXorTable110(seed: Int): CharArray {
    // Size 110. Entries are derived from entries written earlier, so moving a line above its
    // source changes the result.
    val table = CharArray(110)
    // The seed enters only here, XORed with 0x49ba and truncated to 16 bits by toChar.
    table[76] = (0x49ba xor seed).toChar()
    // XOR with 0 copies the value, so table[59] always equals table[76].
    table[59] = (table[76].code xor 0).toChar()
    table[71] = (table[76].code xor 1).toChar()
    table[32] = (table[71].code xor 7).toChar()
    table[13] = (table[59].code xor 0x11).toChar()
    table[20] = (table[13].code xor 0x12).toChar()
    table[80] = (table[20].code xor 0x19).toChar()
    table[35] = (table[13].code xor 0x4c).toChar()
    table[97] = (table[35].code xor 0x5d).toChar()
    table[62] = (table[97].code xor 0x16).toChar()
    table[21] = (table[80].code xor 6).toChar()
    table[106] = (table[97].code xor 0x41).toChar()
    table[8] = (table[13].code xor 0xb).toChar()
    // Folded back, table[104] is table[76] xor 7 (1 xor 6), while table[32] above is table[76] xor
    // 6, so the two differ only in the lowest bit.
    table[104] = (table[71].code xor 6).toChar()
    table[9] = (table[8].code xor 0x1d).toChar()
    table[75] = (table[62].code xor 0x37).toChar()
    table[68] = (table[21].code xor 3).toChar()
    table[56] = (table[71].code xor 0).toChar()
    table[105] = (table[9].code xor 0x4e).toChar()
    table[101] = (table[80].code xor 5).toChar()
    table[52] = (table[9].code xor 0x15).toChar()
    table[30] = (table[59].code xor 0x12).toChar()
    table[43] = (table[101].code xor 0x18).toChar()
    table[36] = (table[105].code xor 0x5b).toChar()
    table[51] = (table[35].code xor 0x54).toChar()
    table[83] = (table[13].code xor 0x10).toChar()
    table[66] = (table[21].code xor 1).toChar()
    table[72] = (table[59].code xor 7).toChar()
    table[42] = (table[9].code xor 0x15).toChar()
    table[103] = (table[62].code xor 0xe).toChar()
    table[5] = (table[75].code xor 0x37).toChar()
    table[63] = (table[20].code xor 2).toChar()
    table[99] = (table[80].code xor 7).toChar()
    table[70] = (table[56].code xor 0x13).toChar()
    table[44] = (table[36].code xor 8).toChar()
    table[29] = (table[51].code xor 0x1f).toChar()
    // XOR with 0 again: table[58] equals table[104], and so equals table[76] xor 7.
    table[58] = (table[104].code xor 0).toChar()
    table[34] = (table[8].code xor 0xc).toChar()
    table[79] = (table[106].code xor 0x7f).toChar()
    table[78] = (table[63].code xor 1).toChar()
    table[87] = (table[13].code xor 7).toChar()
    table[65] = (table[78].code xor 0x1c).toChar()
    table[89] = (table[101].code xor 0x2f).toChar()
    table[46] = (table[30].code xor 0xf).toChar()
    table[25] = (table[78].code xor 0x1f).toChar()
    table[60] = (table[32].code xor 0x5b).toChar()
    table[17] = (table[52].code xor 2).toChar()
    table[31] = (table[34].code xor 0x11).toChar()
    table[33] = (table[104].code xor 6).toChar()
    table[45] = (table[43].code xor 0x1b).toChar()
    table[37] = (table[32].code xor 5).toChar()
    table[61] = (table[66].code xor 0x3e).toChar()
    table[7] = (table[52].code xor 0x15).toChar()
    table[28] = (table[75].code xor 0x34).toChar()
    table[67] = (table[87].code xor 4).toChar()
    table[38] = (table[31].code xor 4).toChar()
    table[15] = (table[58].code xor 0xe).toChar()
    table[41] = (table[59].code xor 0x10).toChar()
    table[1] = (table[52].code xor 0xe).toChar()
    table[4] = (table[76].code xor 9).toChar()
    table[94] = (table[56].code xor 0x22).toChar()
    table[102] = (table[28].code xor 0x48).toChar()
    table[23] = (table[21].code xor 0xe).toChar()
    table[18] = (table[103].code xor 4).toChar()
    table[47] = (table[44].code xor 0x1a).toChar()
    table[77] = (table[17].code xor 0x17).toChar()
    table[96] = (table[62].code xor 0x17).toChar()
    table[69] = (table[7].code xor 0x24).toChar()
    table[93] = (table[58].code xor 0x10).toChar()
    table[19] = (table[72].code xor 0x19).toChar()
    table[81] = (table[35].code xor 0x40).toChar()
    table[3] = (table[46].code xor 0x40).toChar()
    table[6] = (table[101].code xor 2).toChar()
    table[88] = (table[35].code xor 0x5e).toChar()
    table[64] = (table[99].code xor 0x1d).toChar()
    table[108] = (table[75].code xor 0x61).toChar()
    table[24] = (table[6].code xor 0xc).toChar()
    table[85] = (table[62].code xor 0x36).toChar()
    table[91] = (table[67].code xor 8).toChar()
    table[109] = (table[36].code xor 0x48).toChar()
    table[73] = (table[80].code xor 0x49).toChar()
    table[2] = (table[68].code xor 1).toChar()
    table[50] = (table[88].code xor 0x19).toChar()
    table[10] = (table[33].code xor 0xb).toChar()
    table[14] = (table[56].code xor 0x11).toChar()
    table[12] = (table[44].code xor 0x1b).toChar()
    table[39] = (table[76].code xor 0x1f).toChar()
    table[107] = (table[21].code xor 0x5c).toChar()
    table[100] = (table[37].code xor 0x11).toChar()
    table[86] = (table[6].code xor 0x1a).toChar()
    table[84] = (table[28].code xor 0x15).toChar()
    table[40] = (table[75].code xor 0x3b).toChar()
    table[92] = (table[83].code xor 0x1e).toChar()
    table[95] = (table[102].code xor 0x4b).toChar()
    table[0] = (table[50].code xor 0xa).toChar()
    table[57] = (table[20].code xor 3).toChar()
    table[82] = (table[37].code xor 0x1f).toChar()
    table[74] = (table[67].code xor 0x49).toChar()
    table[26] = (table[3].code xor 0x4b).toChar()
    table[49] = (table[20].code xor 7).toChar()
    table[11] = (table[12].code xor 0x5c).toChar()
    table[54] = (table[88].code xor 0x14).toChar()
    table[48] = (table[106].code xor 0x1c).toChar()
    table[27] = (table[14].code xor 0x4d).toChar()
    table[16] = (table[103].code xor 0x45).toChar()
    table[53] = (table[50].code xor 0x1b).toChar()
    table[22] = (table[41].code xor 0x10).toChar()
    table[55] = (table[26].code xor 0x4b).toChar()
    table[98] = (table[100].code xor 0xe).toChar()
    table[90] = (table[6].code xor 6).toChar()
    // A new array is allocated for every call and returned as is.
    return table
}

// Each entry is derived by XOR from the entry seeded with the given value.
private fun buildXorTable120(seed: Int): CharArray {
    // Size 120. Each step reads an entry assigned before it, so the line order is part of the
    // result.
    val table = CharArray(120)
    // The seed enters only here, XORed with 0x707f and truncated to 16 bits by toChar.
    table[96] = (0x707f xor seed).toChar()
    table[52] = (table[96].code xor 0x15).toChar()
    table[40] = (table[96].code xor 0x1d).toChar()
    table[81] = (table[40].code xor 7).toChar()
    table[51] = (table[96].code xor 0xe).toChar()
    table[99] = (table[51].code xor 0x39).toChar()
    table[7] = (table[40].code xor 0x1d).toChar()
    table[71] = (table[52].code xor 0x32).toChar()
    table[20] = (table[52].code xor 0x11).toChar()
    table[73] = (table[71].code xor 0x36).toChar()
    table[61] = (table[40].code xor 0x3b).toChar()
    table[98] = (table[51].code xor 0xa).toChar()
    table[30] = (table[98].code xor 0x11).toChar()
    table[26] = (table[40].code xor 0xc).toChar()
    table[21] = (table[99].code xor 0x2c).toChar()
    table[106] = (table[51].code xor 8).toChar()
    table[19] = (table[98].code xor 0x1d).toChar()
    table[107] = (table[30].code xor 0x12).toChar()
    table[49] = (table[52].code xor 0x16).toChar()
    table[55] = (table[26].code xor 0x4b).toChar()
    table[9] = (table[98].code xor 4).toChar()
    table[66] = (table[52].code xor 8).toChar()
    table[108] = (table[26].code xor 0xa).toChar()
    table[59] = (table[7].code xor 7).toChar()
    table[53] = (table[61].code xor 0x20).toChar()
    table[23] = (table[26].code xor 4).toChar()
    table[104] = (table[19].code xor 0x3d).toChar()
    table[119] = (table[23].code xor 0x48).toChar()
    table[105] = (table[96].code xor 0x11).toChar()
    table[42] = (table[19].code xor 0xc).toChar()
    table[10] = (table[108].code xor 0x16).toChar()
    table[83] = (table[96].code xor 0x54).toChar()
    table[113] = (table[107].code xor 0x18).toChar()
    table[110] = (table[98].code xor 0x11).toChar()
    table[115] = (table[71].code xor 0x69).toChar()
    table[88] = (table[83].code xor 0x53).toChar()
    table[27] = (table[52].code xor 0x4f).toChar()
    table[28] = (table[23].code xor 7).toChar()
    table[117] = (table[61].code xor 0x6a).toChar()
    table[93] = (table[59].code xor 1).toChar()
    table[75] = (table[10].code xor 0x4b).toChar()
    table[2] = (table[55].code xor 0x43).toChar()
    table[4] = (table[55].code xor 0x54).toChar()
    table[58] = (table[53].code xor 6).toChar()
    table[44] = (table[59].code xor 0x1a).toChar()
    table[0] = (table[107].code xor 0x10).toChar()
    table[41] = (table[96].code xor 0x17).toChar()
    table[17] = (table[4].code xor 0x19).toChar()
    table[86] = (table[10].code xor 0xa).toChar()
    table[33] = (table[86].code xor 1).toChar()
    table[74] = (table[26].code xor 0x15).toChar()
    table[22] = (table[30].code xor 0x12).toChar()
    table[114] = (table[107].code xor 7).toChar()
    table[69] = (table[74].code xor 2).toChar()
    table[112] = (table[106].code xor 0x5c).toChar()
    table[84] = (table[107].code xor 0x5b).toChar()
    table[31] = (table[41].code xor 0x17).toChar()
    table[46] = (table[30].code xor 0xf).toChar()
    table[39] = (table[23].code xor 0xd).toChar()
    table[37] = (table[42].code xor 0x11).toChar()
    table[68] = (table[86].code xor 0x1c).toChar()
    table[43] = (table[49].code xor 3).toChar()
    table[102] = (table[86].code xor 0x1f).toChar()
    table[38] = (table[39].code xor 0x1c).toChar()
    table[82] = (table[102].code xor 0x18).toChar()
    table[103] = (table[31].code xor 0x10).toChar()
    table[95] = (table[114].code xor 0x27).toChar()
    table[34] = (table[59].code xor 0x16).toChar()
    table[5] = (table[98].code xor 0x15).toChar()
    table[24] = (table[75].code xor 0x50).toChar()
    table[70] = (table[10].code xor 0xa).toChar()
    // XOR with 0 copies the value: table[56] always equals table[53].
    table[56] = (table[53].code xor 0).toChar()
    table[12] = (table[23].code xor 0x13).toChar()
    table[100] = (table[71].code xor 0x3b).toChar()
    table[85] = (table[26].code xor 0x37).toChar()
    table[32] = (table[68].code xor 0x1a).toChar()
    table[18] = (table[38].code xor 0x1f).toChar()
    // Another plain copy: table[79] equals table[7], which is table[96] xor 0x1d xor 0x1d and so
    // equals table[96].
    table[79] = (table[7].code xor 0).toChar()
    table[64] = (table[115].code xor 0x49).toChar()
    table[14] = (table[7].code xor 0x17).toChar()
    table[16] = (table[110].code xor 0x4f).toChar()
    table[1] = (table[2].code xor 2).toChar()
    table[111] = (table[75].code xor 0x5e).toChar()
    table[29] = (table[27].code xor 0x4b).toChar()
    table[6] = (table[105].code xor 0xb).toChar()
    table[116] = (table[16].code xor 0x1f).toChar()
    table[11] = (table[18].code xor 0x41).toChar()
    table[92] = (table[105].code xor 0xa).toChar()
    table[97] = (table[71].code xor 0x36).toChar()
    table[89] = (table[110].code xor 0x2c).toChar()
    table[8] = (table[26].code xor 0xc).toChar()
    table[60] = (table[111].code xor 0x42).toChar()
    table[76] = (table[42].code xor 0x22).toChar()
    table[101] = (table[49].code xor 0x1e).toChar()
    table[57] = (table[60].code xor 0x5d).toChar()
    table[87] = (table[12].code xor 6).toChar()
    table[50] = (table[55].code xor 0x47).toChar()
    table[72] = (table[66].code xor 0x1d).toChar()
    table[65] = (table[38].code xor 0x3d).toChar()
    table[109] = (table[65].code xor 0x23).toChar()
    table[25] = (table[41].code xor 0xf).toChar()
    table[80] = (table[92].code xor 0xa).toChar()
    table[35] = (table[32].code xor 0x5b).toChar()
    table[63] = (table[11].code xor 0x5a).toChar()
    table[67] = (table[17].code xor 0xd).toChar()
    // Copies table[64] through XOR with 0. It must stay below the line that writes table[64], or
    // it would copy the zero char.
    table[47] = (table[64].code xor 0).toChar()
    table[36] = (table[70].code xor 0x12).toChar()
    table[77] = (table[113].code xor 4).toChar()
    table[62] = (table[52].code xor 0x12).toChar()
    table[13] = (table[75].code xor 0x50).toChar()
    table[48] = (table[50].code xor 0x47).toChar()
    table[94] = (table[83].code xor 0x53).toChar()
    table[91] = (table[73].code xor 0xb).toChar()
    table[90] = (table[30].code xor 8).toChar()
    table[15] = (table[43].code xor 0xe).toChar()
    table[54] = (table[92].code xor 0xb).toChar()
    table[45] = (table[99].code xor 0x2c).toChar()
    table[78] = (table[62].code xor 0x1d).toChar()
    table[3] = (table[102].code xor 0x42).toChar()
    table[118] = (table[83].code xor 0x15).toChar()
    // A new array is allocated for every call and returned as is.
    return table
}

// Each entry is derived by XOR from the entry seeded with the given value.
private fun buildXorTable124(seed: Int): CharArray {
    // Size 124. Entries derive from earlier entries, so each line must stay below the line that
    // writes the entry it reads.
    val table = CharArray(124)
    // The seed enters only here, XORed with 0x3029 and truncated to 16 bits by toChar.
    table[5] = (0x3029 xor seed).toChar()
    table[60] = (table[5].code xor 0x4b).toChar()
    table[67] = (table[5].code xor 0xb).toChar()
    // XOR with 0: table[29] always equals table[5], the seeded entry.
    table[29] = (table[5].code xor 0).toChar()
    // Same source and mask as table[60] three lines up, so table[3] always equals table[60].
    table[3] = (table[5].code xor 0x4b).toChar()
    table[97] = (table[3].code xor 0x41).toChar()
    // Built exactly like table[97] on the line above, so table[18] always equals it.
    table[18] = (table[3].code xor 0x41).toChar()
    table[22] = (table[97].code xor 0x1c).toChar()
    table[56] = (table[5].code xor 0x17).toChar()
    table[30] = (table[22].code xor 0x12).toChar()
    table[88] = (table[22].code xor 0x53).toChar()
    table[94] = (table[18].code xor 0x22).toChar()
    table[53] = (table[60].code xor 0x5c).toChar()
    table[81] = (table[88].code xor 0x45).toChar()
    table[87] = (table[94].code xor 0x21).toChar()
    table[59] = (table[81].code xor 0x16).toChar()
    table[86] = (table[3].code xor 0x4f).toChar()
    table[72] = (table[59].code xor 7).toChar()
    table[57] = (table[67].code xor 0x1d).toChar()
    table[76] = (table[18].code xor 7).toChar()
    table[20] = (table[88].code xor 0x50).toChar()
    table[114] = (table[20].code xor 0x1e).toChar()
    table[91] = (table[86].code xor 0x12).toChar()
    table[39] = (table[76].code xor 4).toChar()
    table[119] = (table[3].code xor 0x5a).toChar()
    table[69] = (table[67].code xor 0x1c).toChar()
    table[78] = (table[60].code xor 0x42).toChar()
    table[12] = (table[119].code xor 6).toChar()
    table[107] = (table[3].code xor 0x42).toChar()
    table[118] = (table[114].code xor 5).toChar()
    table[40] = (table[78].code xor 5).toChar()
    table[33] = (table[87].code xor 0x1e).toChar()
    table[103] = (table[72].code xor 4).toChar()
    table[93] = (table[72].code xor 7).toChar()
    table[105] = (table[72].code xor 0x1c).toChar()
    table[92] = (table[40].code xor 0x1d).toChar()
    table[47] = (table[87].code xor 0x1f).toChar()
    table[49] = (table[67].code xor 0x19).toChar()
    table[34] = (table[33].code xor 0x17).toChar()
    table[16] = (table[12].code xor 0x5c).toChar()
    table[82] = (table[56].code xor 0).toChar()
    table[121] = (table[47].code xor 0x46).toChar()
    table[38] = (table[93].code xor 3).toChar()
    table[123] = (table[81].code xor 0x4c).toChar()
    table[102] = (table[57].code xor 0x16).toChar()
    table[96] = (table[86].code xor 0xf).toChar()
    table[116] = (table[29].code xor 9).toChar()
    table[71] = (table[33].code xor 0x21).toChar()
    table[10] = (table[97].code xor 0x16).toChar()
    table[115] = (table[94].code xor 0x2c).toChar()
    table[117] = (table[92].code xor 0x5a).toChar()
    table[68] = (table[119].code xor 0x1b).toChar()
    table[8] = (table[71].code xor 0x3a).toChar()
    table[54] = (table[123].code xor 0x4d).toChar()
    table[109] = (table[5].code xor 0x35).toChar()
    table[2] = (table[87].code xor 1).toChar()
    table[58] = (table[109].code xor 0x24).toChar()
    table[23] = (table[12].code xor 0x13).toChar()
    table[100] = (table[8].code xor 0x3a).toChar()
    table[89] = (table[34].code xor 0x4d).toChar()
    table[111] = (table[60].code xor 0x5c).toChar()
    table[7] = (table[96].code xor 0x1a).toChar()
    table[85] = (table[71].code xor 0x3d).toChar()
    table[11] = (table[54].code xor 0x4a).toChar()
    table[26] = (table[116].code xor 9).toChar()
    table[55] = (table[121].code xor 0x1b).toChar()
    table[95] = (table[49].code xor 0x1e).toChar()
    table[43] = (table[59].code xor 7).toChar()
    table[64] = (table[3].code xor 0x5d).toChar()
    table[0] = (table[2].code xor 0xe).toChar()
    table[19] = (table[39].code xor 1).toChar()
    table[52] = (table[107].code xor 0xd).toChar()
    table[90] = (table[100].code xor 1).toChar()
    table[77] = (table[16].code xor 0x47).toChar()
    table[44] = (table[76].code xor 1).toChar()
    table[6] = (table[86].code xor 0xf).toChar()
    table[120] = (table[33].code xor 0x48).toChar()
    table[63] = (table[2].code xor 0x19).toChar()
    table[35] = (table[47].code xor 0x5d).toChar()
    table[65] = (table[58].code xor 0x39).toChar()
    table[45] = (table[16].code xor 0x41).toChar()
    table[84] = (table[54].code xor 0xb).toChar()
    table[37] = (table[93].code xor 3).toChar()
    table[112] = (table[7].code xor 7).toChar()
    table[75] = (table[88].code xor 0x63).toChar()
    table[24] = (table[88].code xor 0x42).toChar()
    table[122] = (table[5].code xor 0x53).toChar()
    table[62] = (table[112].code xor 0).toChar()
    table[74] = (table[87].code xor 0x1c).toChar()
    table[4] = (table[62].code xor 9).toChar()
    table[79] = (table[38].code xor 0x14).toChar()
    table[14] = (table[111].code xor 0x11).toChar()
    table[104] = (table[117].code xor 0x6d).toChar()
    table[113] = (table[10].code xor 0x16).toChar()
    table[61] = (table[67].code xor 0x3c).toChar()
    table[51] = (table[117].code xor 0x54).toChar()
    table[32] = (table[40].code xor 0x1c).toChar()
    table[13] = (table[11].code xor 0x4c).toChar()
    table[1] = (table[102].code xor 0xa).toChar()
    table[80] = (table[122].code xor 0x66).toChar()
    table[46] = (table[57].code xor 0x1d).toChar()
    table[110] = (table[76].code xor 0xd).toChar()
    table[28] = (table[33].code xor 0x14).toChar()
    table[48] = (table[84].code xor 0x41).toChar()
    table[27] = (table[97].code xor 0x41).toChar()
    table[83] = (table[14].code xor 0x10).toChar()
    table[73] = (table[38].code xor 0x15).toChar()
    table[42] = (table[27].code xor 0x4f).toChar()
    table[108] = (table[64].code xor 0x17).toChar()
    table[31] = (table[33].code xor 6).toChar()
    table[21] = (table[38].code xor 0x1f).toChar()
    table[9] = (table[93].code xor 7).toChar()
    table[98] = (table[10].code xor 0xb).toChar()
    table[101] = (table[39].code xor 0x18).toChar()
    table[17] = (table[55].code xor 0x4d).toChar()
    table[15] = (table[37].code xor 0xa).toChar()
    table[50] = (table[0].code xor 0xa).toChar()
    table[70] = (table[109].code xor 0x23).toChar()
    table[36] = (table[37].code xor 0x11).toChar()
    table[25] = (table[17].code xor 0xf).toChar()
    table[99] = (table[14].code xor 0x10).toChar()
    table[66] = (table[11].code xor 0x47).toChar()
    table[41] = (table[104].code xor 0x20).toChar()
    table[106] = (table[27].code xor 0x47).toChar()
    // A new array is allocated for every call and returned as is.
    return table
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun countryKeyChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun fallbackTextChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
