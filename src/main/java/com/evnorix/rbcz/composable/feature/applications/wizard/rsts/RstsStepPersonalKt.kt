/*
 * Renders the personal-details step of the RSTS application wizard as read-only list cells. It
 * builds contact rows that call edit callbacks, identity-document rows, and personal rows, each
 * labelled with a localized string resource. Where a value is missing, most rows show a fallback
 * text built inside the composable. The public composables only forward their arguments to the
 * internal ones or to RstsStep2Content, and the extension properties read State values through
 * small private accessors. The private table builders each fill a CharArray from an integer key by
 * a chain of xor steps, so each step depends on the ones that run before it.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import cz.rb.app.smartphonebanking.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem

/**
 * Shows three tappable rows, for phone, email and contact address, each with an edit icon; a null
 * value shows fallbackLabel instead. The address row draws a divider only when
 * showNewAddressForAll is true, which is exactly when the switch row is added below it, so a
 * divider never trails the last row. The switch holds no state of its own: a tap reports the
 * negated current value through onContactAddressAllProductsChange. The caller must pass that value
 * back as contactAddressAllProducts, or the switch will not move.
 */
@Composable
internal fun ContactSection(
    email: ClientDetail.Email?,
    onEmailClick: () -> Unit,
    phone: Phone?,
    onPhoneClick: () -> Unit,
    address: ClientDetail.Address?,
    onAddressClick: () -> Unit,
    showNewAddressForAll: Boolean,
    contactAddressAllProducts: Boolean,
    onContactAddressAllProductsChange: (Boolean) -> Unit,
) {
    // Kotlin's infix xor binds more loosely than subtraction, so the difference is computed first
    // and then xored with the constant. The resulting key goes to f, and intern() returns the
    // pooled instance of that string. The label is rebuilt on every recomposition and is shared by
    // the phone, email and address rows below.
    val fallbackLabel = String(f(-60 - 1703349654 xor 0xc2f9eac8.toInt())).intern()

    // Phone row. A null Phone, or a null contact inside it, both fall back to fallbackLabel
    // through the safe call and the elvis operator. A tap goes straight to onPhoneClick without
    // any check here.
    ListCellUDSLocalized(
        label =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_contact_phone),
                phone?.contact ?: fallbackLabel,
            ),
        trailing =
            ListCellUDSTrailing.Icon(
                painterResource(R.drawable.ui_ic_edit),
                null,
            ),
        onListCellClick = onPhoneClick,
        showDivider = true,
    )

    // Email row. It follows the same pattern as the phone row: the value is email?.email, or
    // fallbackLabel when either the Email or its field is null, and a tap goes to onEmailClick.
    ListCellUDSLocalized(
        label =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_contact_email),
                email?.email ?: fallbackLabel,
            ),
        trailing =
            ListCellUDSTrailing.Icon(
                painterResource(R.drawable.ui_ic_edit),
                null,
            ),
        onListCellClick = onEmailClick,
        showDivider = true,
    )

    // Address row. It shows the two-line form of the address, or fallbackLabel when address is
    // null or its formatted value is null. Its divider mirrors showNewAddressForAll, so it
    // separates this row from the optional switch row and is absent when this is the last row.
    ListCellUDSLocalized(
        label =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_contact_address),
                address?.twoLineFormattedAddress ?: fallbackLabel,
            ),
        trailing =
            ListCellUDSTrailing.Icon(
                painterResource(R.drawable.ui_ic_edit),
                null,
            ),
        onListCellClick = onAddressClick,
        showDivider = showNewAddressForAll,
    )

    // The switch row appears only when showNewAddressForAll is true. When it is hidden,
    // contactAddressAllProducts and the change callback are accepted but not used.
    if (showNewAddressForAll) {
        // The whole cell is the click target. It inverts the current flag, for example true
        // becomes false, and hands the result up without changing any local state.
        ListCellUDSLocalized(
            label =
                ListCellUDSLabel.Label(
                    stringResource(R.string.applications_wizard_step02_rsts_switch_new_address_for_all),
                ),
            trailing =
                ListCellUDSTrailing.Switch(contactAddressAllProducts),
            onListCellClick = {
                onContactAddressAllProductsChange(!contactAddressAllProducts)
            },
            showDivider = false,
        )
    }
}

/**
 * Lists the fields of an identity document: type, issuing country, number, issuer and validity.
 * The type row appears only for an identity card or a passport. The issuer row is omitted when
 * issuer is null. The number row and the valid-to row show an empty string when their value is
 * null, while an unknown issuing country shows the text built by e.
 */
@Composable
internal fun IdentityDocumentSection(
    document: IdentityDocument,
    countries: Map<String, Country>,
) {
    // If neither flag is set, no type row is drawn, and the country row becomes the first row
    // shown.
    if (document.isIdentityCard || document.isPassport) {
        ListCellUDSLocalized(
            label =
                ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.applications_wizard_step02_rsts_label_identity_type),
                    stringResource(
                        if (document.isIdentityCard) {
                            // Checked before the passport flag, so a document with both flags set
                            // is labelled as an identity card.
                            R.string.applications_wizard_step02_rsts_label_identity_card
                        } else {
                            R.string.applications_wizard_step02_rsts_label_passport
                        },
                    ),
                ),
            showDivider = true,
        )
    }

    // The issuing country code is looked up in countries. Both a null issuerCountry and a code
    // missing from the map fall back to the string from e. That key is plain subtraction of the
    // two constants, and the text is rebuilt and interned on every recomposition.
    ListCellUDSLocalized(
        label =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_identity_country),
                countries[document.issuerCountry]?.localizedName
                    ?: String(e(1889471325 - 1310718845 - 5)).intern(),
            ),
        showDivider = true,
    )

    // A null identification number becomes an empty caption rather than the fallback text, so the
    // row still appears but with no value.
    ListCellUDSLocalized(
        label =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_identity_card_number),
                document.identificationNo ?: "",
            ),
        showDivider = true,
    )

    // let runs only for a non-null issuer, so the issuer row is skipped entirely when the field is
    // null; inside the block, it is the non-null issuer string.
    document.issuer?.let {
        ListCellUDSLocalized(
            label =
                ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.applications_wizard_step02_rsts_label_identity_issuer),
                    it,
                ),
            showDivider = true,
        )
    }

    // The property is read once into a local, so the null check and the formatting below work on
    // the same value.
    val validTo = document.validTo
    // The row text is chosen in three steps. A null validTo gives an empty string. A date whose
    // dateToLocalDate() result isEqual to that of DateUtils.maxDate() gives the unlimited-validity
    // text. Any other date is formatted with the medium date formatter. Because both sides are
    // converted before comparing, the test runs on the converted values, not on the raw date
    // objects.
    ListCellUDSLocalized(
        label =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_identity_valid_to),
                validTo?.let { date ->
                    if (date.dateToLocalDate().isEqual(DateUtils.maxDate().dateToLocalDate())) {
                        // Taken only when validTo converts to the same value as
                        // DateUtils.maxDate(). That maximum date is therefore shown as unlimited
                        // validity instead of being printed as a real date.
                        stringResource(R.string.applications_wizard_step02_rsts_label_identity_valid_to_unlimited)
                    } else {
                        // For any other non-null date, this uses the shared medium-style formatter
                        // from FormattingUtils.
                        FormattingUtils.getMediumDate().format(date)
                    }
                } ?: "",
            ),
        showDivider = false,
    )
}

