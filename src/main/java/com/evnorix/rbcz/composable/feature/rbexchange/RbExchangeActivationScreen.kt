/*
 * Renders the exchange bundle activation screen in Compose. RbExchangeActivationScreen collects
 * the loading, service package and current-rate flows from its view model. Once per view model it
 * sets the page id and starts the data load. It then hands that state and a set of navigation and
 * dialog callbacks to ActivationScreen. ActivationScreen wraps ScreenContent in RbScaffold and
 * picks the footer button from the package's enable and disable flags, while ScreenContent lays
 * out the card, the status row, the benefit cells, a toggleable rates list and the deactivation
 * dialog. The remaining private functions build character arrays from integer seeds through XOR
 * chains, or build string keys from seeds.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.data.mch.model.response.ServicePackageResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesUiState
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.api.model.currentrates.CurrentRateModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesList

// Empty when the package has no amount.
private fun formatPriceLabel(prefix: String, suffix: String, response: ServicePackageResponse): String {
    // The string is built only when amount is non-null: the prefix, a space, the amount passed to
    // FormattingUtils.formatFixed with 0 as the second argument, a space, and the suffix. Both
    // resource strings are resolved by the caller, because stringResource can only be called from
    // a composable and this function is a plain one.
    val label = response.amount?.let { "$prefix ${FormattingUtils.formatFixed(it, 0)} $suffix" }
    // The elvis fallback covers only the null-amount case, so the return type stays a non-null
    // String and the price Text in PackageStatusRow always receives a value, even when it shows
    // nothing.
    return label ?: ""
}

/**
 * Shown by ScreenContent only when canShowActivateButton is false, and also rendered alone by the
 * light-theme preview. From top to bottom it draws a tiny separator, a warning cell, a main button
 * that forwards to the caller's callback, and a subheader. The subheader titles the benefit cells
 * that ScreenContent places right after this section.
 */
@Composable
fun ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked: () -> Unit) {
    // The tiny separator splits this block from the status row that ScreenContent draws directly
    // above it.
    SeparatorUDS(size = SeparatorSize.TINY)
    // Arguments are positional, so their order must match drawTextCell's parameters. Here
    // showDivider is false and the default squircle style replaces drawTextCell's tertiary
    // default, so this warning cell looks different from the benefit cells.
    drawTextCell(
        R.string.exchange_bundle_currency_is_not_activate_title,
        R.string.exchange_bundle_currency_is_not_activate_desctiption,
        R.drawable.ui_ic_warning_outlined,
        false,
        SquircleUDSDefaults.squircleStyle()
    )
    // The click goes straight to the caller. On the real screen, that callback builds the currency
    // folders route from the bank account in RbExchangeScreenData and throws if no account id is
    // available.
    ScaffoldMainButton(
        text = stringResource(R.string.exchange_bundle_button_activate_other_currency),
        onClick = { onActivateMultiCurrencyClicked() }
    )
    // The top padding uses the large spacing token to separate the button above from the benefit
    // list that the subheader introduces.
    ListSubHeaderUDS(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.large),
        title = stringResource(R.string.exchange_bundle_main_benefits_title)
    )
}

/**
 * Shows either an unavailable message or a status line for the package. The status line has an
 * icon, a status text and a price. The status is picked in a fixed order: enable is checked first,
 * then disable, and anything else counts as to-be-terminated. So a package reporting both flags
 * shows as inactive, and one reporting neither shows as to-be-terminated.
 */
@Composable
private fun PackageStatusRow(servicePackage: ServicePackageResponse?) {
    Column(
        modifier = Modifier.padding(
            horizontal = UnifiedDesignSystemTheme.spaces.large,
            vertical = UnifiedDesignSystemTheme.spaces.large
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null package means no response is available. Only the alert text is drawn then, with
        // no icon and no price.
        if (servicePackage == null) {
            Text(
                text = stringResource(R.string.exchange_bundle_alert_unavailable),
                modifier = Modifier.fillMaxWidth(),
                style = UnifiedDesignSystemTheme.typography.body
            )
        } else {
            // The three vals have no initializer. Kotlin's definite-assignment check forces every
            // branch below to set all three, so a new branch cannot leave the icon or color
            // undefined.
            val color: Color
            val statusTextRes: Int
            val iconRes: Int

            // A package that can be enabled is currently inactive, so it gets the neutral color
            // and the empty ring icon.
            if (servicePackage.canEnablePackage()) {
                color = UnifiedDesignSystemTheme.colors.statusNeutral
                statusTextRes = R.string.exchange_bundle_status_inactive
                iconRes = R.drawable.ui_ic_clear_ring_filled
            } else if (servicePackage.canDisablePackage()) {
                // A package that can be disabled is running: positive color with the checkmark
                // icon.
                color = UnifiedDesignSystemTheme.colors.statusPositive
                statusTextRes = R.string.exchange_bundle_status_active
                iconRes = R.drawable.ui_ic_checkmark_ring_filled
            } else {
                // Neither flag is set. The package keeps the positive color and checkmark of an
                // active package, but shows the to-be-terminated text.
                color = UnifiedDesignSystemTheme.colors.statusPositive
                statusTextRes = R.string.exchange_bundle_status_to_be_terminated
                iconRes = R.drawable.ui_ic_checkmark_ring_filled
            }

            // The icon takes its natural width. The status text and the price each carry weight 1,
            // so they split the remaining width equally, and the price is aligned to the end of
            // its half.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description is null because the status text next to the icon already
                // states the same state. The icon's tint uses the color picked by the branch
                // above.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.medium),
                    tint = color
                )
                // The status text uses the same color as the icon, so the pair reads as one status
                // marker.
                Text(
                    text = stringResource(statusTextRes),
                    modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spaces.small).weight(1F),
                    color = color,
                    style = UnifiedDesignSystemTheme.typography.body
                )
                // The price is formatted through formatPriceLabel. When the package has no amount,
                // the label is empty, but the Text still keeps its weighted half of the row.
                Text(
                    text = formatPriceLabel(
                        prefix = stringResource(R.string.exchange_bundle_label_price),
                        suffix = stringResource(R.string.exchange_bundle_label_price_unit),
                        response = servicePackage
                    ),
                    modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.small).weight(1F),
                    textAlign = TextAlign.End,
                    style = UnifiedDesignSystemTheme.typography.body
                )
            }
        }
    }
}

/**
 * Design-time preview only. It renders ActivateCurrencyFolderSection in the light theme with a
 * no-op callback, so nothing on the rest of the screen appears in it.
 */
@LightThemePreview
@Composable
private fun RbExchangeActivationLightPreview() {
    // Passing false to designSystemTheme selects the light variant, matching the LightThemePreview
    // annotation above.
    designSystemTheme(false) {
        ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked = {})
    }
}

/**
 * Expression-bodied composable that returns the RbScaffold call. The scaffold shows the loading
 * state, the screen title and a footer whose button is decided here, and ScreenContent receives
 * every other parameter unchanged. The content lambda's padding argument is ignored.
 */
@Composable
private fun ActivationScreen(
    loading: Boolean,
    servicePackage: ServicePackageResponse?,
    navController: NavHostController,
    canShowActivateButton: Boolean,
    onActivateMultiCurrencyClicked: () -> Unit,
    onActivateClicked: () -> Unit,
    onDeactivateClicked: () -> Unit,
    showDeactivationDialog: Boolean,
    currentRatesUiState: CurrentRatesUiState,
    onAlertYes: () -> Unit,
    onAlertNo: () -> Unit,
) = RbScaffold(
    loading = loading,
    navController = navController,
    title = stringResource(R.string.exchange_bundle_header),
    footer = {
        when {
            // The Activate button needs canShowActivateButton true and a package that can be
            // enabled. The safe call compared with true turns a null package into false, so no
            // button appears before the package loads.
            canShowActivateButton && servicePackage?.canEnablePackage() == true -> {
                // The main button forwards to onActivateClicked. The entry composable starts the
                // activation flow on the view model there and then navigates to the certification
                // route.
                ScaffoldMainButton(stringResource(R.string.exchange_bundle_button_activate), onClick = { onActivateClicked() })
            }

            // This branch is reached only if the first one failed. A package that can be disabled
            // always gets the Deactivate button. When neither branch matches (null package, or
            // can-enable without canShowActivateButton), the when has no else and the footer stays
            // empty.
            servicePackage?.canDisablePackage() == true -> {
                // Deactivate does not act at once: the callback only raises the confirmation
                // dialog flag. The real deactivation starts from onAlertYes.
                ScaffoldSubButton(stringResource(R.string.exchange_bundle_button_deactivate), onClick = { onDeactivateClicked() })
            }
        }
    },
) { _ ->
    ScreenContent(
        servicePackage = servicePackage,
        onActivateMultiCurrencyClicked = onActivateMultiCurrencyClicked,
        canShowActivateButton = canShowActivateButton,
        showDeactivationDialog = showDeactivationDialog,
        currentRatesUiState = currentRatesUiState,
        onAlertYes = onAlertYes,
        onAlertNo = onAlertNo,
    )
}

/**
 * Returns the state's current value. Called during composition, the read is tracked like any
 * Compose state read.
 */
private fun readBooleanState(state: MutableState<Boolean>) = state.value

/**
 * Writing the value changes Compose snapshot state, so compositions that read this state are
 * scheduled for recomposition.
 */
