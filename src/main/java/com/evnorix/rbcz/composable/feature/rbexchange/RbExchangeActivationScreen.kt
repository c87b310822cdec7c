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

// Empty when the package has no amount.
private fun formatPriceLabel(prefix: String, suffix: String, response: ServicePackageResponse): String {
    // The amount is formatted with no fraction digits. With prefix "P", suffix "S" and an amount
    // of 49, the label is "P 49 S".
    val label = response.amount?.let { "$prefix ${FormattingUtils.formatFixed(it, 0)} $suffix" }
    return label ?: ""
}

@Composable
fun ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked: () -> Unit) {
    SeparatorUDS(size = SeparatorSize.TINY)
    drawTextCell(
        R.string.exchange_bundle_currency_is_not_activate_title,
        R.string.exchange_bundle_currency_is_not_activate_desctiption,
        R.drawable.ui_ic_warning_outlined,
        false,
        SquircleUDSDefaults.squircleStyle()
    )
    ScaffoldMainButton(
        text = stringResource(R.string.exchange_bundle_button_activate_other_currency),
        onClick = { onActivateMultiCurrencyClicked() }
    )
    // The top padding keeps the benefits subheader apart from the activate button above it.
    ListSubHeaderUDS(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.large),
        title = stringResource(R.string.exchange_bundle_main_benefits_title)
    )
}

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
        // Without a package there is no status or price to show, so a single unavailable message
        // takes the row's place.
        if (servicePackage == null) {
            Text(
                text = stringResource(R.string.exchange_bundle_alert_unavailable),
                modifier = Modifier.fillMaxWidth(),
                style = UnifiedDesignSystemTheme.typography.body
            )
        } else {
            val color: Color
            val statusTextRes: Int
            val iconRes: Int

            // The order of these checks matters. A package that can be both enabled and disabled
            // shows as inactive, because canEnablePackage wins.
            if (servicePackage.canEnablePackage()) {
                color = UnifiedDesignSystemTheme.colors.statusNeutral
                statusTextRes = R.string.exchange_bundle_status_inactive
                iconRes = R.drawable.ui_ic_clear_ring_filled
            } else if (servicePackage.canDisablePackage()) {
                color = UnifiedDesignSystemTheme.colors.statusPositive
                statusTextRes = R.string.exchange_bundle_status_active
                iconRes = R.drawable.ui_ic_checkmark_ring_filled
            } else {
                color = UnifiedDesignSystemTheme.colors.statusPositive
                statusTextRes = R.string.exchange_bundle_status_to_be_terminated
                iconRes = R.drawable.ui_ic_checkmark_ring_filled
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No content description because the status text beside the icon already says the
                // same thing.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.medium),
                    tint = color
                )
                // The status and the price each take weight 1F, so they split the row's remaining
                // width equally after the icon.
                Text(
                    text = stringResource(statusTextRes),
                    modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spaces.small).weight(1F),
                    color = color,
                    style = UnifiedDesignSystemTheme.typography.body
                )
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

@LightThemePreview
@Composable
private fun RbExchangeActivationLightPreview() {
    // The preview shows only the activation section, not the status row.
    designSystemTheme(false) {
        ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked = {})
    }
}

/**
 * The bottom bar holds at most one button.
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
            // The first matching branch wins, so activate takes precedence when a package could be
            // both enabled and disabled. A null package or a false canShowActivateButton skips
            // this branch.
            canShowActivateButton && servicePackage?.canEnablePackage() == true -> {
                ScaffoldMainButton(stringResource(R.string.exchange_bundle_button_activate), onClick = { onActivateClicked() })
            }

            // Deactivate does not depend on canShowActivateButton. With no else branch, the bottom
            // bar stays empty when neither check passes, including while the package is null.
            servicePackage?.canDisablePackage() == true -> {
                ScaffoldSubButton(stringResource(R.string.exchange_bundle_button_deactivate), onClick = { onDeactivateClicked() })
            }
        }
    },
) { _ ->
    RbExchangeContent(
        servicePackage = servicePackage,
        onActivateMultiCurrencyClicked = onActivateMultiCurrencyClicked,
        canShowActivateButton = canShowActivateButton,
        showDeactivationDialog = showDeactivationDialog,
        currentRatesUiState = currentRatesUiState,
        onAlertYes = onAlertYes,
        onAlertNo = onAlertNo,
    )
}

private fun readBooleanState(state: MutableState<Boolean>) = state.value

/**
 * Assigning value notifies Compose, so composables that read this state recompose.
 */
private fun writeBooleanState(state: MutableState<Boolean>, z: Boolean) {
    state.value = z
}

@Composable
private fun drawHeaderImage() {
    // A null contentDescription makes accessibility services skip this decorative header.
    // FillWidth scales it to the full width and keeps its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.bg_exchange_header),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun drawTextCell(
    @StringRes title: Int,
    @StringRes description: Int,
    @DrawableRes icon: Int,
    showDivider: Boolean = true,
    leadingStyle: SquircleStyle = SquircleUDSDefaults.squircleStyleTertiary()
) {
    // The cell is always enabled but has no click handler, so it shows text without reacting to
    // taps. Both resource ids are resolved to strings during composition.
    ListCellLongText(
        title = RichText(stringResource(title)),
        description = RichText(stringResource(description)),
        showDivider = showDivider,
        appearance = ListCellLongTextUDSLeading.Squircle(
            drawableRes = icon,
            palette = SquirclePalette.Subtle,
            style = leadingStyle
        ),
        enabled = true,
        onClick = null
    )
}

