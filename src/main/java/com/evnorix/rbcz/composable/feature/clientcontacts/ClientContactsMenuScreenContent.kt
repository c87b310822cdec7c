/*
 * Draws the client contacts menu as a column of rows for mobile phone, email and address, plus an
 * RSTS switch row only when isRstsClient is true. Tapping a contact row first writes the current
 * value into the shared ClientContactsScreenData object and then navigates to the matching change
 * screen. The switch shows isRstsUpdateDisabled and passes taps to onRstsUpdateChanged. The
 * composable keeps no state of its own.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListCellUDS
import androidx.annotation.StringRes
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.util.AddressSeparator
import cz.rb.app.smartphonebanking.R

@Composable
internal fun ClientContactsMenuScreenContent(
    mobile: Phone?,
    email: Email?,
    address: Address?,
    isRstsClient: Boolean,
    isRstsUpdateDisabled: Boolean,
    onRstsUpdateChanged: () -> Unit,
    navController: NavHostController,
    country: Country?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContactItem(
            value = mobile?.formattedContact,
            labelRes = R.string.contacts_change_label_mobile_phone,
            isLastInSection = false
        ) {
            // The assignment has to come before navigateTo. When mobile is null it writes null,
            // which clears any phone stored earlier.
            ClientContactsScreenData.mobilePhone = mobile
            navController.navigateTo(NavigationScreen.ChangePhone)
        }

        ContactItem(
            value = email?.contact,
            labelRes = R.string.contacts_change_label_email,
            isLastInSection = false
        ) {
            ClientContactsScreenData.email = email
            navController.navigateTo(NavigationScreen.ChangeEmail)
        }

        // Falls back to an empty text when no formatted address is available
        val combinedAddress = address?.threeLineFormattedAddress?.let { base ->
            buildString {
                // For example, a formatted base address with a non-null country becomes the base,
                // then AddressSeparator.LineBreak, then the country's localized name. With a null
                // country the text is the base alone. A null address gives "" even when a country
                // is present.
                append(base)

                if (country != null) {
                    append(AddressSeparator.LineBreak)
                    append(country.localizedName)
                }
            }
        } ?: ""

        // Marked as last in its section only for non-RSTS clients, because for RSTS clients the
        // RSTS switch row follows it.
        ContactItem(
            value = combinedAddress,
            labelRes = R.string.contacts_change_label_address,
            isLastInSection = !isRstsClient
        ) {
            // This stores the raw Address and not combinedAddress, so the appended country line is
            // not carried into the shared object.
            ClientContactsScreenData.address = address
            navController.navigateTo(NavigationScreen.ChangeAddressSuggest)
        }

        if (isRstsClient) {
            // The checked state comes straight from isRstsUpdateDisabled. For the switch to
            // change, the caller must update that flag inside onRstsUpdateChanged and recompose.
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.contacts_change_switch_rsts)),
                trailing = ListCellUDSTrailing.Switch(
                    checked = isRstsUpdateDisabled,
                ),
                onClick = onRstsUpdateChanged
            )
        }
    }
}

/**
 * One contact row: the label as a caption above the current value, a picker arrow, and a divider
 * unless the row closes its section.
 */
@Composable
private fun ContactItem(
    value: String?,
    @StringRes labelRes: Int,
    isLastInSection: Boolean,
    onClick: () -> Unit,
) {
    // orEmpty() turns a null value into an empty label, so a missing contact still shows its row
    // with only the caption.
    ListCellUDS(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(labelRes),
            label = value.orEmpty(),
        ),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = !isLastInSection,
        onClick = onClick,
    )
}