// Personal-details section of the RSTS step: name, birth, residency and citizenship rows.
@Composable
internal fun PersonalPart(
    detail: ClientDetail,
    address: ClientDetail.Address?,
    countries: Map<String, Country>,
) {
    // Shows fullName as given; there is no null fallback on this row.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_name),
            detail.fullName,
        ),
        showDivider = true,
    )
    // Formats birthDate with the same medium formatter used for the validity date, with no null
    // handling here.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_dob),
            FormattingUtils.getMediumDate().format(detail.birthDate),
        ),
        showDivider = true,
    )
    // Shown in place of any value that is missing
    val fallback = String(decodeChars(1107748672 - 718959843 - 6)).intern()
    // A null birth number shows the fallback text built just above.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_number),
            detail.birthNumber ?: fallback
        ),
        showDivider = true,
    )
    // The birth country code is looked up in countries; both a missing key and a null code show
    // the fallback.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_country),
            countries[detail.birthCountry]?.localizedName ?: fallback
        ),
        showDivider = true,
    )
    // The birth city is passed as is, with no fallback, unlike the rows around it.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_birth_place),
            detail.birthCity
        ),
        showDivider = true,
    )
    // also runs the block only for a non-null address, so a null residency address removes the
    // row. Inside the block, address is smart-cast to non-null and is used directly instead of it.
    // The three-line format receives countries, so the address is printed with the help of the
    // same country map.
    address?.also {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_residency),
                address.getThreeLineFormattedAddress(countries)
            ),
            showDivider = true,
        )
    }
    // The citizenship row draws a divider only when a second citizenship row follows. The divider
    // uses the same isNullOrEmpty test as the if below, so the two always agree.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            stringResource(R.string.applications_wizard_step02_rsts_label_citizenship),
            countries[detail.citizenship]?.localizedName ?: fallback
        ),
        showDivider = !detail.otherCitizenship.isNullOrEmpty(),
    )
    // Both null and an empty string skip the row. A non-empty code that is not in countries still
    // draws the row, showing the fallback text.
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

/**
 * Returns the State's current value. When it is called during composition, Compose records the
 * read, so a later change to this State recomposes the caller.
 */
private fun clientDetailValue(state: State<ClientDetail>): ClientDetail = state.value

/**
 * Reads the current address from a State holder; the value is read as a snapshot, like the other
 * accessors here.
 */
private fun addressValue(state: State<ClientDetail.Address>): ClientDetail.Address = state.value

/**
 * Reads a Boolean flag from State. This accessor and the next two are identical apart from their
 * names.
 */
private fun firstFlagValue(state: State<Boolean>): Boolean = state.value

private fun secondFlagValue(state: State<Boolean>): Boolean = state.value

private fun thirdFlagValue(state: State<Boolean>): Boolean = state.value

/**
 * Reads the selected ContactType from a MutableState. Unlike most accessors here, its State is
 * writable.
 */
private fun contactTypeValue(state: MutableState<ContactType>): ContactType = state.value

/**
 * Writing value on a MutableState stores the new ContactType and invalidates every composition
 * that read it, so those readers recompose with the new type.
 */
private fun setContactTypeValue(state: MutableState<ContactType>, type: ContactType) {
    state.value = type
}

/**
 * Returns the identity document currently held in the State.
 */
private fun identityDocumentValue(state: State<IdentityDocument>): IdentityDocument = state.value

/**
 * Returns the country map held in State; it is keyed by the same codes that the sections above
 * look up.
 */
private fun countriesValue(state: State<Map<String, Country>>): Map<String, Country> = state.value

/**
 * Returns the list of email choices from State, each wrapped in a GenericContactBottomSheetItem.
 */
private fun emailItemsValue(
    state: State<List<GenericContactBottomSheetItem<ClientDetail.Email>>>,
): List<GenericContactBottomSheetItem<ClientDetail.Email>> = state.value

/**
 * Returns the single Email held in State.
 */
private fun emailValue(state: State<ClientDetail.Email>): ClientDetail.Email = state.value

/**
 * Returns the list of phone choices from State, wrapped the same way as the email list.
 */
private fun phoneItemsValue(
    state: State<List<GenericContactBottomSheetItem<Phone>>>,
): List<GenericContactBottomSheetItem<Phone>> = state.value

/**
 * Returns the single Phone held in State.
 */
private fun phoneValue(state: State<Phone>): Phone = state.value

/**
 * Returns the list of address choices from State, wrapped in GenericContactBottomSheetItem.
 */
private fun addressItemsValue(
    state: State<List<GenericContactBottomSheetItem<ClientDetail.Address>>>,
): List<GenericContactBottomSheetItem<ClientDetail.Address>> = state.value

/**
 * Same body as addressValue, applied to the contact-address State.
 */
private fun contactAddressValue(state: State<ClientDetail.Address>): ClientDetail.Address = state.value

@Composable
@JvmName("contactSectionForwarded")
fun ContactSection(
    email: ClientDetail.Email,
    onEmailEdit: () -> Unit,
    phone: Phone,
    onPhoneEdit: () -> Unit,
    address: ClientDetail.Address,
    onAddressEdit: () -> Unit,
    showNewAddressForAll: Boolean,
    contactAddressAllProducts: Boolean,
    onContactAddressAllProductsChange: (Boolean) -> Unit,
) = ContactSection(
    email = email,
    onEmailClick = onEmailEdit,
    phone = phone,
    onPhoneClick = onPhoneEdit,
    address = address,
    onAddressClick = onAddressEdit,
    showNewAddressForAll = showNewAddressForAll,
    contactAddressAllProducts = contactAddressAllProducts,
    onContactAddressAllProductsChange = onContactAddressAllProductsChange,
)

/**
 * Forwards to PersonalPart. Because address is non-null here, the residency row is always shown on
 * this path.
 */
@Composable
fun AddressSection(
    detail: ClientDetail,
    address: ClientDetail.Address,
    map: Map<String, Country>,
) = PersonalPart(detail, address, map)

/**
 * Passes all thirteen arguments positionally to RstsStep2Content. The order here therefore decides
 * which parameter receives each value. address and contactAddress share a type, as do the three
 * callbacks, so swapping any two of them would still compile but would show or route the wrong
 * data.
 */
@Composable
fun PersonalDetailsSection(
    detail: ClientDetail,
    address: ClientDetail.Address,
    document: IdentityDocument,
    map: Map<String, Country>,
    email: ClientDetail.Email,
    onEmailEdit: () -> Unit,
    phone: Phone,
    onPhoneEdit: () -> Unit,
    contactAddress: ClientDetail.Address,
    onContactAddressEdit: () -> Unit,
    showNewAddressForAll: Boolean,
    contactAddressAllProducts: Boolean,
    onContactAddressAllProductsChange: (Boolean) -> Unit,
) = RstsStep2Content(
    detail,
    address,
    document,
    map,
    email,
    onEmailEdit,
    phone,
    onPhoneEdit,
    contactAddress,
    onContactAddressEdit,
    showNewAddressForAll,
    contactAddressAllProducts,
    onContactAddressAllProductsChange,
)

