package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithFlag
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPaymentFromTemplatePicker
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPaymentToOwnPicker
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.session.AnalyticsManager
import cz.rb.app.smartphonebanking.R

/**
 * Shows a recipients sub-header whose trailing button opens the full list, followed by a
 * horizontal row of favourite recipients.
 */
@Composable
private fun FavouriteRecipients(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    recipients: List<PaymentRecipient>,
) {
    ListSubHeaderUDS(
        text = stringResource(R.string.payments_intro_label_recipients),
        isExpandable = true,
        type = com.garmeren.mobrix.design.tables.ListSubHeaderSize.Large,
        trailing = ListSubHeaderUDSTrailing.Button(stringResource(R.string.payments_intro_link_recipients_all)) {
            // Assembled at runtime from encoded characters.
            val cs = CharArray(27)
            cs[21] = (0xffffaadf xor 0xffffaabe).toInt().toChar()
            cs[14] = (cs[21].code xor 0xc).toChar()
            cs[15] = (cs[14].code xor 8).toChar()
            cs[11] = (cs[15].code xor 0xb).toChar()
            cs[3] = (cs[14].code xor 4).toChar()
            cs[10] = (cs[14].code xor 0x22).toChar()
            cs[1] = (cs[3].code xor 0xc).toChar()
            cs[5] = (cs[10].code xor 0x26).toChar()
            cs[8] = (cs[5].code xor 0x1d).toChar()
            cs[9] = (cs[15].code xor 0x16).toChar()
            cs[4] = (cs[10].code xor 0x3f).toChar()
            cs[22] = (cs[10].code xor 0x36).toChar()
            cs[23] = (cs[11].code xor 3).toChar()
            cs[12] = (cs[1].code xor 0x21).toChar()
            cs[13] = (cs[4].code xor 0x1f).toChar()
            cs[24] = (cs[1].code xor 0).toChar()
            cs[16] = (cs[24].code xor 0x16).toChar()
            cs[17] = (cs[3].code xor 0x1d).toChar()
            cs[18] = (cs[8].code xor 0x1d).toChar()
            cs[2] = (cs[10].code xor 0x2c).toChar()
            cs[20] = (cs[8].code xor 0x24).toChar()
            cs[0] = (cs[10].code xor 0x3d).toChar()
            cs[19] = (cs[20].code xor 0x33).toChar()
            cs[6] = (cs[19].code xor 6).toChar()
            cs[7] = (cs[16].code xor 0x1d).toChar()
            cs[26] = (cs[14].code xor 0x19).toChar()
            cs[25] = (cs[13].code xor 1).toChar()
            // The identifier is passed before navigate(), so it is always recorded ahead of the
            // route change to the recipients list.
            AnalyticsManager.requireIdentifier(String(cs).intern())
            navController.navigate(route = NavigationScreen.RecipientsList.route)
        }
    )
    // The row spans the full width, with the theme's content padding on both sides only.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
    ) {
        items(recipients) {
            favouriteRecipientsItemContent(
                favouriteRecipients = recipients,
                currency = account,
                navHostController = navController
            )
        }
    }
}

@Composable
private fun NewPaymentContent(
    navController: NavHostController,
    showToOwnAccount: Boolean,
    isPnmEnabled: Boolean,
    userHasRecipients: Boolean,
    onCheckPnmAvailability: () -> Unit,
    onQrPaymentClick: () -> Unit,
) {
    // The QR cell is always followed by the template cell, so its separator is always shown.
    ListCellUDSLocalized(
        headline = ListCellUDSLabel.Label(stringResource(R.string.payments_intro_link_QR)),
        leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_code_qr, null, palette = SquirclePalette.Subtle),
        trailing = ListCellUDSTrailing.Picker(),
        separator = true,
        onClick = onQrPaymentClick
    )
    // A separator is drawn only when another cell follows. That happens when the own-account cell
    // or the PNM cell is shown.
    ListCellUDSLocalized(
        headline = ListCellUDSLabel.Label(stringResource(R.string.payments_intro_link_template)),
        leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_task_done, null, palette = SquirclePalette.Subtle),
        trailing = ListCellUDSTrailing.Picker(),
        separator = showToOwnAccount || isPnmEnabled,
        onClick = { navigateToPaymentFromTemplatePicker(navController, userHasRecipients) }
    )
    if (showToOwnAccount) {
        // This cell is followed only by the optional PNM cell, so its separator tracks
        // isPnmEnabled.
        ListCellUDSLocalized(
            headline = ListCellUDSLabel.Label(stringResource(R.string.payments_intro_link_own_account)),
            leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_person_service, null, palette = SquirclePalette.Subtle),
            trailing = ListCellUDSTrailing.Picker(),
            separator = isPnmEnabled,
            onClick = { navigateToPaymentToOwnPicker(navController, userHasRecipients) }
        )
    }
    if (isPnmEnabled) {
        // The PNM cell is always last in the list when shown, so it never draws a separator.
        ListCellUDSLocalized(
            headline = ListCellUDSLabel.Label(stringResource(R.string.pnm_title)),
            leading = ListCellUDSLeading.Squircle(R.drawable.ui_ic_mobile, null, palette = SquirclePalette.Subtle),
            trailing = ListCellUDSTrailing.Picker(),
            separator = false,
            onClick = onCheckPnmAvailability
        )
    }
    // The button is the last element, so its bottom padding uses the theme's bottomPadding rather
    // than contentPadding.
    buttonUDSAnimated(
        text = stringResource(R.string.payments_intro_button_new),
        modifier = Modifier
            .padding(
                start = UnifiedDesignSystemTheme.spaces.contentPadding,
                top = UnifiedDesignSystemTheme.spaces.contentPadding,
                end = UnifiedDesignSystemTheme.spaces.contentPadding,
                bottom = UnifiedDesignSystemTheme.spaces.bottomPadding
            )
            .fillMaxWidth(),
        leadingIcon = R.drawable.ui_ic_forward,
        onAction = { navigateToDomesticPaymentWithFlag(navController, isDraft = false) }
    )
}
