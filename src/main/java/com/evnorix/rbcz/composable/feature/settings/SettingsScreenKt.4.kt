package com.evnorix.rbcz.composable.feature.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import cz.rb.app.smartphonebanking.R

// General section of the settings screen: dashboard, balance hiding, screenshots,
// dark mode, language, RSTS and ESG rows.
@Composable
private fun GeneralSettingContent(
    navController: NavHostController,
    @StringRes selectedLanguage: Int,
    blurEnabled: Boolean,
    onBlurChanged: (Boolean) -> Unit,
    showBuildingSavings: Boolean,
    showEsgSection: Boolean,
    screenshotsEnabled: Boolean,
    esgEnabled: Boolean,
    onScreenshotsChanged: (Boolean) -> Unit,
    onEsgChanged: (Boolean) -> Unit,
) {
    HeaderWidget(
        text = stringResource(R.string.settings_header_label_show),
        size = WidgetHeaderSize.Large,
        contents = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Picker rows change no state here; they only navigate to a sub-route.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_label_dashboard)),
                    trailing = ListCellUDSTrailing.Picker(),
                    drawDivider = true,
                    onClick = { navController.navigate(SettingsScreenDestinations.DASHBOARD_SECTION_ROUTE) },
                )
                // The caller owns the switch state. A click reports the inverted value, and the
                // switch flips only once the caller recomposes with a new blurEnabled.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_label_hide_balances)),
                    trailing = ListCellUDSTrailing.Switch(checked = blurEnabled),
                    leading = EmptyLeading,
                    dividerStartPadding = 0.dp,
                    drawDivider = true,
                    onClick = { onBlurChanged(!blurEnabled) },
                )
                // Same caller-owned toggle as the balance-hiding row; the switch follows
                // screenshotsEnabled, not the click.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_switch_allow_screenshots)),
                    trailing = ListCellUDSTrailing.Switch(checked = screenshotsEnabled),
                    leading = EmptyLeading,
                    dividerStartPadding = 0.dp,
                    drawDivider = true,
                    onClick = { onScreenshotsChanged(!screenshotsEnabled) },
                )
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_link_dark_mode)),
                    trailing = ListCellUDSTrailing.Picker(),
                    drawDivider = true,
                    onClick = { navController.navigate(SettingsScreenDestinations.SETTINGS_DARK_THEME_ROUTE) },
                )
                // Only the last visible row omits its divider, so this row draws one only when an
                // RSTS or ESG row follows it. With both flags false, language is the last row.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.settings_label_language)),
                    leading = EmptyLeading,
                    trailing = ListCellUDSDualHorizontalItem(
                        start = ListCellUDSTrailing.Label(
                            label = stringResource(selectedLanguage),
                        ),
                        end = ListCellUDSTrailing.Picker(),
                    ),
                    drawDivider = showBuildingSavings || showEsgSection,
                    onClick = { navController.navigate(SettingsScreenDestinations.CHANGE_LANGUAGE_ROUTE) },
                )
                // The two optional rows below decide which row comes last, and the divider flags
                // above depend on that. Keep the flags in step with the rows if you reorder or add
                // rows.
                if (showBuildingSavings) {
                    // Same rule: this row draws a divider only when the ESG row is shown beneath
                    // it.
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.settings_link_rsts)),
                        trailing = ListCellUDSTrailing.Picker(),
                        drawDivider = showEsgSection,
                        onClick = { navController.navigate(SettingsScreenDestinations.RSTS_ROUTE) },
                    )
                }
                if (showEsgSection) {
                    // When shown, this is always the last row, so it sets no divider flag.
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(R.string.settings_switch_esg)),
                        trailing = ListCellUDSTrailing.Switch(checked = esgEnabled),
                        leading = EmptyLeading,
                        onClick = { onEsgChanged(!esgEnabled) },
                    )
                }
            }
        },
    )
}