/**
 * Extension property on a ClientDetail State; the getter goes through clientDetailValue, so
 * reading it in composition subscribes the caller.
 */
val State<ClientDetail>.clientDetail: ClientDetail
    get() = clientDetailValue(this)

/**
 * Same pattern for an address State, delegating to addressValue.
 */
val State<ClientDetail.Address>.clientAddress: ClientDetail.Address
    get() = addressValue(this)

// Builds an 11-character table from the given key.
private fun elevenChars(key: Int): CharArray {
    // Every slot is written below, each exactly once.
    val chars = CharArray(11)
    chars[2] = (0xffffa372.toInt() xor key).toChar()
    chars[0] = (chars[2].code xor 0x14).toChar()
    chars[6] = (chars[2].code xor 0x5a).toChar()
    chars[5] = (chars[0].code xor 0x12).toChar()
    chars[10] = (chars[2].code xor 0x5b).toChar()
    chars[3] = (chars[5].code xor 0x19).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    // Xor with 0 copies chars[7] unchanged, and the next line copies that again, so slots 7, 8 and
    // 9 end up equal.
    chars[9] = (chars[7].code xor 0).toChar()
    chars[8] = (chars[9].code xor 0).toChar()
    chars[1] = (chars[3].code xor 2).toChar()
    chars[4] = (chars[0].code xor 7).toChar()
    return chars
}

// Builds a 99-character table from the given key.
private fun ninetyNineChars(key: Int): CharArray {
    // Filled like elevenChars: one key-dependent seed, then a long chain in which each slot is
    // derived from a slot set earlier.
    val chars = CharArray(99)
    // The only line that reads key. Slot 34 is the root that every other character in this table
    // descends from.
    chars[34] = (0x553b xor key).toChar()
    chars[87] = (chars[34].code xor 0xa).toChar()
    chars[42] = (chars[87].code xor 0xe).toChar()
    chars[13] = (chars[34].code xor 7).toChar()
    chars[97] = (chars[87].code xor 0x59).toChar()
    chars[79] = (chars[42].code xor 0x32).toChar()
    chars[12] = (chars[13].code xor 0x10).toChar()
    chars[9] = (chars[79].code xor 0x27).toChar()
    chars[74] = (chars[97].code xor 0x1e).toChar()
    chars[40] = (chars[12].code xor 0x1b).toChar()
    chars[30] = (chars[79].code xor 0x32).toChar()
    chars[69] = (chars[42].code xor 0x31).toChar()
    // Xor with 0 copies a slot. This line and the similar ones further down give repeated
    // characters at different positions.
    chars[70] = (chars[30].code xor 0).toChar()
    chars[60] = (chars[34].code xor 0x4b).toChar()
    chars[22] = (chars[30].code xor 0x12).toChar()
    chars[8] = (chars[40].code xor 0).toChar()
    chars[78] = (chars[42].code xor 0x12).toChar()
    chars[66] = (chars[40].code xor 0).toChar()
    chars[89] = (chars[70].code xor 0).toChar()
    chars[62] = (chars[79].code xor 0x37).toChar()
    chars[73] = (chars[89].code xor 0x41).toChar()
    chars[72] = (chars[73].code xor 0x54).toChar()
    chars[27] = (chars[74].code xor 6).toChar()
    chars[33] = (chars[62].code xor 0x16).toChar()
    chars[98] = (chars[70].code xor 0x48).toChar()
    chars[81] = (chars[12].code xor 0x17).toChar()
    chars[58] = (chars[60].code xor 0x5a).toChar()
    chars[28] = (chars[34].code xor 3).toChar()
    chars[3] = (chars[70].code xor 0x4f).toChar()
    chars[25] = (chars[74].code xor 0x44).toChar()
    chars[17] = (chars[28].code xor 5).toChar()
    chars[14] = (chars[13].code xor 1).toChar()
    chars[2] = (chars[97].code xor 0x5b).toChar()
    chars[15] = (chars[87].code xor 0x15).toChar()
    chars[77] = (chars[9].code xor 0).toChar()
    chars[68] = (chars[79].code xor 0x2a).toChar()
    chars[94] = (chars[66].code xor 0x53).toChar()
    chars[49] = (chars[3].code xor 0x59).toChar()
    chars[91] = (chars[28].code xor 0x48).toChar()
    chars[37] = (chars[14].code xor 0x13).toChar()
    chars[67] = (chars[8].code xor 0x1d).toChar()
    chars[29] = (chars[78].code xor 0x16).toChar()
    chars[16] = (chars[22].code xor 0x5d).toChar()
    chars[18] = (chars[34].code xor 0xa).toChar()
    chars[93] = (chars[97].code xor 0x42).toChar()
    chars[55] = (chars[72].code xor 0x5a).toChar()
    chars[90] = (chars[73].code xor 0x4c).toChar()
    chars[86] = (chars[40].code xor 0x1a).toChar()
    chars[21] = (chars[13].code xor 0xd).toChar()
    chars[57] = (chars[8].code xor 0x1a).toChar()
    chars[75] = (chars[40].code xor 0x3b).toChar()
    chars[44] = (chars[12].code xor 0x1b).toChar()
    chars[20] = (chars[73].code xor 0x50).toChar()
    chars[10] = (chars[13].code xor 0x1b).toChar()
    chars[32] = (chars[77].code xor 1).toChar()
    chars[63] = (chars[58].code xor 0x11).toChar()
    chars[92] = (chars[37].code xor 0x1b).toChar()
    chars[35] = (chars[21].code xor 0x41).toChar()
    chars[36] = (chars[16].code xor 0x4f).toChar()
    chars[41] = (chars[72].code xor 0x17).toChar()
    chars[45] = (chars[58].code xor 0x1b).toChar()
    chars[82] = (chars[66].code xor 0x19).toChar()
    chars[11] = (chars[49].code xor 0x59).toChar()
    chars[5] = (chars[58].code xor 0x11).toChar()
    chars[19] = (chars[14].code xor 0xe).toChar()
    chars[84] = (chars[2].code xor 8).toChar()
    chars[7] = (chars[70].code xor 0x15).toChar()
    chars[61] = (chars[69].code xor 0x19).toChar()
    chars[54] = (chars[42].code xor 5).toChar()
    chars[23] = (chars[55].code xor 0x4f).toChar()
    chars[95] = (chars[57].code xor 0x40).toChar()
    chars[52] = (chars[27].code xor 0x4f).toChar()
    chars[53] = (chars[30].code xor 0x13).toChar()
    chars[51] = (chars[42].code xor 0x1b).toChar()
    chars[1] = (chars[72].code xor 0x1b).toChar()
    chars[24] = (chars[28].code xor 4).toChar()
    chars[46] = (chars[51].code xor 0x14).toChar()
    chars[85] = (chars[87].code xor 0x1d).toChar()
    chars[56] = (chars[62].code xor 0x16).toChar()
    chars[43] = (chars[34].code xor 0x11).toChar()
    chars[71] = (chars[27].code xor 0x5c).toChar()
    chars[80] = (chars[69].code xor 0x24).toChar()
    chars[88] = (chars[40].code xor 7).toChar()
    chars[65] = (chars[88].code xor 0x1a).toChar()
    chars[96] = (chars[15].code xor 0x42).toChar()
    chars[0] = (chars[27].code xor 0x4d).toChar()
    chars[48] = (chars[29].code xor 0x4b).toChar()
    chars[83] = (chars[51].code xor 0x2a).toChar()
    chars[26] = (chars[36].code xor 4).toChar()
    chars[38] = (chars[7].code xor 4).toChar()
    chars[39] = (chars[51].code xor 0x16).toChar()
    chars[59] = (chars[70].code xor 0x12).toChar()
    chars[4] = (chars[46].code xor 0x14).toChar()
    chars[64] = (chars[46].code xor 0).toChar()
    chars[76] = (chars[75].code xor 0x21).toChar()
    chars[31] = (chars[54].code xor 0x10).toChar()
    chars[6] = (chars[45].code xor 1).toChar()
    chars[47] = (chars[11].code xor 0x5d).toChar()
    chars[50] = (chars[96].code xor 0x51).toChar()
    return chars
}