// Fixed list of three rates built from encoded strings.
private fun buildCurrentRates(): List<CurrentRateModel> {
    // Each text field is rebuilt on every call from the char array a helper returns for its
    // computed Int argument. intern() makes equal strings share one instance. All three entries
    // use icon 1.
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
    val cs = CharArray(96)
    // Only this root cell reads the seed. Every other cell is derived from it through XORs with
    // fixed constants, so each cell equals this root xor a fixed value. Changing the seed by a
    // mask d (low 16 bits) flips every cell by the same d. For example, seeds s and s xor 1 give
    // tables that differ only in bit 0 of every entry.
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
    // XOR with 0 copies the cell unchanged, so cs[34] always equals cs[38].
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

/**
 * Builds a 6-entry table. cs[1] and cs[5] are exact copies of cs[3], and cs[4] is derived from
 * cs[5], so cs[5] must be set first.
 */
private fun charTable6(seed: Int): CharArray {
    val cs = CharArray(6)
    // 0xffffd553.toInt() is a negative Int, but toChar() keeps only the low 16 bits, so the high
    // bits of both the constant and the seed are dropped. The root cell is 0xd553 xor (seed and
    // 0xffff).
    cs[2] = (0xffffd553.toInt() xor seed).toChar()
    cs[3] = (cs[2].code xor 0xf).toChar()
    cs[0] = (cs[3].code xor 0x2a).toChar()
    // XOR with 0 makes this slot a duplicate of cs[3].
    cs[1] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[3].code xor 0).toChar()
    cs[4] = (cs[5].code xor 5).toChar()
    return cs
}

/**
 * Builds a 99-entry table rooted at cs[70]. As in the other tables, the lines must run in this
 * order because each reads an already-filled cell.
 */
private fun charTable99(seed: Int): CharArray {
    val cs = CharArray(99)
    // The high bits of this negative constant are discarded by toChar(), so only the low 16 bits
    // of the seed affect the result.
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
    // XOR with 0 copies cs[42], so cs[71] and cs[42] always hold the same character.
    cs[71] = (cs[42].code xor 0).toChar()
    cs[46] = (cs[96].code xor 0x17).toChar()
    cs[37] = (cs[44].code xor 5).toChar()
    cs[85] = (cs[27].code xor 0x7d).toChar()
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

/**
 * Builds a 5-entry table. cs[0] is a copy of the root cell cs[1], and cs[4] equals cs[0] because
 * the two 0x1c steps cancel.
 */
private fun charTable5(seed: Int): CharArray {
    val cs = CharArray(5)
    cs[1] = (0x4d2 xor seed).toChar()
    cs[0] = (cs[1].code xor 0).toChar()
    cs[2] = (cs[0].code xor 0x1c).toChar()
    // 0x1c applied twice cancels (x xor 0x1c xor 0x1c = x), so this slot ends up equal to cs[0].
    cs[4] = (cs[2].code xor 0x1c).toChar()
    cs[3] = (cs[0].code xor 0xa).toChar()
    return cs
}

/**
 * Builds a 3-entry table filled from the last slot backwards. Each cell depends on the one after
 * it, so the three lines cannot be reordered.
 */
private fun charTable3(seed: Int): CharArray {
    val cs = CharArray(3)
    cs[2] = (0xffffa8fe.toInt() xor seed).toChar()
    cs[1] = (cs[2].code xor 0x11).toChar()
    cs[0] = (cs[1].code xor 0x14).toChar()
    return cs
}

/**
 * Builds a 112-entry table rooted at cs[100]. Several slots are plain copies through XOR with 0,
 * for example cs[70] from cs[87] and cs[104] from cs[46].
 */
private fun charTable112(seed: Int): CharArray {
    val cs = CharArray(112)
    // The Int XOR itself cannot overflow. Truncation to 16 bits happens only at toChar(), which is
    // where any bits of the seed above 16 are lost.
    cs[100] = (0xffffeccf.toInt() xor seed).toChar()
    cs[75] = (cs[100].code xor 0x1c).toChar()
    cs[32] = (cs[100].code xor 7).toChar()
    cs[31] = (cs[75].code xor 0x1a).toChar()
    cs[87] = (cs[32].code xor 0x10).toChar()
    cs[94] = (cs[75].code xor 0x1a).toChar()
    cs[101] = (cs[100].code xor 0x17).toChar()
    cs[83] = (cs[94].code xor 0x1c).toChar()
    cs[56] = (cs[83].code xor 0x1d).toChar()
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

/**
 * Builds a 7-entry table rooted at cs[0]. cs[1] equals cs[0] because the two 0xa steps cancel, and
 * cs[4] is a copy of cs[1].
 */
private fun charTable7(seed: Int): CharArray {
    val cs = CharArray(7)
    cs[0] = (0x3cda xor seed).toChar()
    cs[3] = (cs[0].code xor 0xa).toChar()
    cs[2] = (cs[0].code xor 0x1c).toChar()
    // cs[3] is cs[0] xor 0xa, so xor 0xa again brings this slot back to the value of cs[0].
    cs[1] = (cs[3].code xor 0xa).toChar()
    cs[4] = (cs[1].code xor 0).toChar()
    cs[5] = (cs[3].code xor 0xc).toChar()
    cs[6] = (cs[1].code xor 0xb).toChar()
    return cs
}