private fun writeBooleanState(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

/**
 * Draws the exchange header artwork at full card width. ContentScale.FillWidth scales the image to
 * that width and keeps its aspect ratio, so its height follows the screen width. The image is
 * marked decorative with a null description.
 */
@Composable
private fun drawHeaderImage() {
    Image(
        painter = painterResource(id = R.drawable.bg_exchange_header),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Shared builder for one long-text list cell. It resolves the title and description resource ids
 * into RichText and puts the icon in a subtle squircle. By default it draws a divider and uses the
 * tertiary squircle style. The onClick of null makes the cell non-interactive.
 */
@Composable
private fun drawTextCell(
    @StringRes title: Int,
    @StringRes description: Int,
    @DrawableRes icon: Int,
    showDivider: Boolean = true,
    leadingStyle: SquircleStyle = SquircleUDSDefaults.squircleStyleTertiary()
) {
    // The title and text are resolved with stringResource inside this composable, so they follow
    // the current configuration's locale on recomposition.
    ListCellLongText(
        title = RichText(stringResource(title)),
        text = RichText(stringResource(description)),
        showDivider = showDivider,
        leading = ListCellLongTextUDSLeading.Squircle(
            drawableRes = icon,
            palette = SquirclePalette.Subtle,
            style = leadingStyle
        ),
        onClick = null
    )
}

// Fixed list of three rates built from encoded strings.
private fun buildCurrentRates(): List<CurrentRateModel> {
    // Each rate has units fixed at 1. Its four strings come from builders called with seeds
    // computed as plain Int expressions. A hex literal above Int.MAX_VALUE is a Long in Kotlin, so
    // it needs toInt(), which wraps to a negative Int before the xor. intern() returns the pooled
    // canonical instance, so equal strings share one object.
    return listOf(
        CurrentRateModel(
            countryCode = String(rate1ValueChars(983055513 - -1109738330 + 77)).intern(),
            units = 1,
            buy = String(rate1BuyPriceChars((17 - 1920274592) xor 0xc3e8e92b.toInt())).intern(),
            sell = String(rate1SellPriceChars(87947004 + 1713995080 - 90)).intern(),
            countryName = String(rate1LabelChars(1615300459 - 164004464 - 27)).intern()
        ),
        CurrentRateModel(
            countryCode = String(rate2ValueChars(982123909 - -351052657 - 60)).intern(),
            units = 1,
            buy = String(rate2BuyPriceChars((-105 - 1256194793) xor 0xa93063ef.toInt())).intern(),
            sell = String(rate2SellPriceChars(1460098743 - 880431266 - 16)).intern(),
            countryName = String(rate2LabelChars(979516877 - 610541670 + 85)).intern()
        ),
        CurrentRateModel(
            countryCode = String(rate3ValueChars((0xa39ec92 xor 0x5118ac92) - 1)).intern(),
            units = 1,
            buy = String(rate3BuyPriceChars((-54 - 1401443982) xor 0xa38a7c01.toInt())).intern(),
            sell = String(rate3SellPriceChars((0x316a3c91 xor 0x4aa4ef05) + 15)).intern(),
            countryName = String(rate3LabelChars(1684262260 - 610766953 - 35)).intern()
        )
    )
}

// Character tables derived from a seed through chains of XOR steps.

private fun charTable96(seed: Int): CharArray {
    // Fills a 96-entry table from one seed. The first step takes 0x265e xor seed, and toChar keeps
    // only its low 16 bits, so seeds differing only above bit 15 give the same table. Every later
    // step XORs an earlier entry with a constant below 0x80. This changes only the low seven bits,
    // so every entry set here shares bits 7 to 15 with cs[62].
    val cs = CharArray(96)
    // cs[62] is the root of the chain. Every other entry depends on it, directly or through other
    // entries, so a different seed changes the whole table.
    cs[62] = (0x265e xor seed).toChar()
    cs[7] = (cs[62].code xor 0x26).toChar()
    cs[65] = (cs[62].code xor 0x2a).toChar()
    cs[87] = (cs[62].code xor 0x3c).toChar()
    cs[79] = (cs[62].code xor 0x3b).toChar()
    cs[40] = (cs[7].code xor 0x17).toChar()
    cs[19] = (cs[62].code xor 0x3f).toChar()
    cs[49] = (cs[7].code xor 6).toChar()
    cs[30] = (cs[49].code xor 0x13).toChar()
    cs[2] = (cs[30].code xor 0xc).toChar()
    cs[20] = (cs[30].code xor 0x11).toChar()
    cs[54] = (cs[79].code xor 6).toChar()
    cs[14] = (cs[62].code xor 0x31).toChar()
    cs[8] = (cs[65].code xor 0x11).toChar()
    // Entries depend on each other in order. cs[38] is read later by cs[34] and cs[76], so this
    // step must stay above those reads, or they would see the CharArray default of zero.
    cs[38] = (cs[87].code xor 0xb).toChar()
    cs[80] = (cs[2].code xor 2).toChar()
    cs[67] = (cs[14].code xor 0xb).toChar()
    cs[42] = (cs[20].code xor 0x11).toChar()
    cs[71] = (cs[7].code xor 0x11).toChar()
    cs[6] = (cs[30].code xor 0xf).toChar()
    cs[69] = (cs[49].code xor 0x1c).toChar()
    cs[81] = (cs[20].code xor 0x1e).toChar()
    cs[76] = (cs[38].code xor 0x13).toChar()
    cs[15] = (cs[14].code xor 0x19).toChar()
    cs[10] = (cs[76].code xor 0xf).toChar()
    cs[9] = (cs[40].code xor 0x17).toChar()
    cs[24] = (cs[80].code xor 0xd).toChar()
    cs[82] = (cs[8].code xor 0x3a).toChar()
    cs[28] = (cs[8].code xor 0xf).toChar()
    cs[17] = (cs[82].code xor 0x30).toChar()
    cs[1] = (cs[87].code xor 1).toChar()
    cs[70] = (cs[10].code xor 0x1e).toChar()
    cs[21] = (cs[7].code xor 0x1b).toChar()
    cs[63] = (cs[30].code xor 3).toChar()
    cs[52] = (cs[49].code xor 0x1c).toChar()
    cs[83] = (cs[49].code xor 0x11).toChar()
    cs[92] = (cs[70].code xor 0x56).toChar()
    cs[29] = (cs[6].code xor 0xb).toChar()
    cs[57] = (cs[2].code xor 8).toChar()
    // XOR with 0 copies the entry, so cs[34] always equals cs[38], whatever the seed.
    cs[34] = (cs[38].code xor 0).toChar()
    cs[94] = (cs[9].code xor 0x43).toChar()
    cs[85] = (cs[79].code xor 0xc).toChar()
    cs[86] = (cs[65].code xor 0x1d).toChar()
    cs[66] = (cs[87].code xor 0xd).toChar()
    cs[90] = (cs[17].code xor 0x17).toChar()
    cs[12] = (cs[70].code xor 0x15).toChar()
    cs[84] = (cs[62].code xor 0x20).toChar()
    cs[36] = (cs[9].code xor 6).toChar()
    cs[64] = (cs[69].code xor 0x2b).toChar()
    cs[18] = (cs[6].code xor 1).toChar()
    cs[58] = (cs[42].code xor 0xf).toChar()
    cs[59] = (cs[71].code xor 0x11).toChar()
    cs[27] = (cs[34].code xor 0x4b).toChar()
    cs[11] = (cs[30].code xor 0x4f).toChar()
    cs[73] = (cs[21].code xor 0xc).toChar()
    cs[56] = (cs[19].code xor 0x19).toChar()
    cs[39] = (cs[66].code xor 0x1b).toChar()
    cs[93] = (cs[63].code xor 0x55).toChar()
    cs[45] = (cs[81].code xor 0xb).toChar()
    cs[4] = (cs[39].code xor 2).toChar()
    cs[23] = (cs[86].code xor 4).toChar()
    cs[53] = (cs[23].code xor 0x22).toChar()
    cs[41] = (cs[7].code xor 0x1c).toChar()
    cs[75] = (cs[87].code xor 7).toChar()
    // A copy again: cs[51] always equals cs[71], and cs[78] below copies cs[31] the same way.
    cs[51] = (cs[71].code xor 0).toChar()
    cs[25] = (cs[87].code xor 2).toChar()
    cs[77] = (cs[59].code xor 0x15).toChar()
    cs[47] = (cs[29].code xor 0x36).toChar()
    cs[31] = (cs[51].code xor 0x11).toChar()
    cs[44] = (cs[87].code xor 9).toChar()
    cs[35] = (cs[52].code xor 0x40).toChar()
    cs[72] = (cs[15].code xor 0x3b).toChar()
    cs[16] = (cs[65].code xor 0x56).toChar()
    cs[22] = (cs[73].code xor 0x10).toChar()
    cs[13] = (cs[73].code xor 1).toChar()
    cs[60] = (cs[83].code xor 0x43).toChar()
    cs[33] = (cs[1].code xor 0x1d).toChar()
    cs[78] = (cs[31].code xor 0).toChar()
    cs[37] = (cs[82].code xor 0x31).toChar()
    cs[95] = (cs[40].code xor 0x4a).toChar()
    cs[3] = (cs[20].code xor 0x5e).toChar()
    cs[32] = (cs[87].code xor 0x1b).toChar()
    cs[43] = (cs[37].code xor 0xc).toChar()
    cs[55] = (cs[79].code xor 7).toChar()
    cs[0] = (cs[3].code xor 0x4d).toChar()
    cs[89] = (cs[63].code xor 9).toChar()
    cs[48] = (cs[54].code xor 0xc).toChar()
    cs[61] = (cs[23].code xor 0x49).toChar()
    cs[5] = (cs[70].code xor 2).toChar()
    cs[26] = (cs[62].code xor 0x37).toChar()
    cs[74] = (cs[57].code xor 0x11).toChar()
    cs[46] = (cs[48].code xor 0x4d).toChar()
    cs[68] = (cs[54].code xor 0xe).toChar()
    cs[88] = (cs[89].code xor 0x45).toChar()
    cs[91] = (cs[80].code xor 0x55).toChar()
    cs[50] = (cs[14].code xor 6).toChar()
    return cs
}

private fun charTable6(seed: Int): CharArray {
    val cs = CharArray(6)
    // The 0xffffd553 literal needs toInt() because it exceeds Int range. After toChar, only its
    // low 16 bits matter. The rest of the chain fixes the relations: cs[1] and cs[5] copy cs[3],
    // cs[4] is cs[3] XOR 5, and cs[0] is cs[3] XOR 0x2a.
    cs[2] = (0xffffd553.toInt() xor seed).toChar()
    cs[3] = (cs[2].code xor 0xf).toChar()
    cs[0] = (cs[3].code xor 0x2a).toChar()
    cs[1] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[3].code xor 0).toChar()
    cs[4] = (cs[5].code xor 5).toChar()
    return cs
}

private fun charTable99(seed: Int): CharArray {
    val cs = CharArray(99)
    // Builds a 99-entry table from the seed. The first step XORs a constant with the seed, and
    // toChar keeps the low 16 bits. Every following constant is below 0x80, so all entries share
    // bits 7 to 15 with cs[70], and each step reads an entry that an earlier step assigned.
    cs[70] = (0xffff8745.toInt() xor seed).toChar()
    cs[58] = (cs[70].code xor 0x1d).toChar()
    cs[33] = (cs[70].code xor 0x1a).toChar()
    cs[42] = (cs[70].code xor 9).toChar()
    cs[44] = (cs[70].code xor 0xf).toChar()
    cs[10] = (cs[33].code xor 0xb).toChar()
    cs[50] = (cs[58].code xor 0x1e).toChar()
    cs[48] = (cs[10].code xor 0x18).toChar()
    cs[43] = (cs[10].code xor 0x17).toChar()
    cs[54] = (cs[70].code xor 0x3b).toChar()
    cs[19] = (cs[54].code xor 0x3e).toChar()
    cs[27] = (cs[42].code xor 0x4f).toChar()
    cs[18] = (cs[27].code xor 0x41).toChar()
    cs[78] = (cs[48].code xor 8).toChar()
    cs[96] = (cs[58].code xor 0x4c).toChar()
    cs[29] = (cs[19].code xor 8).toChar()
    cs[8] = (cs[33].code xor 0x1b).toChar()
    cs[84] = (cs[70].code xor 6).toChar()
    cs[66] = (cs[18].code xor 0xd).toChar()
    cs[1] = (cs[54].code xor 0x3c).toChar()
    // cs[71] copies cs[42] through XOR with 0. Several later steps (cs[28], cs[20], cs[55] and
    // others) branch from it.
    cs[71] = (cs[42].code xor 0).toChar()
    cs[46] = (cs[96].code xor 0x17).toChar()
    cs[37] = (cs[44].code xor 5).toChar()
    cs[85] = (cs[27].code xor 0x7d).toChar()
    // cs[13] and cs[37] both come from cs[44] XOR 5, so they always hold the same character.
    // cs[24] later copies cs[13] as well.
    cs[13] = (cs[44].code xor 5).toChar()
    cs[75] = (cs[43].code xor 0x2f).toChar()
    cs[74] = (cs[48].code xor 4).toChar()
    cs[63] = (cs[42].code xor 0x41).toChar()
    cs[7] = (cs[13].code xor 0x16).toChar()
    cs[28] = (cs[71].code xor 7).toChar()
    cs[23] = (cs[19].code xor 0xc).toChar()
    cs[94] = (cs[54].code xor 0x69).toChar()
    cs[32] = (cs[54].code xor 0x26).toChar()
    cs[4] = (cs[28].code xor 0x1c).toChar()
    cs[0] = (cs[10].code xor 0x1a).toChar()
    cs[47] = (cs[50].code xor 0x3b).toChar()
    cs[22] = (cs[23].code xor 0x12).toChar()
    cs[60] = (cs[94].code xor 0x68).toChar()
    cs[20] = (cs[71].code xor 0x11).toChar()
    cs[62] = (cs[60].code xor 0x25).toChar()
    cs[73] = (cs[37].code xor 5).toChar()
    cs[82] = (cs[78].code xor 0).toChar()
    cs[86] = (cs[63].code xor 0x43).toChar()
    cs[49] = (cs[73].code xor 4).toChar()
    cs[90] = (cs[71].code xor 0xf).toChar()
    cs[25] = (cs[13].code xor 0xe).toChar()
    cs[56] = (cs[13].code xor 3).toChar()
    cs[55] = (cs[71].code xor 0x15).toChar()
    cs[79] = (cs[94].code xor 0x4c).toChar()
    cs[89] = (cs[46].code xor 0x4b).toChar()
    cs[81] = (cs[85].code xor 0x27).toChar()
    cs[21] = (cs[10].code xor 0x16).toChar()
    cs[95] = (cs[74].code xor 0x57).toChar()
    cs[76] = (cs[25].code xor 0xf).toChar()
    cs[24] = (cs[13].code xor 0).toChar()
    cs[53] = (cs[66].code xor 7).toChar()
    cs[9] = (cs[53].code xor 0x11).toChar()
    cs[51] = (cs[75].code xor 0x20).toChar()
    cs[57] = (cs[4].code xor 0xe).toChar()
    cs[80] = (cs[53].code xor 4).toChar()
    cs[5] = (cs[24].code xor 7).toChar()
    cs[3] = (cs[57].code xor 0x5a).toChar()
    cs[72] = (cs[81].code xor 0x1a).toChar()
    cs[52] = (cs[54].code xor 0x34).toChar()
    cs[98] = (cs[25].code xor 0x45).toChar()
    cs[61] = (cs[71].code xor 0xe).toChar()
    cs[35] = (cs[56].code xor 0x4f).toChar()
    cs[69] = (cs[80].code xor 2).toChar()
    cs[31] = (cs[29].code xor 0x11).toChar()
    cs[83] = (cs[57].code xor 0x1b).toChar()
    cs[2] = (cs[85].code xor 0x3e).toChar()
    cs[34] = (cs[71].code xor 4).toChar()
    cs[92] = (cs[49].code xor 8).toChar()
    cs[30] = (cs[92].code xor 0xa).toChar()
    cs[97] = (cs[19].code xor 0x58).toChar()
    cs[41] = (cs[7].code xor 0x1c).toChar()
    cs[26] = (cs[4].code xor 0x1f).toChar()
    cs[15] = (cs[73].code xor 0x1d).toChar()
    cs[12] = (cs[29].code xor 0x17).toChar()
    cs[36] = (cs[8].code xor 0x1b).toChar()
    cs[67] = (cs[23].code xor 0x24).toChar()
    cs[11] = (cs[33].code xor 0x5c).toChar()
    cs[40] = (cs[31].code xor 0x17).toChar()
    cs[91] = (cs[98].code xor 7).toChar()
    cs[68] = (cs[62].code xor 0xf).toChar()
    cs[88] = (cs[74].code xor 0).toChar()
    cs[16] = (cs[23].code xor 0x4f).toChar()
    cs[45] = (cs[95].code xor 0x57).toChar()
    cs[87] = (cs[73].code xor 0x15).toChar()
    cs[93] = (cs[32].code xor 1).toChar()
    cs[38] = (cs[94].code xor 0x5f).toChar()
    cs[59] = (cs[84].code xor 0x1d).toChar()
    cs[65] = (cs[84].code xor 0x3c).toChar()
    cs[64] = (cs[37].code xor 0x4a).toChar()
    cs[6] = (cs[80].code xor 0xf).toChar()
    cs[17] = (cs[10].code xor 0x1a).toChar()
    cs[39] = (cs[7].code xor 0xc).toChar()
    cs[77] = (cs[98].code xor 0x5d).toChar()
    cs[14] = (cs[7].code xor 0x17).toChar()
    return cs
}

private fun charTable5(seed: Int): CharArray {
    val cs = CharArray(5)
    // Five-entry table from the seed, truncated to 16 bits by toChar. cs[0] copies cs[1] through
    // XOR with 0. cs[4] is cs[0] XOR 0x1c XOR 0x1c, which cancels, so cs[0], cs[1] and cs[4]
    // always hold the same character.
    cs[1] = (0x4d2 xor seed).toChar()
    cs[0] = (cs[1].code xor 0).toChar()
    cs[2] = (cs[0].code xor 0x1c).toChar()
    cs[4] = (cs[2].code xor 0x1c).toChar()
    // cs[3] reads cs[0], so it must follow the step that copies cs[1] into cs[0].
    cs[3] = (cs[0].code xor 0xa).toChar()
    return cs
}

private fun charTable3(seed: Int): CharArray {
    val cs = CharArray(3)
    // Three entries from one seed. cs[0] is cs[2] XOR 0x11 XOR 0x14, which reduces to cs[2] XOR
    // 0x05, so the first and last characters always differ only in the bits of 5.
    cs[2] = (0xffffa8fe.toInt() xor seed).toChar()
    cs[1] = (cs[2].code xor 0x11).toChar()
    cs[0] = (cs[1].code xor 0x14).toChar()
    return cs
}

private fun charTable112(seed: Int): CharArray {
    val cs = CharArray(112)
    // Builds a 112-entry table rooted at cs[100], which is the constant XORed with the seed and
    // cut to 16 bits. Every later constant is below 0x80, so only the low seven bits vary from
    // entry to entry. The steps must run in order, because each reads an entry assigned above it.
    cs[100] = (0xffffeccf.toInt() xor seed).toChar()
    cs[75] = (cs[100].code xor 0x1c).toChar()
    cs[32] = (cs[100].code xor 7).toChar()
    // cs[31] and cs[94] are both cs[75] XOR 0x1a, so they are always equal. In the same way,
    // cs[95] and cs[91] are both cs[87] XOR 0xc.
    cs[31] = (cs[75].code xor 0x1a).toChar()
    cs[87] = (cs[32].code xor 0x10).toChar()
    cs[94] = (cs[75].code xor 0x1a).toChar()
    cs[101] = (cs[100].code xor 0x17).toChar()
    cs[83] = (cs[94].code xor 0x1c).toChar()
    cs[56] = (cs[83].code xor 0x1d).toChar()
    // XOR with 0 copies cs[87] into cs[70]. cs[74] and cs[14] are then derived from the copy
    // rather than from cs[87] directly.
    cs[70] = (cs[87].code xor 0).toChar()
    cs[95] = (cs[87].code xor 0xc).toChar()
    cs[63] = (cs[94].code xor 0x32).toChar()
    cs[37] = (cs[75].code xor 0xc).toChar()
    cs[1] = (cs[31].code xor 0x1b).toChar()
    cs[50] = (cs[100].code xor 0x1b).toChar()
    cs[52] = (cs[75].code xor 0xf).toChar()
    cs[74] = (cs[70].code xor 0xa).toChar()
    cs[14] = (cs[70].code xor 6).toChar()
    cs[22] = (cs[101].code xor 0x16).toChar()
    cs[33] = (cs[31].code xor 6).toChar()
    cs[98] = (cs[50].code xor 0x3a).toChar()
    cs[106] = (cs[101].code xor 0x11).toChar()
    cs[78] = (cs[56].code xor 0x27).toChar()
    cs[34] = (cs[56].code xor 0x10).toChar()
    cs[0] = (cs[56].code xor 0x16).toChar()
    cs[108] = (cs[75].code xor 0x5c).toChar()
    cs[64] = (cs[14].code xor 0xc).toChar()
    cs[30] = (cs[56].code xor 0x14).toChar()
    cs[109] = (cs[14].code xor 0x54).toChar()
    cs[38] = (cs[74].code xor 0xa).toChar()
    cs[36] = (cs[0].code xor 0x11).toChar()
    cs[51] = (cs[33].code xor 4).toChar()
    cs[46] = (cs[83].code xor 0x46).toChar()
    cs[17] = (cs[75].code xor 0xd).toChar()
    cs[16] = (cs[63].code xor 0x68).toChar()
    cs[6] = (cs[109].code xor 0x59).toChar()
    cs[48] = (cs[108].code xor 0x51).toChar()
    cs[103] = (cs[51].code xor 0x18).toChar()
    cs[105] = (cs[6].code xor 5).toChar()
    cs[23] = (cs[108].code xor 0x53).toChar()
    cs[2] = (cs[109].code xor 0x5a).toChar()
    cs[91] = (cs[87].code xor 0xc).toChar()
    cs[67] = (cs[33].code xor 0x17).toChar()
    cs[27] = (cs[37].code xor 0x4c).toChar()
    cs[111] = (cs[109].code xor 0x1e).toChar()
    cs[43] = (cs[23].code xor 0xf).toChar()
    cs[45] = (cs[34].code xor 0).toChar()
    cs[107] = (cs[33].code xor 0x48).toChar()
    cs[102] = (cs[32].code xor 0x10).toChar()
    cs[40] = (cs[36].code xor 0x11).toChar()
    cs[10] = (cs[6].code xor 0x17).toChar()
    cs[55] = (cs[108].code xor 0x71).toChar()
    cs[104] = (cs[46].code xor 0).toChar()
    cs[62] = (cs[32].code xor 0xc).toChar()
    cs[99] = (cs[30].code xor 2).toChar()
    cs[66] = (cs[108].code xor 0x56).toChar()
    cs[82] = (cs[75].code xor 0xd).toChar()
    cs[80] = (cs[32].code xor 0x30).toChar()
    cs[44] = (cs[107].code xor 0x5d).toChar()
    cs[79] = (cs[38].code xor 7).toChar()
    cs[81] = (cs[32].code xor 0xd).toChar()
    cs[25] = (cs[44].code xor 0xb).toChar()
    cs[4] = (cs[107].code xor 0x40).toChar()
    cs[86] = (cs[46].code xor 0x49).toChar()
    cs[93] = (cs[27].code xor 0x4f).toChar()
    cs[5] = (cs[106].code xor 0x11).toChar()
    cs[18] = (cs[4].code xor 0x15).toChar()
    cs[65] = (cs[95].code xor 5).toChar()
    cs[47] = (cs[23].code xor 0x20).toChar()
    cs[96] = (cs[45].code xor 0xa).toChar()
    cs[76] = (cs[2].code xor 0x4d).toChar()
    cs[58] = (cs[86].code xor 0x15).toChar()
    cs[69] = (cs[38].code xor 0x36).toChar()
    cs[29] = (cs[106].code xor 0x11).toChar()
    cs[77] = (cs[27].code xor 6).toChar()
    cs[26] = (cs[40].code xor 6).toChar()
    cs[60] = (cs[47].code xor 0x2f).toChar()
    cs[53] = (cs[76].code xor 0x54).toChar()
    cs[11] = (cs[27].code xor 0).toChar()
    cs[73] = (cs[33].code xor 0x1b).toChar()
    cs[8] = (cs[22].code xor 0x1a).toChar()
    cs[97] = (cs[47].code xor 0x2f).toChar()
    cs[61] = (cs[63].code xor 0x25).toChar()
    cs[72] = (cs[81].code xor 0xc).toChar()
    cs[41] = (cs[87].code xor 0xd).toChar()
    cs[90] = (cs[62].code xor 0xd).toChar()
    cs[15] = (cs[102].code xor 0x1f).toChar()
    cs[92] = (cs[15].code xor 0xc).toChar()
    cs[110] = (cs[90].code xor 0x44).toChar()
    cs[54] = (cs[38].code xor 0).toChar()
    cs[12] = (cs[37].code xor 0x10).toChar()
    cs[13] = (cs[31].code xor 0x16).toChar()
    cs[21] = (cs[11].code xor 0x41).toChar()
    cs[7] = (cs[69].code xor 0x27).toChar()
    cs[85] = (cs[1].code xor 1).toChar()
    cs[49] = (cs[102].code xor 0x11).toChar()
    cs[39] = (cs[0].code xor 0x1b).toChar()
    cs[3] = (cs[99].code xor 0x4d).toChar()
    cs[89] = (cs[33].code xor 0x11).toChar()
    cs[20] = (cs[43].code xor 0x1e).toChar()
    cs[19] = (cs[106].code xor 0x19).toChar()
    cs[84] = (cs[44].code xor 6).toChar()
    cs[88] = (cs[103].code xor 0x2f).toChar()
    cs[59] = (cs[95].code xor 0xc).toChar()
    cs[68] = (cs[89].code xor 0x11).toChar()
    cs[28] = (cs[90].code xor 0x12).toChar()
    cs[24] = (cs[44].code xor 5).toChar()
    cs[71] = (cs[75].code xor 0xd).toChar()
    cs[42] = (cs[2].code xor 0xc).toChar()
    cs[57] = (cs[51].code xor 4).toChar()
    cs[9] = (cs[89].code xor 0x17).toChar()
    cs[35] = (cs[19].code xor 0x43).toChar()
    return cs
}

private fun charTable7(seed: Int): CharArray {
    val cs = CharArray(7)
    // Seven entries from the seed. cs[1] is cs[3] XOR 0xa, and cs[3] is cs[0] XOR 0xa, so cs[1]
    // equals cs[0]. cs[4] copies cs[1], so cs[0], cs[1] and cs[4] are the same character.
    cs[0] = (0x3cda xor seed).toChar()
    cs[3] = (cs[0].code xor 0xa).toChar()
    cs[2] = (cs[0].code xor 0x1c).toChar()
    cs[1] = (cs[3].code xor 0xa).toChar()
    cs[4] = (cs[1].code xor 0).toChar()
    cs[5] = (cs[3].code xor 0xc).toChar()
    cs[6] = (cs[1].code xor 0xb).toChar()
    return cs
}

// The character tables of the preview rates are not in the repository: each builder gives an opaque
// stable key from its seed.
private fun rate1ValueChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
/**
 * Each builder in this group has the same body: the fixed prefix followed by Integer.toHexString
 * of the seed. So only the seed tells two keys apart. toHexString treats the Int as unsigned, so a
 * negative seed such as -1 gives the eight digits ffffffff instead of a minus sign.
 */
private fun rate1BuyPriceChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate1SellPriceChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate1LabelChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate2ValueChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
/**
 * The rate2 builders differ from the rate1 ones only by name. Equal seeds passed to any of them
 * produce equal keys.
 */
private fun rate2BuyPriceChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate2SellPriceChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate2LabelChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate3ValueChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
/**
 * The rate3 builders follow the same rule. The seeds in buildCurrentRates come from Int arithmetic
 * that wraps silently, so a seed can be negative and then prints as a full two's-complement hex
 * string.
 */
private fun rate3BuyPriceChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate3SellPriceChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()
private fun rate3LabelChars(seed: Int): CharArray = ("rbexchange." + Integer.toHexString(seed)).toCharArray()

/**
 * Entry point of the RB exchange activation screen: wires the view model, its flows and the
 * navigation into the activation screen.
 */
@Composable
fun RbExchangeActivationScreen(
    navHostController: NavHostController,
    viewModel: RbExchangeActivationViewModel = hiltViewModel(),
) {
    // The initial value of true makes the scaffold show its loading state before the flow's first
    // emission. collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED
    // by default, and stops when it falls below.
    val isLoading by viewModel.loading.collectAsStateWithLifecycle(initialValue = true)
    // No initial value is passed, which requires servicePackage to be a StateFlow: its current
    // value seeds the state. The value may be null, which PackageStatusRow and the footer both
    // handle.
    val servicePackageResponse by viewModel.servicePackage.collectAsStateWithLifecycle()
    // This is a plain call evaluated on each recomposition, not a collected flow. Its result
    // becomes canShowActivateButton, which decides both the Activate footer button and whether the
    // currency folder section is shown.
    val hasMultipleCurrencyFolders = viewModel.hasMultipleCurrencyFolders()
    // rememberSaveable keeps the dialog flag across configuration changes and saved-state restore.
    // The flag lives here because the deactivate, yes and no callbacks below all write it, and
    // ScreenContent only reads it.
    var showDeactivationDialog by rememberSaveable { mutableStateOf(false) }
    // The current rates state is only passed down; it is shown in CurrentRatesList when the user
    // expands the rates section.
    val currentRates by viewModel.currentRates.collectAsStateWithLifecycle()

    // Keyed on the view model, so the block runs once when the screen enters composition and again
    // only if a different view model instance arrives. Recomposition does not repeat it. Inside
    // the coroutine, updatePageId runs before loadData.
    LaunchedEffect(viewModel) {
        // When the screen data holds no page id, PageId.EMPTY is passed instead, so updatePageId
        // always receives a non-null id.
        viewModel.updatePageId(
            id = RbExchangeActivationScreenData.pageId ?: PageId.EMPTY
        )
        // Loading starts here rather than in the view model's constructor's caller, so it follows
        // the page id update above.
        viewModel.loadData()
    }

    // Several callbacks are wired here. Multi-currency activation navigates to the currency
    // folders route for RbExchangeScreenData.bankAccount's account id, and throws
    // IllegalArgumentException when that account or id is null. Activate starts the Activation
    // flow and then navigates to the certification route built from viewModel.pageId. Deactivate
    // only opens the dialog. Yes closes the dialog, starts the Deactivation flow and navigates to
    // the same route. No only closes the dialog.
    ActivationScreen(
        loading = isLoading,
        servicePackage = servicePackageResponse,
        navController = navHostController,
        canShowActivateButton = hasMultipleCurrencyFolders,
        onActivateMultiCurrencyClicked = {
            val folderRoute = NavigationScreen.CurrencyFolders.routeWithId(RbExchangeScreenData.bankAccount?.accountId
                ?: throw IllegalArgumentException(run {
                    // Builds the 24-character exception message with the same XOR chaining as the
                    // table builders. It runs only when the elvis fallback fires, because the run
                    // block is its right-hand side. chars[11] and chars[21] copy chars[22], and
                    // chars[1], chars[6] and chars[13] all equal chars[22] XOR 9.
                    val chars = CharArray(24)
                    // Both operands are constants, so the root character and therefore the whole
                    // message are fixed. toChar keeps the low 16 bits of the result.
                    chars[22] = (0x3c87 xor 0x3ceb).toChar()
                    chars[11] = (chars[22].code xor 0).toChar()
                    chars[16] = (chars[11].code xor 0xd).toChar()
                    chars[19] = (chars[11].code xor 2).toChar()
                    chars[12] = (chars[22].code xor 0x19).toChar()
                    chars[2] = (chars[19].code xor 0x1f).toChar()
                    chars[1] = (chars[22].code xor 9).toChar()
                    chars[14] = (chars[12].code xor 0x55).toChar()
                    chars[3] = (chars[2].code xor 4).toChar()
                    chars[10] = (chars[16].code xor 0).toChar()
                    chars[8] = (chars[2].code xor 0x51).toChar()
                    chars[6] = (chars[22].code xor 9).toChar()
                    chars[5] = (chars[10].code xor 0x13).toChar()
                    chars[20] = (chars[16].code xor 0x14).toChar()
                    chars[7] = (chars[11].code xor 8).toChar()
                    chars[18] = (chars[20].code xor 0x55).toChar()
                    chars[13] = (chars[6].code xor 0).toChar()
                    chars[9] = (chars[18].code xor 0x56).toChar()
                    chars[17] = (chars[13].code xor 0x16).toChar()
                    chars[23] = (chars[11].code xor 0x42).toChar()
                    chars[21] = (chars[11].code xor 0).toChar()
                    chars[0] = (chars[20].code xor 0x27).toChar()
                    chars[15] = (chars[17].code xor 4).toChar()
                    chars[4] = (chars[12].code xor 0x1c).toChar()
                    // The assembled array becomes a String and is interned, so repeated failures
                    // hand the exception the same pooled instance.
                    String(chars).intern()
                }))
            navHostController.navigate(folderRoute)
        },
        onActivateClicked = {
            viewModel.startActivation(RbExchangeActivationCertificationFlow.Activation)
            navHostController.navigate(
                route = NavigationScreen.RbExchangeActivationCertification.buildPageKey(viewModel.pageId)
            )
        },
        onDeactivateClicked = {
            showDeactivationDialog = true
        },
        onAlertYes = {
            showDeactivationDialog = false
            viewModel.startActivation(RbExchangeActivationCertificationFlow.Deactivation)
            navHostController.navigate(
                route = NavigationScreen.RbExchangeActivationCertification.buildPageKey(viewModel.pageId)
            )
        },
        showDeactivationDialog = showDeactivationDialog,
        onAlertNo = {
            showDeactivationDialog = false
        },
        currentRatesUiState = currentRates,
    )
}

/**
 * Lays out the scrollable body inside one non-clickable card: header image, title, status row, an
 * optional currency folder section, four benefit cells and a toggleable rates list. When its flag
 * is set, it also composes the deactivation dialog. It holds only the rates list visibility
 * itself. The dialog flag and every action come from the caller.
 */
@Composable
private fun ScreenContent(
    servicePackage: ServicePackageResponse?,
    onActivateMultiCurrencyClicked: () -> Unit,
    canShowActivateButton: Boolean,
    showDeactivationDialog: Boolean,
    currentRatesUiState: CurrentRatesUiState,
    onAlertYes: () -> Unit,
    onAlertNo: () -> Unit,
) {
    // Local to this composable and saveable, so an expanded rates list stays expanded after a
    // configuration change. The parent never sees it.
    var showRateList by rememberSaveable { mutableStateOf(false) }

    // The dialog is composed only while the parent's flag is true. No calls onAlertNo and Yes
    // calls onAlertYes, and both callbacks clear the flag, which removes the dialog on the next
    // recomposition.
    if (showDeactivationDialog) {
        // The button labels and the header come from resources. The exchange icon reuses the
        // drawable of the first benefit cell.
        DecisionDialog(
            title = stringResource(R.string.exchange_bundle_alert_deactivate_header),
            text = stringResource(R.string.exchange_bundle_alert_deactivate_text),
            leftOutlinedButton = stringResource(R.string.exchange_bundle_alert_deactivate_button_no),
            rightDefaultButton = stringResource(R.string.exchange_bundle_alert_deactivate_button_yes),
            onLeftOutlinedButton = onAlertNo,
            onRightDefaultButton = onAlertYes,
            icon = painterResource(R.drawable.ui_ic_exchange_1),
        )
    }

    // The scroll state is remembered, so the scroll position survives recomposition. The whole
    // card scrolls as one column.
    Column(
        Modifier.verticalScroll(rememberScrollState()),
    ) {
        // isClickable is false, so the card is a container only; interaction happens in the button
        // and the rates toggle inside it.
        WidgetUDSCard(
            isClickable = false,
            content = {
                Column {
                    // The image is first in the card column, so it sits flush at the top edge,
                    // above the padded title.
                    drawHeaderImage()
                    Text(
                        text = stringResource(R.string.exchange_bundle_header),
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                        style = UnifiedDesignSystemTheme.typography.headline,
                    )
                    // The status row receives the nullable package and renders the unavailable
                    // text itself when it is null.
                    PackageStatusRow(servicePackage)
                    // The section appears only when canShowActivateButton is false. The footer's
                    // Activate button needs that flag to be true, so the two activation entry
                    // points never show at the same time.
                    if (!canShowActivateButton) {
                        ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked)
                    }
                    // This first benefit cell keeps drawTextCell's defaults: a divider and the
                    // tertiary squircle style.
                    drawTextCell(
                        title = R.string.exchange_bundle_text1_title,
                        description = R.string.exchange_bundle_text1_description,
                        icon = R.drawable.ui_ic_exchange_1,
                    )
                    // AnimatedVisibility animates the list in and out and removes it from
                    // composition after the exit animation, so the rates list is not composed
                    // while collapsed.
                    AnimatedVisibility(visible = showRateList) {
                        CurrentRatesList(currentRatesUiState)
                    }
                    // Sits directly under the rates list and flips showRateList on each click. The
                    // label switches between the hide and show strings, so it always names the
                    // action the next click performs.
                    buttonUDSAnimated(
                        text = stringResource(
                            if (showRateList) {
                                // Shown while the list is visible, so the click will collapse it.
                                R.string.exchange_bundle_button_rates_hide
                            } else {
                                // Shown while the list is hidden, so the click will expand it.
                                R.string.exchange_bundle_button_rates_show
                            }
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonStyle.Text,
                        onClick = { showRateList = !showRateList },
                    )
                    // Second benefit cell, with the calendar icon and the default divider.
                    drawTextCell(
                        title = R.string.exchange_bundle_text2_title,
                        description = R.string.exchange_bundle_text2_description,
                        icon = R.drawable.ui_ic_calendar,
                    )
                    // Third benefit cell, with the money bag icon and the default divider.
                    drawTextCell(
                        title = R.string.exchange_bundle_text3_title,
                        description = R.string.exchange_bundle_text3_description,
                        icon = R.drawable.ui_ic_money_bag_outlined,
                    )
                    // Last benefit cell. showDivider is false, so no line is drawn above the
                    // card's bottom edge.
                    drawTextCell(
                        title = R.string.exchange_bundle_text4_title,
                        description = R.string.exchange_bundle_text4_description,
                        icon = R.drawable.ui_ic_info_outlined,
                        showDivider = false,
                    )
                }
            }
        )
    }
}

// Private helpers that each build a small character buffer from an integer seed.
private fun xorSeedBuffer98(i: Int): CharArray {
    // Fills a 98-entry buffer rooted at cb[11], which is the decimal constant XORed with the seed
    // and cut to 16 bits by toChar. Each later step XORs an entry assigned above it with a small
    // decimal constant. cb[18] and cb[82] are both cb[11] XOR 65, so they always match. cb[29] and
    // cb[34] are both cb[86] XOR 23, so they match too.
    val cb = CharArray(98)
    cb[11] = (9357 xor i).toChar()
    cb[47] = (cb[11].code xor 122).toChar()
    cb[37] = (cb[11].code xor 76).toChar()
    cb[18] = (cb[11].code xor 65).toChar()
    cb[86] = (cb[18].code xor 29).toChar()
    cb[84] = (cb[37].code xor 49).toChar()
    cb[82] = (cb[11].code xor 65).toChar()
    cb[29] = (cb[86].code xor 23).toChar()
    cb[30] = (cb[82].code xor 14).toChar()
    cb[74] = (cb[84].code xor 18).toChar()
    cb[91] = (cb[30].code xor 10).toChar()
    cb[34] = (cb[86].code xor 23).toChar()
    cb[22] = (cb[30].code xor 18).toChar()
    cb[44] = (cb[37].code xor 5).toChar()
    cb[7] = (cb[29].code xor 17).toChar()
    cb[31] = (cb[47].code xor 32).toChar()
    cb[45] = (cb[37].code xor 7).toChar()
    cb[21] = (cb[34].code xor 10).toChar()
    cb[71] = (cb[45].code xor 11).toChar()
    cb[70] = (cb[7].code xor 21).toChar()
    cb[15] = (cb[30].code xor 27).toChar()
    cb[78] = (cb[84].code xor 37).toChar()
    cb[9] = (cb[37].code xor 22).toChar()
    cb[54] = (cb[44].code xor 11).toChar()
    cb[96] = (cb[11].code xor 30).toChar()
    cb[46] = (cb[9].code xor 90).toChar()
    cb[38] = (cb[18].code xor 10).toChar()
    cb[76] = (cb[11].code xor 90).toChar()
    cb[23] = (cb[91].code xor 10).toChar()
    cb[92] = (cb[54].code xor 24).toChar()
    cb[2] = (cb[31].code xor 25).toChar()
    cb[43] = (cb[9].code xor 26).toChar()
    // XOR with 0 makes cb[90] a copy of cb[46]. cb[61] then derives from that copy.
    cb[90] = (cb[46].code xor 0).toChar()
    cb[20] = (cb[54].code xor 28).toChar()
    cb[16] = (cb[18].code xor 65).toChar()
    cb[62] = (cb[34].code xor 69).toChar()
    cb[35] = (cb[44].code xor 73).toChar()
    cb[85] = (cb[78].code xor 21).toChar()
    cb[33] = (cb[7].code xor 6).toChar()
    cb[57] = (cb[23].code xor 0).toChar()
    cb[42] = (cb[16].code xor 79).toChar()
    cb[64] = (cb[45].code xor 55).toChar()
    cb[95] = (cb[16].code xor 23).toChar()
    cb[61] = (cb[90].code xor 92).toChar()
    cb[73] = (cb[85].code xor 6).toChar()
    cb[75] = (cb[9].code xor 23).toChar()
    cb[93] = (cb[91].code xor 81).toChar()
    cb[1] = (cb[33].code xor 29).toChar()
    cb[40] = (cb[44].code xor 4).toChar()
    cb[81] = (cb[33].code xor 27).toChar()
    cb[97] = (cb[21].code xor 70).toChar()
    cb[51] = (cb[2].code xor 46).toChar()
    cb[12] = (cb[9].code xor 6).toChar()
    cb[88] = (cb[21].code xor 10).toChar()
    cb[25] = (cb[16].code xor 66).toChar()
    cb[24] = (cb[64].code xor 48).toChar()
    cb[89] = (cb[22].code xor 29).toChar()
    cb[53] = (cb[86].code xor 30).toChar()
    cb[4] = (cb[23].code xor 27).toChar()
    cb[55] = (cb[53].code xor 59).toChar()
    cb[10] = (cb[7].code xor 13).toChar()
    cb[8] = (cb[90].code xor 71).toChar()
    // cb[6] copies cb[71]. cb[94] and cb[19] are built from cb[6], so this step must precede them.
    cb[6] = (cb[71].code xor 0).toChar()
    cb[94] = (cb[6].code xor 93).toChar()
    cb[26] = (cb[92].code xor 17).toChar()
    cb[19] = (cb[6].code xor 3).toChar()
    cb[48] = (cb[84].code xor 54).toChar()
    cb[59] = (cb[91].code xor 27).toChar()
    cb[87] = (cb[4].code xor 31).toChar()
    cb[50] = (cb[43].code xor 26).toChar()
    cb[79] = (cb[31].code xor 21).toChar()
    cb[49] = (cb[42].code xor 25).toChar()
    cb[17] = (cb[97].code xor 74).toChar()
    cb[83] = (cb[53].code xor 2).toChar()
    cb[3] = (cb[78].code xor 88).toChar()
    cb[67] = (cb[53].code xor 20).toChar()
    cb[68] = (cb[48].code xor 6).toChar()
    cb[0] = (cb[74].code xor 34).toChar()
    cb[77] = (cb[24].code xor 11).toChar()
    cb[72] = (cb[91].code xor 12).toChar()
    cb[56] = (cb[29].code xor 23).toChar()
    cb[52] = (cb[24].code xor 7).toChar()
    cb[39] = (cb[3].code xor 86).toChar()
    cb[27] = (cb[34].code xor 75).toChar()
    cb[14] = (cb[82].code xor 12).toChar()
    cb[60] = (cb[96].code xor 85).toChar()
    cb[69] = (cb[91].code xor 3).toChar()
    cb[41] = (cb[12].code xor 26).toChar()
    cb[80] = (cb[44].code xor 19).toChar()
    cb[65] = (cb[47].code xor 54).toChar()
    cb[58] = (cb[43].code xor 30).toChar()
    cb[28] = (cb[24].code xor 4).toChar()
    cb[13] = (cb[51].code xor 33).toChar()
    cb[63] = (cb[60].code xor 77).toChar()
    cb[5] = (cb[37].code xor 7).toChar()
    cb[36] = (cb[12].code xor 0).toChar()
    cb[66] = (cb[86].code xor 55).toChar()
    cb[32] = (cb[34].code xor 16).toChar()
    return cb
}

private fun xorSeedBuffer17(i: Int): CharArray {
    val cb = CharArray(17)
    // Seventeen entries from the seed, rooted at cb[13]. cb[14] copies cb[13]. cb[8], cb[12] and
    // cb[4] are each cb[13] XOR 3, reached through different paths, so all three always hold the
    // same character.
    cb[13] = (0xffffd202.toInt() xor i).toChar()
    cb[8] = (cb[13].code xor 3).toChar()
    cb[11] = (cb[8].code xor 29).toChar()
    cb[14] = (cb[13].code xor 0).toChar()
    cb[12] = (cb[14].code xor 3).toChar()
    cb[1] = (cb[11].code xor 19).toChar()
    cb[10] = (cb[11].code xor 6).toChar()
    cb[4] = (cb[14].code xor 3).toChar()
    cb[3] = (cb[1].code xor 41).toChar()
    // cb[16] copies cb[11] through XOR with 0, so the last and twelfth characters always match.
    cb[16] = (cb[11].code xor 0).toChar()
    cb[2] = (cb[11].code xor 4).toChar()
    cb[7] = (cb[8].code xor 44).toChar()
    cb[0] = (cb[13].code xor 2).toChar()
    cb[15] = (cb[8].code xor 10).toChar()
    cb[9] = (cb[4].code xor 1).toChar()
    cb[6] = (cb[13].code xor 24).toChar()
    cb[5] = (cb[6].code xor 7).toChar()
    return cb
}

private fun xorSeedBuffer3(i: Int): CharArray {
    val cb = CharArray(3)
    // Three entries. cb[1] is cb[2] XOR 7 XOR 2, which reduces to cb[2] XOR 5.
    cb[2] = (16315 xor i).toChar()
    cb[0] = (cb[2].code xor 7).toChar()
    cb[1] = (cb[0].code xor 2).toChar()
    return cb
}

private fun xorSeedBuffer109(i: Int): CharArray {
    val cb = CharArray(109)
    // Builds a 109-entry buffer rooted at cb[66]. The 0xffffc70d literal needs toInt(), and toChar
    // keeps only the low 16 bits of the xor with the seed. cb[70] and cb[38] are both cb[66] XOR
    // 11, and cb[27] and cb[35] are both cb[49] XOR 107, so each pair is always equal.
    cb[66] = (0xffffc70d.toInt() xor i).toChar()
    cb[50] = (cb[66].code xor 22).toChar()
    cb[10] = (cb[50].code xor 1).toChar()
    cb[70] = (cb[66].code xor 11).toChar()
    cb[33] = (cb[70].code xor 23).toChar()
    cb[14] = (cb[33].code xor 17).toChar()
    cb[56] = (cb[33].code xor 23).toChar()
    cb[67] = (cb[33].code xor 33).toChar()
    cb[99] = (cb[67].code xor 54).toChar()
    // cb[39] copies cb[50]. Other copies in this chain, such as cb[23] from cb[62] and cb[96] from
    // cb[14], follow the same XOR-with-0 pattern.
    cb[39] = (cb[50].code xor 0).toChar()
    cb[91] = (cb[14].code xor 23).toChar()
    cb[32] = (cb[91].code xor 1).toChar()
    cb[49] = (cb[66].code xor 43).toChar()
    cb[85] = (cb[67].code xor 18).toChar()
    cb[17] = (cb[91].code xor 23).toChar()
    cb[62] = (cb[32].code xor 20).toChar()
    cb[54] = (cb[32].code xor 27).toChar()
    cb[38] = (cb[66].code xor 11).toChar()
    cb[27] = (cb[49].code xor 107).toChar()
    cb[19] = (cb[54].code xor 3).toChar()
    cb[23] = (cb[62].code xor 0).toChar()
    cb[36] = (cb[23].code xor 19).toChar()
    cb[35] = (cb[49].code xor 107).toChar()
    cb[88] = (cb[38].code xor 12).toChar()
    cb[29] = (cb[23].code xor 4).toChar()
    cb[93] = (cb[14].code xor 12).toChar()
    cb[80] = (cb[14].code xor 11).toChar()
    cb[5] = (cb[36].code xor 23).toChar()
    cb[21] = (cb[38].code xor 10).toChar()
    cb[87] = (cb[29].code xor 17).toChar()
    cb[65] = (cb[10].code xor 22).toChar()
    cb[4] = (cb[5].code xor 31).toChar()
    cb[46] = (cb[99].code xor 75).toChar()
    cb[53] = (cb[38].code xor 4).toChar()
    cb[26] = (cb[88].code xor 12).toChar()
    cb[96] = (cb[14].code xor 0).toChar()
    cb[107] = (cb[62].code xor 83).toChar()
    cb[81] = (cb[32].code xor 20).toChar()
    cb[16] = (cb[29].code xor 75).toChar()
    cb[69] = (cb[5].code xor 23).toChar()
    cb[108] = (cb[46].code xor 7).toChar()
    cb[41] = (cb[53].code xor 9).toChar()
    cb[28] = (cb[17].code xor 5).toChar()
    cb[58] = (cb[70].code xor 6).toChar()
    cb[13] = (cb[108].code xor 75).toChar()
    cb[79] = (cb[14].code xor 0).toChar()
    cb[103] = (cb[69].code xor 6).toChar()
    cb[97] = (cb[19].code xor 31).toChar()
    cb[12] = (cb[69].code xor 0).toChar()
    cb[9] = (cb[54].code xor 26).toChar()
    cb[64] = (cb[81].code xor 8).toChar()
    cb[48] = (cb[16].code xor 76).toChar()
    cb[11] = (cb[12].code xor 92).toChar()
    cb[75] = (cb[49].code xor 23).toChar()
    cb[43] = (cb[26].code xor 11).toChar()
    cb[92] = (cb[88].code xor 0).toChar()
    cb[18] = (cb[11].code xor 65).toChar()
    cb[37] = (cb[13].code xor 0).toChar()
    cb[106] = (cb[54].code xor 93).toChar()
    cb[3] = (cb[93].code xor 65).toChar()
    cb[40] = (cb[97].code xor 17).toChar()
    cb[71] = (cb[21].code xor 10).toChar()
    cb[83] = (cb[96].code xor 4).toChar()
    cb[60] = (cb[87].code xor 29).toChar()
    cb[8] = (cb[46].code xor 71).toChar()
    cb[55] = (cb[87].code xor 19).toChar()
    cb[34] = (cb[27].code xor 75).toChar()
    cb[25] = (cb[64].code xor 5).toChar()
    cb[30] = (cb[32].code xor 20).toChar()
    cb[77] = (cb[92].code xor 44).toChar()
    cb[24] = (cb[30].code xor 3).toChar()
    cb[73] = (cb[58].code xor 67).toChar()
    cb[44] = (cb[92].code xor 14).toChar()
    cb[105] = (cb[85].code xor 112).toChar()
    cb[78] = (cb[3].code xor 86).toChar()
    cb[0] = (cb[3].code xor 77).toChar()
    cb[94] = (cb[83].code xor 9).toChar()
    cb[31] = (cb[88].code xor 29).toChar()
    cb[51] = (cb[64].code xor 10).toChar()
    cb[2] = (cb[77].code xor 40).toChar()
    cb[59] = (cb[32].code xor 1).toChar()
    cb[86] = (cb[26].code xor 6).toChar()
    cb[84] = (cb[16].code xor 75).toChar()
    cb[22] = (cb[77].code xor 54).toChar()
    cb[100] = (cb[92].code xor 7).toChar()
    cb[76] = (cb[24].code xor 0).toChar()
    cb[101] = (cb[25].code xor 66).toChar()
    cb[57] = (cb[78].code xor 57).toChar()
    cb[15] = (cb[78].code xor 2).toChar()
    cb[42] = (cb[26].code xor 4).toChar()
    cb[6] = (cb[9].code xor 26).toChar()
    cb[72] = (cb[49].code xor 43).toChar()
    cb[89] = (cb[46].code xor 88).toChar()
    cb[7] = (cb[27].code xor 90).toChar()
    cb[68] = (cb[96].code xor 0).toChar()
    cb[52] = (cb[25].code xor 4).toChar()
    cb[61] = (cb[105].code xor 71).toChar()
    cb[104] = (cb[48].code xor 88).toChar()
    cb[1] = (cb[21].code xor 0).toChar()
    cb[95] = (cb[69].code xor 33).toChar()
    cb[20] = (cb[55].code xor 23).toChar()
    cb[102] = (cb[7].code xor 31).toChar()
    cb[63] = (cb[102].code xor 31).toChar()
    cb[45] = (cb[79].code xor 6).toChar()
    cb[47] = (cb[36].code xor 32).toChar()
    cb[98] = (cb[26].code xor 0).toChar()
    cb[74] = (cb[97].code xor 90).toChar()
    cb[90] = (cb[36].code xor 19).toChar()
    cb[82] = (cb[45].code xor 11).toChar()
    return cb
}

private fun xorSeedBuffer64(i: Int): CharArray {
    val cb = CharArray(64)
    // Builds a 64-entry buffer rooted at cb[32], which is the decimal constant XORed with the seed
    // and cut to 16 bits. cb[50] and cb[8] are both cb[32] XOR 11, and cb[17] and cb[59] are both
    // cb[55] XOR 59, so each pair always holds the same character.
    cb[32] = (3528 xor i).toChar()
    cb[50] = (cb[32].code xor 11).toChar()
    cb[21] = (cb[32].code xor 22).toChar()
    cb[55] = (cb[21].code xor 6).toChar()
    cb[44] = (cb[21].code xor 30).toChar()
    cb[60] = (cb[50].code xor 24).toChar()
    cb[12] = (cb[55].code xor 39).toChar()
    cb[10] = (cb[55].code xor 17).toChar()
    cb[0] = (cb[55].code xor 58).toChar()
    cb[18] = (cb[0].code xor 57).toChar()
    cb[53] = (cb[60].code xor 27).toChar()
    // cb[6] copies cb[18], which itself depends on cb[0]. So cb[0] and cb[18] must be assigned
    // before this step.
    cb[6] = (cb[18].code xor 0).toChar()
    cb[52] = (cb[32].code xor 1).toChar()
    cb[46] = (cb[60].code xor 30).toChar()
    cb[40] = (cb[6].code xor 59).toChar()
    cb[63] = (cb[10].code xor 23).toChar()
    cb[24] = (cb[50].code xor 14).toChar()
    cb[8] = (cb[32].code xor 11).toChar()
    cb[47] = (cb[52].code xor 0).toChar()
    cb[28] = (cb[53].code xor 30).toChar()
    cb[58] = (cb[10].code xor 0).toChar()
    cb[61] = (cb[12].code xor 61).toChar()
    cb[54] = (cb[60].code xor 36).toChar()
    cb[23] = (cb[12].code xor 36).toChar()
    cb[45] = (cb[52].code xor 51).toChar()
    cb[1] = (cb[54].code xor 60).toChar()
    cb[17] = (cb[55].code xor 59).toChar()
    cb[25] = (cb[18].code xor 4).toChar()
    cb[39] = (cb[47].code xor 69).toChar()
    cb[27] = (cb[23].code xor 7).toChar()
    cb[56] = (cb[23].code xor 24).toChar()
    cb[33] = (cb[17].code xor 42).toChar()
    cb[49] = (cb[27].code xor 61).toChar()
    cb[19] = (cb[32].code xor 10).toChar()
    cb[57] = (cb[23].code xor 5).toChar()
    cb[37] = (cb[24].code xor 8).toChar()
    cb[62] = (cb[54].code xor 54).toChar()
    cb[34] = (cb[52].code xor 1).toChar()
    cb[4] = (cb[23].code xor 30).toChar()
    cb[9] = (cb[28].code xor 22).toChar()
    cb[35] = (cb[25].code xor 83).toChar()
    cb[14] = (cb[12].code xor 60).toChar()
    cb[36] = (cb[58].code xor 19).toChar()
    cb[38] = (cb[6].code xor 22).toChar()
    cb[59] = (cb[55].code xor 59).toChar()
    cb[7] = (cb[24].code xor 44).toChar()
    cb[41] = (cb[56].code xor 0).toChar()
    cb[15] = (cb[19].code xor 28).toChar()
    cb[30] = (cb[44].code xor 26).toChar()
    cb[31] = (cb[4].code xor 0).toChar()
    cb[29] = (cb[0].code xor 33).toChar()
    cb[22] = (cb[17].code xor 111).toChar()
    cb[5] = (cb[28].code xor 23).toChar()
    cb[26] = (cb[49].code xor 109).toChar()
    cb[43] = (cb[1].code xor 14).toChar()
    cb[20] = (cb[22].code xor 69).toChar()
    cb[51] = (cb[58].code xor 1).toChar()
    cb[42] = (cb[1].code xor 12).toChar()
    cb[16] = (cb[39].code xor 69).toChar()
    cb[48] = (cb[60].code xor 0).toChar()
    cb[2] = (cb[63].code xor 82).toChar()
    cb[13] = (cb[23].code xor 3).toChar()
    cb[11] = (cb[35].code xor 76).toChar()
    cb[3] = (cb[40].code xor 26).toChar()
    return cb
}

private fun xorSeedBuffer8(i: Int): CharArray {
    val cb = CharArray(8)
    // Eight entries rooted at cb[0]. cb[4] is cb[6] XOR 6. cb[3] is cb[4] XOR 10 and cb[1] is
    // cb[3] XOR 10, so cb[1] always equals cb[4].
    cb[0] = (7565 xor i).toChar()
    cb[6] = (cb[0].code xor 5).toChar()
    cb[2] = (cb[6].code xor 26).toChar()
    cb[7] = (cb[6].code xor 1).toChar()
    cb[4] = (cb[6].code xor 6).toChar()
    cb[5] = (cb[7].code xor 7).toChar()
    cb[3] = (cb[4].code xor 10).toChar()
    cb[1] = (cb[3].code xor 10).toChar()
    return cb
}

private fun xorSeedBuffer7(i: Int): CharArray {
    val cb = CharArray(7)
    // Seven entries rooted at cb[6]. cb[4] is cb[5] XOR 7, where cb[5] is cb[6] XOR 2, so cb[4] is
    // cb[6] XOR 5. cb[1] copies cb[4], so cb[1] and cb[4] always match.
    cb[6] = (29660 xor i).toChar()
    cb[0] = (cb[6].code xor 4).toChar()
    cb[5] = (cb[6].code xor 2).toChar()
    cb[2] = (cb[6].code xor 24).toChar()
    cb[4] = (cb[5].code xor 7).toChar()
    cb[1] = (cb[4].code xor 0).toChar()
    cb[3] = (cb[1].code xor 6).toChar()
    return cb
}

// This part of the file holds private helpers that each rebuild a small char array from an int seed by XOR-ing earlier entries.

private fun buildChars30(seed: Int): CharArray {
    val chars = CharArray(30)
    // Thirty entries rooted at chars[20]. The Long literal -4308 becomes an Int before the xor,
    // and toChar keeps the low 16 bits of its two's-complement form. chars[1] is chars[17] XOR 28,
    // where chars[17] is chars[20] XOR 28, so chars[1] equals chars[20].
    chars[20] = (seed xor -4308L.toInt()).toChar()
    chars[15] = (chars[20].code xor 45).toChar()
    chars[6] = (chars[15].code xor 53).toChar()
    chars[17] = (chars[20].code xor 28).toChar()
    chars[1] = (chars[17].code xor 28).toChar()
    chars[25] = (chars[20].code xor 7).toChar()
    chars[27] = (chars[20].code xor 5).toChar()
    chars[5] = (chars[6].code xor 31).toChar()
    chars[24] = (chars[27].code xor 7).toChar()
    chars[21] = (chars[6].code xor 21).toChar()
    chars[11] = (chars[20].code xor 27).toChar()
    // chars[23] copies chars[15]. Likewise chars[16] copies chars[11], and chars[9] and chars[19]
    // are both chars[20] XOR 11, so each pair is equal.
    chars[23] = (chars[15].code xor 0).toChar()
    chars[26] = (chars[24].code xor 15).toChar()
    chars[0] = (chars[27].code xor 4).toChar()
    chars[2] = (chars[20].code xor 47).toChar()
    chars[28] = (chars[26].code xor 6).toChar()
    chars[16] = (chars[11].code xor 0).toChar()
    chars[13] = (chars[1].code xor 26).toChar()
    chars[22] = (chars[25].code xor 16).toChar()
    chars[18] = (chars[27].code xor 25).toChar()
    chars[7] = (chars[16].code xor 20).toChar()
    chars[29] = (chars[26].code xor 7).toChar()
    chars[14] = (chars[13].code xor 29).toChar()
    chars[10] = (chars[11].code xor 56).toChar()
    chars[4] = (chars[21].code xor 0x17).toChar()
    chars[12] = (chars[21].code xor 15).toChar()
    chars[3] = (chars[25].code xor 10).toChar()
    chars[9] = (chars[20].code xor 11).toChar()
    chars[8] = (chars[27].code xor 31).toChar()
    chars[19] = (chars[20].code xor 11).toChar()
    return chars
}

private fun buildFirstChars3(seed: Int): CharArray {
    val chars = CharArray(3)
    // Three entries. chars[1] is chars[2] XOR 23 XOR 16, which reduces to chars[2] XOR 7.
    chars[2] = (seed xor -32750L.toInt()).toChar()
    chars[0] = (chars[2].code xor 23).toChar()
    chars[1] = (chars[0].code xor 16).toChar()
    return chars
}

private fun buildChars115(seed: Int): CharArray {
    val chars = CharArray(115)
    // Builds a 115-entry array rooted at chars[74], which is the seed XORed with the decimal
    // constant and cut to 16 bits. chars[38] and chars[56] both copy chars[74], and chars[17] and
    // chars[0] are both chars[74] XOR 6, so each group always holds one character.
    chars[74] = (seed xor 27705).toChar()
    chars[38] = (chars[74].code xor 0).toChar()
    chars[17] = (chars[74].code xor 6).toChar()
    chars[54] = (chars[38].code xor 0xb).toChar()
    chars[83] = (chars[17].code xor 38).toChar()
    chars[71] = (chars[83].code xor 49).toChar()
    chars[8] = (chars[38].code xor 0xc).toChar()
    chars[72] = (chars[17].code xor 51).toChar()
    chars[27] = (chars[17].code xor 77).toChar()
    chars[107] = (chars[74].code xor 0x4b).toChar()
    chars[2] = (chars[72].code xor 61).toChar()
    chars[1] = (chars[38].code xor 10).toChar()
    chars[79] = (chars[38].code xor 69).toChar()
    chars[90] = (chars[54].code xor 11).toChar()
    chars[24] = (chars[83].code xor 39).toChar()
    // chars[36] and chars[73] (set a few steps later) are both chars[72] XOR 34, so they are
    // always equal.
    chars[36] = (chars[72].code xor 34).toChar()
    chars[20] = (chars[90].code xor 21).toChar()
    chars[44] = (chars[72].code xor 55).toChar()
    chars[62] = (chars[2].code xor 12).toChar()
    chars[97] = (chars[8].code xor 29).toChar()
    chars[104] = (chars[83].code xor 32).toChar()
    chars[15] = (chars[83].code xor 63).toChar()
    chars[58] = (chars[97].code xor 23).toChar()
    chars[87] = (chars[79].code xor 65).toChar()
    chars[94] = (chars[17].code xor 10).toChar()
    chars[3] = (chars[36].code xor 92).toChar()
    chars[114] = (chars[38].code xor 0x4c).toChar()
    chars[63] = (chars[44].code xor 19).toChar()
    chars[13] = (chars[62].code xor 3).toChar()
    chars[6] = (chars[71].code xor 26).toChar()
    chars[65] = (chars[94].code xor 6).toChar()
    chars[25] = (chars[107].code xor 66).toChar()
    chars[66] = (chars[13].code xor 12).toChar()
    chars[95] = (chars[72].code xor 38).toChar()
    chars[73] = (chars[72].code xor 34).toChar()
    chars[86] = (chars[63].code xor 28).toChar()
    chars[4] = (chars[95].code xor 12).toChar()
    chars[64] = (chars[104].code xor 12).toChar()
    chars[80] = (chars[17].code xor 0x4b).toChar()
    chars[103] = (chars[64].code xor 27).toChar()
    chars[91] = (chars[66].code xor 47).toChar()
    chars[10] = (chars[74].code xor 28).toChar()
    chars[56] = (chars[74].code xor 0).toChar()
    chars[101] = (chars[44].code xor 52).toChar()
    chars[59] = (chars[24].code xor 22).toChar()
    chars[61] = (chars[103].code xor 4).toChar()
    chars[100] = (chars[104].code xor 11).toChar()
    chars[96] = (chars[8].code xor 8).toChar()
    chars[5] = (chars[62].code xor 4).toChar()
    chars[39] = (chars[100].code xor 22).toChar()
    chars[57] = (chars[80].code xor 105).toChar()
    chars[41] = (chars[54].code xor 6).toChar()
    chars[55] = (chars[24].code xor 5).toChar()
    chars[108] = (chars[4].code xor 17).toChar()
    chars[33] = (chars[74].code xor 23).toChar()
    chars[50] = (chars[2].code xor 21).toChar()
    chars[21] = (chars[95].code xor 25).toChar()
    chars[48] = (chars[73].code xor 16).toChar()
    chars[31] = (chars[94].code xor 29).toChar()
    chars[102] = (chars[48].code xor 1).toChar()
    chars[19] = (chars[90].code xor 8).toChar()
    chars[49] = (chars[95].code xor 51).toChar()
    chars[82] = (chars[3].code xor 76).toChar()
    chars[76] = (chars[48].code xor 0xb).toChar()
    chars[78] = (chars[73].code xor 5).toChar()
    chars[51] = (chars[86].code xor 11).toChar()
    chars[60] = (chars[27].code xor 71).toChar()
    chars[67] = (chars[4].code xor 54).toChar()
    chars[85] = (chars[86].code xor 11).toChar()
    chars[77] = (chars[48].code xor 7).toChar()
    chars[53] = (chars[51].code xor 2).toChar()
    chars[29] = (chars[82].code xor 7).toChar()
    chars[14] = (chars[90].code xor 6).toChar()
    chars[42] = (chars[48].code xor 3).toChar()
    chars[81] = (chars[54].code xor 60).toChar()
    chars[30] = (chars[3].code xor 79).toChar()
    chars[99] = (chars[95].code xor 25).toChar()
    chars[12] = (chars[50].code xor 10).toChar()
    chars[47] = (chars[54].code xor 60).toChar()
    chars[75] = (chars[58].code xor 21).toChar()
    chars[110] = (chars[29].code xor 95).toChar()
    chars[45] = (chars[85].code xor 6).toChar()
    chars[7] = (chars[63].code xor 0).toChar()
    chars[22] = (chars[103].code xor 1).toChar()
    chars[93] = (chars[58].code xor 23).toChar()
    chars[113] = (chars[7].code xor 67).toChar()
    chars[88] = (chars[101].code xor 61).toChar()
    chars[9] = (chars[4].code xor 14).toChar()
    chars[11] = (chars[57].code xor 111).toChar()
    chars[69] = (chars[60].code xor 14).toChar()
    chars[18] = (chars[51].code xor 12).toChar()
    chars[43] = (chars[86].code xor 6).toChar()
    chars[89] = (chars[79].code xor 71).toChar()
    chars[112] = (chars[56].code xor 84).toChar()
    chars[35] = (chars[53].code xor 79).toChar()
    chars[52] = (chars[58].code xor 11).toChar()
    chars[34] = (chars[11].code xor 75).toChar()
    chars[109] = (chars[19].code xor 25).toChar()
    chars[46] = (chars[109].code xor 90).toChar()
    chars[84] = (chars[95].code xor 14).toChar()
    chars[40] = (chars[89].code xor 4).toChar()
    chars[37] = (chars[78].code xor 21).toChar()
    chars[98] = (chars[45].code xor 12).toChar()
    chars[106] = (chars[7].code xor 26).toChar()
    chars[16] = (chars[84].code xor 86).toChar()
    chars[23] = (chars[37].code xor 3).toChar()
    chars[70] = (chars[72].code xor 56).toChar()
    chars[26] = (chars[8].code xor 12).toChar()
    chars[68] = (chars[103].code xor 27).toChar()
    chars[92] = (chars[23].code xor 2).toChar()
    chars[28] = (chars[26].code xor 3).toChar()
    chars[105] = (chars[36].code xor 23).toChar()
    chars[111] = (chars[108].code xor 95).toChar()
    chars[0] = (chars[74].code xor 6).toChar()
    chars[32] = (chars[27].code xor 91).toChar()
    return chars
}

private fun buildChars108(seed: Int): CharArray {
    val chars = CharArray(108)
    // Builds a 108-entry array rooted at chars[7], which is the seed XORed with the constant and
    // truncated by toChar. Later steps XOR earlier entries with small constants, so the order of
    // steps matters wherever an entry feeds another.
    chars[7] = (seed xor 17464).toChar()
    chars[53] = (chars[7].code xor 21).toChar()
    chars[43] = (chars[7].code xor 26).toChar()
    chars[70] = (chars[53].code xor 4).toChar()
    chars[89] = (chars[53].code xor 23).toChar()
    chars[23] = (chars[89].code xor 23).toChar()
    chars[78] = (chars[7].code xor 12).toChar()
    chars[18] = (chars[53].code xor 14).toChar()
    chars[105] = (chars[89].code xor 64).toChar()
    chars[15] = (chars[18].code xor 21).toChar()
    chars[10] = (chars[23].code xor 24).toChar()
    chars[100] = (chars[78].code xor 22).toChar()
    chars[40] = (chars[18].code xor 12).toChar()
    chars[76] = (chars[10].code xor 27).toChar()
    chars[65] = (chars[76].code xor 13).toChar()
    chars[3] = (chars[89].code xor 88).toChar()
    chars[50] = (chars[65].code xor 23).toChar()
    chars[51] = (chars[78].code xor 27).toChar()
    chars[81] = (chars[18].code xor 14).toChar()
    chars[92] = (chars[10].code xor 16).toChar()
    chars[31] = (chars[50].code xor 12).toChar()
    chars[12] = (chars[92].code xor 27).toChar()
    chars[94] = (chars[50].code xor 22).toChar()
    chars[90] = (chars[40].code xor 2).toChar()
    chars[45] = (chars[90].code xor 4).toChar()
    chars[74] = (chars[3].code xor 6).toChar()
    chars[67] = (chars[15].code xor 41).toChar()
    chars[84] = (chars[40].code xor 6).toChar()
    chars[35] = (chars[84].code xor 75).toChar()
    chars[64] = (chars[35].code xor 71).toChar()
    chars[86] = (chars[67].code xor 48).toChar()
    chars[61] = (chars[84].code xor 19).toChar()
    chars[104] = (chars[3].code xor 20).toChar()
    chars[2] = (chars[61].code xor 27).toChar()
    chars[102] = (chars[74].code xor 67).toChar()
    // chars[6] copies chars[43], and chars[107] is then derived from that copy.
    chars[6] = (chars[43].code xor 0).toChar()
    chars[107] = (chars[6].code xor 71).toChar()
    chars[4] = (chars[3].code xor 84).toChar()
    chars[21] = (chars[61].code xor 25).toChar()
    chars[63] = (chars[76].code xor 22).toChar()
    chars[88] = (chars[89].code xor 31).toChar()
    chars[52] = (chars[107].code xor 65).toChar()
    chars[41] = (chars[10].code xor 17).toChar()
    chars[93] = (chars[15].code xor 21).toChar()
    chars[57] = (chars[15].code xor 59).toChar()
    chars[27] = (chars[64].code xor 71).toChar()
    chars[101] = (chars[76].code xor 76).toChar()
    chars[103] = (chars[53].code xor 21).toChar()
    chars[24] = (chars[2].code xor 15).toChar()
    chars[79] = (chars[51].code xor 0).toChar()
    chars[66] = (chars[41].code xor 6).toChar()
    chars[36] = (chars[51].code xor 17).toChar()
    chars[39] = (chars[101].code xor 86).toChar()
    chars[33] = (chars[103].code xor 6).toChar()
    chars[11] = (chars[52].code xor 70).toChar()
    chars[54] = (chars[101].code xor 64).toChar()
    chars[8] = (chars[92].code xor 0).toChar()
    chars[73] = (chars[27].code xor 14).toChar()
    chars[91] = (chars[105].code xor 66).toChar()
    chars[71] = (chars[24].code xor 7).toChar()
    chars[56] = (chars[74].code xor 77).toChar()
    chars[17] = (chars[45].code xor 6).toChar()
    chars[55] = (chars[66].code xor 9).toChar()
    chars[49] = (chars[81].code xor 36).toChar()
    chars[85] = (chars[66].code xor 47).toChar()
    chars[69] = (chars[86].code xor 17).toChar()
    chars[28] = (chars[63].code xor 18).toChar()
    chars[38] = (chars[69].code xor 23).toChar()
    chars[80] = (chars[55].code xor 15).toChar()
    chars[5] = (chars[93].code xor 10).toChar()
    chars[87] = (chars[15].code xor 14).toChar()
    chars[1] = (chars[7].code xor 27).toChar()
    chars[75] = (chars[38].code xor 55).toChar()
    chars[77] = (chars[87].code xor 49).toChar()
    chars[59] = (chars[61].code xor 2).toChar()
    chars[26] = (chars[7].code xor 17).toChar()
    chars[13] = (chars[88].code xor 11).toChar()
    chars[34] = (chars[90].code xor 4).toChar()
    chars[29] = (chars[53].code xor 4).toChar()
    chars[99] = (chars[71].code xor 0).toChar()
    chars[97] = (chars[17].code xor 17).toChar()
    chars[22] = (chars[50].code xor 11).toChar()
    chars[82] = (chars[40].code xor 13).toChar()
    chars[44] = (chars[92].code xor 14).toChar()
    chars[95] = (chars[18].code xor 60).toChar()
    chars[19] = (chars[82].code xor 3).toChar()
    chars[37] = (chars[36].code xor 16).toChar()
    chars[62] = (chars[93].code xor 14).toChar()
    chars[106] = (chars[75].code xor 103).toChar()
    chars[58] = (chars[81].code xor 2).toChar()
    chars[68] = (chars[29].code xor 6).toChar()
    chars[25] = (chars[61].code xor 26).toChar()
    chars[30] = (chars[17].code xor 2).toChar()
    chars[9] = (chars[81].code xor 21).toChar()
    chars[20] = (chars[17].code xor 19).toChar()
    chars[96] = (chars[102].code xor 8).toChar()
    chars[60] = (chars[15].code xor 19).toChar()
    chars[72] = (chars[11].code xor 64).toChar()
    chars[46] = (chars[36].code xor 92).toChar()
    // chars[0] copies chars[17] and chars[14] copies chars[0], so the three match. chars[48] below
    // is chars[14] XOR 1, which is chars[17] XOR 1.
    chars[0] = (chars[17].code xor 0).toChar()
    chars[14] = (chars[0].code xor 0).toChar()
    chars[48] = (chars[14].code xor 1).toChar()
    chars[98] = (chars[19].code xor 8).toChar()
    chars[47] = (chars[74].code xor 122).toChar()
    chars[83] = (chars[59].code xor 19).toChar()
    chars[42] = (chars[71].code xor 4).toChar()
    chars[16] = (chars[59].code xor 90).toChar()
    chars[32] = (chars[105].code xor 67).toChar()
    return chars
}

private fun buildChars9(seed: Int): CharArray {
    val chars = CharArray(9)
    // Nine entries rooted at chars[2]. chars[7] is chars[5] XOR 8, where chars[5] is chars[8] XOR
    // 4 and chars[8] is chars[2] XOR 22. Combining 22, 4 and 8 gives 26, so chars[7] is chars[2]
    // XOR 26.
    chars[2] = (seed xor -24782L.toInt()).toChar()
    chars[8] = (chars[2].code xor 22).toChar()
    chars[4] = (chars[2].code xor 1).toChar()
    chars[0] = (chars[2].code xor 50).toChar()
    chars[6] = (chars[2].code xor 31).toChar()
    chars[5] = (chars[8].code xor 4).toChar()
    chars[7] = (chars[5].code xor 8).toChar()
    chars[1] = (chars[7].code xor 28).toChar()
    chars[3] = (chars[6].code xor 24).toChar()
    return chars
}

private fun buildChars7(seed: Int): CharArray {
    val chars = CharArray(7)
    // Seven entries rooted at chars[1]. chars[3] copies chars[1]. chars[4] is chars[2] XOR 26,
    // where chars[2] is chars[1] XOR 26, so chars[1], chars[3] and chars[4] all match.
    chars[1] = (seed xor 1585).toChar()
    chars[3] = (chars[1].code xor 0).toChar()
    chars[2] = (chars[1].code xor 26).toChar()
    chars[6] = (chars[3].code xor 1).toChar()
    chars[0] = (chars[1].code xor 5).toChar()
    chars[4] = (chars[2].code xor 26).toChar()
    chars[5] = (chars[2].code xor 29).toChar()
    return chars
}

private fun buildChars5(seed: Int): CharArray {
    val chars = CharArray(5)
    // Five entries rooted at chars[1]. chars[3] copies chars[1]. chars[4] is chars[1] XOR 4 XOR 31
    // XOR 29; 31 XOR 29 gives 2, and 4 XOR 2 gives 6, so chars[4] is chars[1] XOR 6.
    chars[1] = (seed xor -11370L.toInt()).toChar()
    chars[0] = (chars[1].code xor 4).toChar()
    chars[2] = (chars[0].code xor 31).toChar()
    chars[4] = (chars[2].code xor 29).toChar()
    chars[3] = (chars[1].code xor 0).toChar()
    return chars
}

private fun buildSecondChars3(seed: Int): CharArray {
    val chars = CharArray(3)
    // Three entries rooted at chars[1]. chars[0] is chars[1] XOR 16 and chars[2] is chars[1] XOR
    // 24, so chars[0] and chars[2] always differ by XOR 8.
    chars[1] = (seed xor 1551).toChar()
    chars[0] = (chars[1].code xor 16).toChar()
    chars[2] = (chars[1].code xor 24).toChar()
    return chars
}