// Builds a 33-character table from the given key.
private fun thirtyThreeChars(key: Int): CharArray {
    // Same scheme at length 33: slot 22 is seeded from the key, and the others follow from it.
    val chars = CharArray(33)
    // The key is xored with a small positive constant, so only the low 16 bits of the result
    // matter after toChar().
    chars[22] = (0x1348 xor key).toChar()
    chars[28] = (chars[22].code xor 0x4c).toChar()
    chars[8] = (chars[22].code xor 0x28).toChar()
    chars[29] = (chars[22].code xor 0x4a).toChar()
    chars[18] = (chars[29].code xor 0x5a).toChar()
    chars[20] = (chars[29].code xor 0x4a).toChar()
    chars[12] = (chars[22].code xor 0x22).toChar()
    chars[7] = (chars[8].code xor 0x29).toChar()
    chars[24] = (chars[18].code xor 6).toChar()
    chars[3] = (chars[18].code xor 0x20).toChar()
    chars[31] = (chars[12].code xor 0x68).toChar()
    chars[11] = (chars[31].code xor 0x4b).toChar()
    chars[1] = (chars[8].code xor 0x29).toChar()
    chars[6] = (chars[31].code xor 0x4b).toChar()
    chars[17] = (chars[7].code xor 0x11).toChar()
    chars[25] = (chars[24].code xor 0x17).toChar()
    chars[15] = (chars[25].code xor 8).toChar()
    chars[27] = (chars[12].code xor 0x35).toChar()
    chars[10] = (chars[11].code xor 0xb).toChar()
    chars[21] = (chars[25].code xor 0x24).toChar()
    chars[32] = (chars[1].code xor 0x4c).toChar()
    chars[26] = (chars[28].code xor 0x5b).toChar()
    chars[13] = (chars[15].code xor 2).toChar()
    chars[30] = (chars[26].code xor 0x5d).toChar()
    chars[9] = (chars[31].code xor 0x47).toChar()
    chars[0] = (chars[29].code xor 0x49).toChar()
    chars[16] = (chars[30].code xor 0x4f).toChar()
    chars[4] = (chars[24].code xor 0x1a).toChar()
    chars[14] = (chars[4].code xor 0x1a).toChar()
    chars[2] = (chars[13].code xor 0x1b).toChar()
    chars[19] = (chars[15].code xor 8).toChar()
    chars[23] = (chars[9].code xor 0xd).toChar()
    chars[5] = (chars[2].code xor 6).toChar()
    // The last step before this return fills slot 5 from slot 2, which itself depends on slots 13
    // and 15, so the chain must stay in this order.
    return chars
}

// Builds a 102-character table from the given key.
private fun hundredTwoChars(key: Int): CharArray {
    // Builds 102 characters by the same chained xor, rooted at slot 80.
    val chars = CharArray(102)
    // The single key-dependent seed; every later slot is this value xored with an accumulated
    // constant.
    chars[80] = (0x7d49 xor key).toChar()
    chars[50] = (chars[80].code xor 0x1a).toChar()
    chars[51] = (chars[50].code xor 0x13).toChar()
    chars[15] = (chars[51].code xor 0).toChar()
    chars[48] = (chars[51].code xor 0x54).toChar()
    chars[22] = (chars[50].code xor 0x1a).toChar()
    chars[68] = (chars[51].code xor 0xa).toChar()
    chars[42] = (chars[22].code xor 0x12).toChar()
    chars[89] = (chars[15].code xor 8).toChar()
    chars[17] = (chars[42].code xor 2).toChar()
    chars[94] = (chars[17].code xor 0xf).toChar()
    chars[59] = (chars[42].code xor 0x12).toChar()
    chars[24] = (chars[42].code xor 3).toChar()
    chars[19] = (chars[22].code xor 0x1e).toChar()
    chars[33] = (chars[94].code xor 0x1e).toChar()
    chars[63] = (chars[68].code xor 4).toChar()
    chars[26] = (chars[17].code xor 6).toChar()
    chars[37] = (chars[26].code xor 0x15).toChar()
    chars[88] = (chars[15].code xor 0x1f).toChar()
    chars[82] = (chars[22].code xor 0).toChar()
    chars[58] = (chars[33].code xor 6).toChar()
    chars[20] = (chars[51].code xor 0xa).toChar()
    chars[90] = (chars[82].code xor 0).toChar()
    chars[7] = (chars[22].code xor 7).toChar()
    chars[72] = (chars[22].code xor 0).toChar()
    chars[4] = (chars[48].code xor 0x54).toChar()
    chars[92] = (chars[50].code xor 7).toChar()
    chars[49] = (chars[22].code xor 4).toChar()
    chars[99] = (chars[88].code xor 0x51).toChar()
    chars[44] = (chars[92].code xor 7).toChar()
    chars[85] = (chars[89].code xor 0x17).toChar()
    chars[79] = (chars[20].code xor 0x22).toChar()
    chars[100] = (chars[90].code xor 0x4a).toChar()
    chars[54] = (chars[92].code xor 0xa).toChar()
    chars[41] = (chars[48].code xor 0x4d).toChar()
    chars[11] = (chars[72].code xor 0x5d).toChar()
    chars[75] = (chars[94].code xor 0xd).toChar()
    chars[23] = (chars[15].code xor 0x1b).toChar()
    chars[30] = (chars[92].code xor 0xf).toChar()
    chars[35] = (chars[23].code xor 0x4f).toChar()
    chars[77] = (chars[82].code xor 0x53).toChar()
    chars[98] = (chars[11].code xor 0x14).toChar()
    chars[74] = (chars[89].code xor 0x1c).toChar()
    chars[62] = (chars[99].code xor 0x47).toChar()
    chars[34] = (chars[63].code xor 0x11).toChar()
    chars[6] = (chars[26].code xor 0xb).toChar()
    chars[31] = (chars[82].code xor 7).toChar()
    chars[57] = (chars[42].code xor 0x12).toChar()
    chars[1] = (chars[19].code xor 2).toChar()
    chars[38] = (chars[85].code xor 0x15).toChar()
    chars[95] = (chars[74].code xor 0x40).toChar()
    chars[65] = (chars[44].code xor 0x3a).toChar()
    chars[9] = (chars[6].code xor 0x1a).toChar()
    chars[83] = (chars[41].code xor 0x30).toChar()
    chars[52] = (chars[59].code xor 0x12).toChar()
    chars[3] = (chars[34].code xor 0x4b).toChar()
    chars[84] = (chars[1].code xor 0x1b).toChar()
    chars[10] = (chars[41].code xor 0x1a).toChar()
    chars[32] = (chars[74].code xor 0x1b).toChar()
    chars[60] = (chars[62].code xor 0x5d).toChar()
    chars[69] = (chars[50].code xor 0x39).toChar()
    chars[61] = (chars[38].code xor 0x22).toChar()
    chars[39] = (chars[19].code xor 1).toChar()
    chars[87] = (chars[77].code xor 0x70).toChar()
    chars[8] = (chars[87].code xor 0x39).toChar()
    chars[55] = (chars[57].code xor 0x5d).toChar()
    chars[53] = (chars[89].code xor 0).toChar()
    chars[71] = (chars[22].code xor 1).toChar()
    chars[93] = (chars[50].code xor 8).toChar()
    chars[70] = (chars[42].code xor 4).toChar()
    chars[40] = (chars[31].code xor 0x1d).toChar()
    chars[81] = (chars[79].code xor 0x26).toChar()
    chars[78] = (chars[75].code xor 0x49).toChar()
    chars[67] = (chars[6].code xor 0xb).toChar()
    chars[66] = (chars[90].code xor 7).toChar()
    chars[27] = (chars[62].code xor 0x5d).toChar()
    chars[101] = (chars[66].code xor 0x5d).toChar()
    chars[2] = (chars[38].code xor 0x1d).toChar()
    chars[36] = (chars[94].code xor 0xd).toChar()
    chars[12] = (chars[85].code xor 0x17).toChar()
    chars[45] = (chars[89].code xor 0x1d).toChar()
    chars[91] = (chars[23].code xor 0xe).toChar()
    chars[25] = (chars[32].code xor 0x19).toChar()
    chars[21] = (chars[79].code xor 0x3d).toChar()
    chars[14] = (chars[39].code xor 0xf).toChar()
    chars[5] = (chars[61].code xor 0x37).toChar()
    chars[64] = (chars[1].code xor 0x1c).toChar()
    chars[96] = (chars[75].code xor 0xa).toChar()
    chars[43] = (chars[70].code xor 0x11).toChar()
    chars[97] = (chars[66].code xor 0).toChar()
    chars[47] = (chars[85].code xor 0x16).toChar()
    chars[28] = (chars[38].code xor 0x16).toChar()
    chars[18] = (chars[44].code xor 6).toChar()
    chars[86] = (chars[83].code xor 0x23).toChar()
    chars[76] = (chars[37].code xor 0x1c).toChar()
    chars[46] = (chars[44].code xor 7).toChar()
    chars[56] = (chars[15].code xor 8).toChar()
    chars[73] = (chars[40].code xor 6).toChar()
    chars[16] = (chars[51].code xor 0x54).toChar()
    chars[13] = (chars[17].code xor 1).toChar()
    chars[0] = (chars[67].code xor 6).toChar()
    chars[29] = (chars[85].code xor 0).toChar()
    // Slot 29 copies slot 85 through xor 0; slot 85 was derived earlier from slot 89.
    return chars
}

