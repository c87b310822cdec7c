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

/**
 * Stateless contact block; every edit is delegated to the caller through the click callbacks.
 */
@Composable
private fun ContactSection(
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
    // One fallback text serves the phone, email and address rows whenever their value is null.
    val fallbackLabel = String(f(-60 - 1703349654 xor 0xc2f9eac8.toInt())).intern()

    ListCellUDSLocalized(
        mainLabel =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_contact_phone),
                phone?.contact ?: fallbackLabel,
            ),
        trailing =
            ListCellUDSTrailing.Icon(
                painterResource(R.drawable.ui_ic_edit),
                null,
            ),
        onClick = onPhoneClick,
        addBottomSeparator = true,
    )

    ListCellUDSLocalized(
        mainLabel =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_contact_email),
                email?.email ?: fallbackLabel,
            ),
        trailing =
            ListCellUDSTrailing.Icon(
                painterResource(R.drawable.ui_ic_edit),
                null,
            ),
        onClick = onEmailClick,
        addBottomSeparator = true,
    )

    // This row draws a bottom separator only when the switch row is rendered below it.
    ListCellUDSLocalized(
        mainLabel =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_contact_address),
                address?.twoLineFormattedAddress ?: fallbackLabel,
            ),
        trailing =
            ListCellUDSTrailing.Icon(
                painterResource(R.drawable.ui_ic_edit),
                null,
            ),
        onClick = onAddressClick,
        addBottomSeparator = showNewAddressForAll,
    )

    if (showNewAddressForAll) {
        ListCellUDSLocalized(
            mainLabel =
                ListCellUDSLabel.Label(
                    stringResource(R.string.applications_wizard_step02_rsts_switch_new_address_for_all),
                ),
            trailing =
                ListCellUDSTrailing.Switch(contactAddressAllProducts),
            onClick = {
                onContactAddressAllProductsChange(!contactAddressAllProducts)
            },
            addBottomSeparator = false,
        )
    }
}

@Composable
private fun IdentityDocumentSection(
    document: IdentityDocument,
    countries: Map<String, Country>,
) {
    // The type row appears only for identity cards and passports; other document types go straight
    // to the country row.
    if (document.isIdentityCard || document.isPassport) {
        ListCellUDSLocalized(
            mainLabel =
                ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.applications_wizard_step02_rsts_label_identity_type),
                    stringResource(
                        if (document.isIdentityCard) {
                            R.string.applications_wizard_step02_rsts_label_identity_card
                        } else {
                            R.string.applications_wizard_step02_rsts_label_passport
                        },
                    ),
                ),
            addBottomSeparator = true,
        )
    }

    // The issuer country code is looked up in the countries map, and a code with no entry falls
    // back to a fixed text.
    ListCellUDSLocalized(
        mainLabel =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_identity_country),
                countries[document.issuerCountry]?.localizedName
                    ?: String(e(1889471325 - 1310718845 - 5)).intern(),
            ),
        addBottomSeparator = true,
    )

    ListCellUDSLocalized(
        mainLabel =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_identity_card_number),
                document.identificationNo,
            ),
        addBottomSeparator = true,
    )

    // The issuer row is left out entirely when the document has no issuer.
    document.issuer?.let {
        ListCellUDSLocalized(
            mainLabel =
                ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.applications_wizard_step02_rsts_label_identity_issuer),
                    it,
                ),
            addBottomSeparator = true,
        )
    }

    val validTo = document.validTo
    ListCellUDSLocalized(
        mainLabel =
            ListCellUDSLabel.CaptionLabel(
                stringResource(R.string.applications_wizard_step02_rsts_label_identity_valid_to),
                validTo.let { date ->
                    if (date.dateToLocalDate().isEqual(DateUtils.maxDate().dateToLocalDate())) {
                        stringResource(R.string.applications_wizard_step02_rsts_label_identity_valid_to_unlimited)
                    } else {
                        FormattingUtils.mediumDate.format(date)
                    }
                },
            ),
        addBottomSeparator = false,
    )
}