/**
 * Ignores key and returns a zero-length array, so a String made from it is empty whatever key is
 * passed.
 */
private fun emptyChars(key: Int): CharArray {
    return CharArray(0)
}

/**
 * Same body as emptyChars: the key is unused and the result has length 0.
 */
private fun noChars(key: Int): CharArray {
    return CharArray(0)
}

// Builds a 64-character table from the given key.
private fun sixtyFourChars(key: Int): CharArray {
    // Same chained-xor construction for 64 characters, seeded at slot 13.
    val chars = CharArray(64)
    // The key enters only here. The remaining slots reach it indirectly through slot 13.
    chars[13] = (0x2b7a xor key).toChar()
    chars[14] = (chars[13].code xor 0x1b).toChar()
    chars[62] = (chars[13].code xor 0x11).toChar()
    chars[46] = (chars[62].code xor 0xc).toChar()
    chars[42] = (chars[14].code xor 0xc).toChar()
    chars[22] = (chars[13].code xor 0x54).toChar()
    chars[15] = (chars[14].code xor 0x1d).toChar()
    chars[44] = (chars[46].code xor 5).toChar()
    chars[60] = (chars[62].code xor 0x12).toChar()
    chars[50] = (chars[13].code xor 0x1b).toChar()
    chars[5] = (chars[22].code xor 0x45).toChar()
    chars[35] = (chars[46].code xor 0x49).toChar()
    chars[52] = (chars[35].code xor 0x45).toChar()
    chars[28] = (chars[46].code xor 0x1b).toChar()
    chars[21] = (chars[44].code xor 0x1e).toChar()
    chars[34] = (chars[15].code xor 0x16).toChar()
    chars[47] = (chars[5].code xor 0).toChar()
    chars[11] = (chars[14].code xor 3).toChar()
    chars[30] = (chars[62].code xor 0x13).toChar()
    chars[56] = (chars[52].code xor 0xa).toChar()
    chars[61] = (chars[35].code xor 0x4e).toChar()
    chars[33] = (chars[42].code xor 6).toChar()
    chars[54] = (chars[42].code xor 0x30).toChar()
    chars[59] = (chars[44].code xor 0x23).toChar()
    chars[39] = (chars[46].code xor 0x49).toChar()
    chars[43] = (chars[13].code xor 0x15).toChar()
    chars[37] = (chars[44].code xor 5).toChar()
    chars[55] = (chars[15].code xor 6).toChar()
    chars[23] = (chars[46].code xor 0x1e).toChar()
    chars[29] = (chars[55].code xor 0x1b).toChar()
    chars[2] = (chars[28].code xor 0x52).toChar()
    chars[31] = (chars[11].code xor 5).toChar()
    chars[40] = (chars[34].code xor 0x28).toChar()
    chars[57] = (chars[59].code xor 0x3d).toChar()
    chars[0] = (chars[13].code xor 0x3a).toChar()
    chars[53] = (chars[60].code xor 0x1b).toChar()
    chars[1] = (chars[57].code xor 0x1d).toChar()
    chars[32] = (chars[47].code xor 1).toChar()
    chars[3] = (chars[14].code xor 0x39).toChar()
    chars[10] = (chars[44].code xor 9).toChar()
    chars[6] = (chars[57].code xor 5).toChar()
    chars[27] = (chars[46].code xor 0x19).toChar()
    chars[58] = (chars[30].code xor 0x13).toChar()
    chars[8] = (chars[40].code xor 0x23).toChar()
    chars[12] = (chars[27].code xor 0x23).toChar()
    chars[51] = (chars[27].code xor 0x14).toChar()
    chars[38] = (chars[35].code xor 0x41).toChar()
    chars[26] = (chars[33].code xor 0x45).toChar()
    chars[19] = (chars[2].code xor 0x4e).toChar()
    chars[16] = (chars[27].code xor 0x15).toChar()
    chars[63] = (chars[56].code xor 0x1d).toChar()
    chars[41] = (chars[37].code xor 6).toChar()
    chars[18] = (chars[0].code xor 0x39).toChar()
    chars[25] = (chars[5].code xor 0x16).toChar()
    chars[7] = (chars[55].code xor 0x39).toChar()
    chars[49] = (chars[57].code xor 0x3f).toChar()
    chars[36] = (chars[35].code xor 0x56).toChar()
    chars[48] = (chars[14].code xor 0x18).toChar()
    chars[24] = (chars[35].code xor 0x41).toChar()
    chars[17] = (chars[28].code xor 0x3d).toChar()
    chars[20] = (chars[56].code xor 0xa).toChar()
    chars[4] = (chars[49].code xor 0x24).toChar()
    chars[9] = (chars[38].code xor 5).toChar()
    chars[45] = (chars[62].code xor 0x33).toChar()
    return chars
}

// Helpers that build character arrays from an integer seed.
private fun unscrambleChars13(seed: Int): CharArray { val c = CharArray(13); c[1] = (0xFFFFA3E4.toInt() xor seed).toChar(); c[7] = (c[1].code xor 19).toChar(); c[6] = (c[7].code xor 6).toChar(); c[11] = (c[1].code xor 4).toChar(); c[2] = (c[11].code xor 19).toChar(); c[5] = (c[1].code xor 15).toChar(); c[0] = (c[11].code xor 11).toChar(); c[10] = (c[1].code xor 13).toChar(); c[9] = (c[7].code xor 30).toChar(); c[4] = (c[6].code xor 27).toChar(); c[8] = (c[0].code xor 1).toChar(); c[12] = (c[7].code xor 0).toChar(); c[3] = (c[2].code xor 53).toChar(); return c }

/**
 * Builds 17 characters in one expression. Slot 10 is seeded from the key, and each later slot is
 * derived from one assigned before it in the same line.
 */
private fun unscrambleChars17(seed: Int): CharArray { val c = CharArray(17); c[10] = (0x1F16 xor seed).toChar(); c[1] = (c[10].code xor 17).toChar(); c[11] = (c[10].code xor 13).toChar(); c[16] = (c[11].code xor 80).toChar(); c[5] = (c[1].code xor 23).toChar(); c[7] = (c[10].code xor 28).toChar(); c[15] = (c[16].code xor 7).toChar(); c[0] = (c[11].code xor 30).toChar(); c[14] = (c[0].code xor 73).toChar(); c[2] = (c[5].code xor 6).toChar(); c[4] = (c[10].code xor 29).toChar(); c[6] = (c[7].code xor 28).toChar(); c[13] = (c[1].code xor 75).toChar(); c[12] = (c[5].code xor 90).toChar(); c[9] = (c[1].code xor 12).toChar(); c[3] = (c[12].code xor 106).toChar(); c[8] = (c[15].code xor 109).toChar(); return c }

/**
 * Builds 99 characters from a seed at slot 94. The constant is sign-extended by toInt(), but
 * toChar() drops those upper bits.
 */
private fun unscrambleChars99First(seed: Int): CharArray { val c = CharArray(99); c[94] = (0xFFFFDF12.toInt() xor seed).toChar(); c[18] = (c[94].code xor 85).toChar(); c[79] = (c[18].code xor 60).toChar(); c[3] = (c[18].code xor 65).toChar(); c[76] = (c[3].code xor 93).toChar(); c[61] = (c[94].code xor 121).toChar(); c[47] = (c[3].code xor 93).toChar(); c[55] = (c[76].code xor 93).toChar(); c[23] = (c[76].code xor 18).toChar(); c[87] = (c[3].code xor 65).toChar(); c[35] = (c[55].code xor 0).toChar(); c[5] = (c[3].code xor 75).toChar(); c[74] = (c[23].code xor 73).toChar(); c[21] = (c[23].code xor 14).toChar(); c[2] = (c[55].code xor 67).toChar(); c[82] = (c[76].code xor 3).toChar(); c[40] = (c[21].code xor 6).toChar(); c[28] = (c[87].code xor 9).toChar(); c[90] = (c[23].code xor 13).toChar(); c[38] = (c[55].code xor 94).toChar(); c[42] = (c[61].code xor 34).toChar(); c[49] = (c[28].code xor 17).toChar(); c[12] = (c[18].code xor 29).toChar(); c[14] = (c[61].code xor 32).toChar(); c[57] = (c[42].code xor 18).toChar(); c[17] = (c[90].code xor 15).toChar(); c[37] = (c[21].code xor 31).toChar(); c[1] = (c[76].code xor 28).toChar(); c[56] = (c[74].code xor 90).toChar(); c[83] = (c[74].code xor 120).toChar(); c[78] = (c[1].code xor 28).toChar(); c[71] = (c[21].code xor 29).toChar(); c[31] = (c[38].code xor 4).toChar(); c[32] = (c[90].code xor 25).toChar(); c[36] = (c[35].code xor 79).toChar(); c[60] = (c[61].code xor 109).toChar(); c[75] = (c[37].code xor 34).toChar(); c[6] = (c[74].code xor 70).toChar(); c[39] = (c[74].code xor 68).toChar(); c[53] = (c[31].code xor 6).toChar(); c[93] = (c[57].code xor 7).toChar(); c[88] = (c[12].code xor 28).toChar(); c[19] = (c[3].code xor 67).toChar(); c[95] = (c[83].code xor 100).toChar(); c[72] = (c[79].code xor 39).toChar(); c[69] = (c[1].code xor 63).toChar(); c[22] = (c[94].code xor 73).toChar(); c[70] = (c[74].code xor 73).toChar(); c[89] = (c[87].code xor 14).toChar(); c[43] = (c[57].code xor 7).toChar(); c[80] = (c[82].code xor 4).toChar(); c[77] = (c[5].code xor 17).toChar(); c[45] = (c[3].code xor 65).toChar(); c[81] = (c[19].code xor 8).toChar(); c[54] = (c[83].code xor 52).toChar(); c[91] = (c[31].code xor 90).toChar(); c[24] = (c[47].code xor 17).toChar(); c[51] = (c[76].code xor 9).toChar(); c[64] = (c[5].code xor 17).toChar(); c[9] = (c[21].code xor 27).toChar(); c[52] = (c[22].code xor 18).toChar(); c[66] = (c[23].code xor 2).toChar(); c[50] = (c[82].code xor 25).toChar(); c[67] = (c[5].code xor 17).toChar(); c[44] = (c[88].code xor 7).toChar(); c[10] = (c[17].code xor 26).toChar(); c[59] = (c[90].code xor 31).toChar(); c[0] = (c[51].code xor 25).toChar(); c[48] = (c[83].code xor 126).toChar(); c[13] = (c[18].code xor 13).toChar(); c[33] = (c[43].code xor 6).toChar(); c[68] = (c[69].code xor 35).toChar(); c[26] = (c[33].code xor 23).toChar(); c[16] = (c[23].code xor 79).toChar(); c[63] = (c[57].code xor 29).toChar(); c[73] = (c[17].code xor 67).toChar(); c[15] = (c[60].code xor 84).toChar(); c[41] = (c[66].code xor 0).toChar(); c[8] = (c[12].code xor 27).toChar(); c[86] = (c[57].code xor 0).toChar(); c[97] = (c[66].code xor 86).toChar(); c[4] = (c[56].code xor 8).toChar(); c[96] = (c[5].code xor 80).toChar(); c[25] = (c[55].code xor 66).toChar(); c[46] = (c[0].code xor 13).toChar(); c[85] = (c[66].code xor 17).toChar(); c[34] = (c[73].code xor 69).toChar(); c[20] = (c[32].code xor 5).toChar(); c[92] = (c[23].code xor 10).toChar(); c[27] = (c[12].code xor 92).toChar(); c[7] = (c[22].code xor 7).toChar(); c[30] = (c[15].code xor 27).toChar(); c[98] = (c[88].code xor 71).toChar(); c[65] = (c[9].code xor 21).toChar(); c[29] = (c[25].code xor 9).toChar(); c[11] = (c[41].code xor 77).toChar(); c[62] = (c[1].code xor 0).toChar(); c[58] = (c[78].code xor 7).toChar(); c[84] = (c[26].code xor 0).toChar(); return c }

/**
 * Builds 16 characters rooted at slot 3. Slots 8 and 13 both use xor 21 with slot 3, so they hold
 * the same character.
 */
private fun unscrambleChars16First(seed: Int): CharArray { val c = CharArray(16); c[3] = (0xFFFFB258.toInt() xor seed).toChar(); c[10] = (c[3].code xor 53).toChar(); c[15] = (c[10].code xor 36).toChar(); c[9] = (c[3].code xor 4).toChar(); c[5] = (c[9].code xor 12).toChar(); c[1] = (c[5].code xor 7).toChar(); c[11] = (c[15].code xor 31).toChar(); c[4] = (c[1].code xor 24).toChar(); c[7] = (c[10].code xor 53).toChar(); c[13] = (c[3].code xor 21).toChar(); c[6] = (c[4].code xor 17).toChar(); c[2] = (c[13].code xor 58).toChar(); c[14] = (c[15].code xor 21).toChar(); c[8] = (c[3].code xor 21).toChar(); c[12] = (c[14].code xor 54).toChar(); c[0] = (c[8].code xor 27).toChar(); return c }

/**
 * Builds 16 characters rooted at slot 4. Slots 5 and 6 share the same derivation, so they are
 * equal, and so are slots 1 and 10.
 */
private fun unscrambleChars16Second(seed: Int): CharArray { val c = CharArray(16); c[4] = (0x344E xor seed).toChar(); c[5] = (c[4].code xor 25).toChar(); c[6] = (c[4].code xor 25).toChar(); c[1] = (c[6].code xor 9).toChar(); c[12] = (c[6].code xor 66).toChar(); c[15] = (c[4].code xor 92).toChar(); c[11] = (c[12].code xor 6).toChar(); c[2] = (c[1].code xor 17).toChar(); c[7] = (c[15].code xor 103).toChar(); c[14] = (c[7].code xor 96).toChar(); c[10] = (c[6].code xor 9).toChar(); c[9] = (c[15].code xor 68).toChar(); c[13] = (c[9].code xor 67).toChar(); c[0] = (c[2].code xor 19).toChar(); c[3] = (c[12].code xor 104).toChar(); c[8] = (c[4].code xor 20).toChar(); return c }

/**
 * Builds 99 characters rooted at slot 20, using the same ordering rule: each source slot is
 * assigned before it is read.
 */
private fun unscrambleChars99Second(seed: Int): CharArray { val c = CharArray(99); c[20] = (0xFFFFA8AF.toInt() xor seed).toChar(); c[10] = (c[20].code xor 9).toChar(); c[88] = (c[10].code xor 23).toChar(); c[61] = (c[88].code xor 62).toChar(); c[32] = (c[88].code xor 27).toChar(); c[26] = (c[88].code xor 11).toChar(); c[66] = (c[88].code xor 0).toChar(); c[96] = (c[10].code xor 72).toChar(); c[37] = (c[96].code xor 65).toChar(); c[5] = (c[96].code xor 84).toChar(); c[15] = (c[10].code xor 3).toChar(); c[52] = (c[15].code xor 27).toChar(); c[71] = (c[15].code xor 8).toChar(); c[31] = (c[10].code xor 13).toChar(); c[72] = (c[96].code xor 69).toChar(); c[27] = (c[71].code xor 92).toChar(); c[78] = (c[66].code xor 29).toChar(); c[19] = (c[52].code xor 12).toChar(); c[45] = (c[88].code xor 1).toChar(); c[54] = (c[26].code xor 1).toChar(); c[13] = (c[27].code xor 76).toChar(); c[35] = (c[10].code xor 87).toChar(); c[68] = (c[96].code xor 93).toChar(); c[62] = (c[27].code xor 75).toChar(); c[46] = (c[31].code xor 26).toChar(); c[92] = (c[20].code xor 27).toChar(); c[4] = (c[72].code xor 14).toChar(); c[42] = (c[19].code xor 12).toChar(); c[28] = (c[5].code xor 3).toChar(); c[2] = (c[78].code xor 30).toChar(); c[73] = (c[26].code xor 69).toChar(); c[60] = (c[4].code xor 84).toChar(); c[21] = (c[73].code xor 79).toChar(); c[24] = (c[62].code xor 7).toChar(); c[81] = (c[32].code xor 16).toChar(); c[33] = (c[78].code xor 1).toChar(); c[40] = (c[78].code xor 26).toChar(); c[23] = (c[21].code xor 14).toChar(); c[43] = (c[2].code xor 25).toChar(); c[8] = (c[31].code xor 29).toChar(); c[82] = (c[8].code xor 25).toChar(); c[63] = (c[60].code xor 92).toChar(); c[98] = (c[40].code xor 64).toChar(); c[79] = (c[71].code xor 33).toChar(); c[74] = (c[26].code xor 77).toChar(); c[51] = (c[54].code xor 30).toChar(); c[90] = (c[98].code xor 69).toChar(); c[22] = (c[33].code xor 1).toChar(); c[47] = (c[71].code xor 1).toChar(); c[57] = (c[79].code xor 32).toChar(); c[56] = (c[66].code xor 28).toChar(); c[53] = (c[66].code xor 28).toChar(); c[25] = (c[21].code xor 3).toChar(); c[65] = (c[26].code xor 10).toChar(); c[93] = (c[40].code xor 29).toChar(); c[9] = (c[8].code xor 29).toChar(); c[55] = (c[5].code xor 75).toChar(); c[91] = (c[52].code xor 79).toChar(); c[48] = (c[46].code xor 64).toChar(); c[83] = (c[13].code xor 50).toChar(); c[86] = (c[57].code xor 0).toChar(); c[7] = (c[63].code xor 6).toChar(); c[38] = (c[56].code xor 2).toChar(); c[14] = (c[37].code xor 19).toChar(); c[64] = (c[21].code xor 28).toChar(); c[39] = (c[25].code xor 0).toChar(); c[87] = (c[53].code xor 29).toChar(); c[67] = (c[5].code xor 4).toChar(); c[1] = (c[5].code xor 10).toChar(); c[59] = (c[22].code xor 0).toChar(); c[70] = (c[83].code xor 49).toChar(); c[34] = (c[78].code xor 22).toChar(); c[85] = (c[22].code xor 1).toChar(); c[50] = (c[79].code xor 58).toChar(); c[30] = (c[19].code xor 12).toChar(); c[18] = (c[83].code xor 63).toChar(); c[49] = (c[35].code xor 89).toChar(); c[89] = (c[24].code xor 3).toChar(); c[29] = (c[23].code xor 4).toChar(); c[77] = (c[29].code xor 17).toChar(); c[44] = (c[60].code xor 71).toChar(); c[12] = (c[85].code xor 0).toChar(); c[36] = (c[55].code xor 79).toChar(); c[0] = (c[56].code xor 17).toChar(); c[97] = (c[54].code xor 80).toChar(); c[80] = (c[50].code xor 29).toChar(); c[6] = (c[73].code xor 78).toChar(); c[84] = (c[85].code xor 23).toChar(); c[58] = (c[46].code xor 26).toChar(); c[76] = (c[79].code xor 32).toChar(); c[75] = (c[51].code xor 40).toChar(); c[69] = (c[32].code xor 37).toChar(); c[16] = (c[23].code xor 79).toChar(); c[17] = (c[9].code xor 23).toChar(); c[95] = (c[38].code xor 67).toChar(); c[94] = (c[32].code xor 79).toChar(); c[3] = (c[75].code xor 124).toChar(); c[11] = (c[52].code xor 79).toChar(); c[41] = (c[37].code xor 19).toChar(); return c }

/**
 * Builds 103 characters rooted at slot 98. Several slots are exact copies through xor 0, for
 * example slot 84 from slot 97 and slot 48 from slot 95.
 */
private fun unscrambleChars103(seed: Int): CharArray { val c = CharArray(103); c[98] = (0x69C2 xor seed).toChar(); c[97] = (c[98].code xor 78).toChar(); c[45] = (c[98].code xor 85).toChar(); c[95] = (c[98].code xor 20).toChar(); c[84] = (c[97].code xor 0).toChar(); c[59] = (c[95].code xor 93).toChar(); c[48] = (c[95].code xor 0).toChar(); c[25] = (c[45].code xor 3).toChar(); c[99] = (c[45].code xor 93).toChar(); c[52] = (c[48].code xor 79).toChar(); c[4] = (c[52].code xor 27).toChar(); c[87] = (c[48].code xor 126).toChar(); c[33] = (c[84].code xor 6).toChar(); c[54] = (c[84].code xor 16).toChar(); c[30] = (c[48].code xor 79).toChar(); c[36] = (c[97].code xor 21).toChar(); c[64] = (c[25].code xor 31).toChar(); c[43] = (c[64].code xor 7).toChar(); c[39] = (c[97].code xor 24).toChar(); c[2] = (c[30].code xor 12).toChar(); c[79] = (c[54].code xor 54).toChar(); c[89] = (c[84].code xor 6).toChar(); c[60] = (c[48].code xor 0).toChar(); c[27] = (c[33].code xor 92).toChar(); c[62] = (c[99].code xor 65).toChar(); c[21] = (c[25].code xor 3).toChar(); c[66] = (c[21].code xor 27).toChar(); c[47] = (c[48].code xor 93).toChar(); c[76] = (c[62].code xor 7).toChar(); c[16] = (c[2].code xor 67).toChar(); c[71] = (c[2].code xor 2).toChar(); c[15] = (c[30].code xor 27).toChar(); c[58] = (c[33].code xor 6).toChar(); c[82] = (c[58].code xor 7).toChar(); c[10] = (c[36].code xor 24).toChar(); c[12] = (c[16].code xor 92).toChar(); c[90] = (c[4].code xor 9).toChar(); c[85] = (c[82].code xor 22).toChar(); c[102] = (c[84].code xor 93).toChar(); c[20] = (c[27].code xor 94).toChar(); c[94] = (c[58].code xor 24).toChar(); c[18] = (c[21].code xor 0).toChar(); c[28] = (c[25].code xor 10).toChar(); c[72] = (c[76].code xor 26).toChar(); c[5] = (c[72].code xor 11).toChar(); c[6] = (c[76].code xor 26).toChar(); c[92] = (c[98].code xor 84).toChar(); c[24] = (c[76].code xor 22).toChar(); c[80] = (c[4].code xor 9).toChar(); c[9] = (c[30].code xor 21).toChar(); c[19] = (c[24].code xor 15).toChar(); c[69] = (c[89].code xor 64).toChar(); c[17] = (c[9].code xor 23).toChar(); c[73] = (c[92].code xor 26).toChar(); c[14] = (c[73].code xor 23).toChar(); c[86] = (c[48].code xor 94).toChar(); c[50] = (c[58].code xor 29).toChar(); c[78] = (c[71].code xor 71).toChar(); c[83] = (c[59].code xor 32).toChar(); c[1] = (c[58].code xor 27).toChar(); c[61] = (c[79].code xor 0).toChar(); c[31] = (c[94].code xor 24).toChar(); c[49] = (c[71].code xor 24).toChar(); c[53] = (c[6].code xor 28).toChar(); c[74] = (c[12].code xor 23).toChar(); c[63] = (c[36].code xor 21).toChar(); c[32] = (c[87].code xor 37).toChar(); c[29] = (c[16].code xor 75).toChar(); c[38] = (c[47].code xor 3).toChar(); c[55] = (c[84].code xor 90).toChar(); c[57] = (c[53].code xor 1).toChar(); c[56] = (c[99].code xor 64).toChar(); c[91] = (c[20].code xor 31).toChar(); c[23] = (c[66].code xor 21).toChar(); c[77] = (c[79].code xor 114).toChar(); c[51] = (c[74].code xor 31).toChar(); c[11] = (c[60].code xor 0).toChar(); c[40] = (c[95].code xor 71).toChar(); c[67] = (c[60].code xor 75).toChar(); c[35] = (c[43].code xor 90).toChar(); c[8] = (c[56].code xor 27).toChar(); c[34] = (c[39].code xor 9).toChar(); c[44] = (c[19].code xor 4).toChar(); c[7] = (c[34].code xor 17).toChar(); c[70] = (c[59].code xor 48).toChar(); c[100] = (c[1].code xor 94).toChar(); c[81] = (c[51].code xor 14).toChar(); c[93] = (c[92].code xor 15).toChar(); c[46] = (c[48].code xor 64).toChar(); c[88] = (c[91].code xor 10).toChar(); c[0] = (c[57].code xor 16).toChar(); c[3] = (c[63].code xor 90).toChar(); c[65] = (c[79].code xor 1).toChar(); c[75] = (c[59].code xor 29).toChar(); c[101] = (c[38].code xor 68).toChar(); c[41] = (c[4].code xor 25).toChar(); c[26] = (c[63].code xor 17).toChar(); c[68] = (c[65].code xor 35).toChar(); c[37] = (c[63].code xor 4).toChar(); c[22] = (c[15].code xor 9).toChar(); c[96] = (c[48].code xor 69).toChar(); c[13] = (c[91].code xor 13).toChar(); c[42] = (c[38].code xor 17).toChar(); return c }

// The character table of this text is not in the repository; an opaque key stands for it.
private fun decodeChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun e(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun f(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
