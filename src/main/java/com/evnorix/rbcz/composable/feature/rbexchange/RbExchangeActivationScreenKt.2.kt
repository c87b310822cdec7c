package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.dialog.confirmDialog
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesList
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesUiState
import com.evnorix.rbcz.data.mch.model.response.ServicePackageResponse
import cz.rb.app.smartphonebanking.R

/**
 * Exchange-bundle activation screen: a confirmation dialog plus one scrollable card of header,
 * package info, feature cells and a collapsible rates list. Dialog visibility is owned by the
 * caller.
 */
@Composable
private fun ScreenContent(
    servicePackage: ServicePackageResponse,
    onActivateMultiCurrencyClicked: () -> Unit,
    canShowActivateButton: Boolean,
    showDeactivationDialog: Boolean,
    currentRatesUiState: CurrentRatesUiState,
    onAlertYes: () -> Unit,
    onAlertNo: () -> Unit,
) {
    // rememberSaveable keeps the expanded or collapsed state of the rates list across
    // configuration changes. The list starts collapsed.
    var showRateList by rememberSaveable { mutableStateOf(false) }

    // The dialog stays up while this flag is true, so the caller must clear it in both onAlertYes
    // and onAlertNo. Dismissal is routed to onAlertNo.
    if (showDeactivationDialog) {
        confirmDialog(
            title = stringResource(R.string.exchange_bundle_alert_deactivate_header),
            text = stringResource(R.string.exchange_bundle_alert_deactivate_text),
            dismissButtonText = stringResource(R.string.exchange_bundle_alert_deactivate_button_no),
            confirmButtonText = stringResource(R.string.exchange_bundle_alert_deactivate_button_yes),
            onDismiss = onAlertNo,
            onConfirm = onAlertYes,
            icon = painterResource(R.drawable.ui_ic_exchange_1),
        )
    }

    // Vertical scroll is needed because expanding the rates list can push the card past the screen
    // height.
    Column(
        Modifier.verticalScroll(rememberScrollState()),
    ) {
        WidgetUDSCard(
            selectable = false,
            content = {
                Column {
                    ScreenHeaderSection()
                    Text(
                        text = stringResource(R.string.exchange_bundle_header),
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                        style = UnifiedDesignSystemTheme.typography.headline,
                    )
                    ServicePackageSection(servicePackage)
                    if (!canShowActivateButton) {
                        ActivateCurrencyFolderSection(onActivateMultiCurrencyClicked)
                    }
                    TextCell(
                        title = R.string.exchange_bundle_text1_title,
                        description = R.string.exchange_bundle_text1_description,
                        icon = R.drawable.ui_ic_exchange_1,
                    )
                    // The rates list is composed only while expanded, but currentRatesUiState is
                    // passed in either way.
                    AnimatedVisibility(visible = showRateList) {
                        CurrentRatesList(currentRatesUiState)
                    }
                    // The label shows the action the tap will perform: "hide" while the list is
                    // expanded, "show" while it is collapsed.
                    buttonUDSAnimated(
                        text = stringResource(
                            if (showRateList) {
                                R.string.exchange_bundle_button_rates_hide
                            } else {
                                R.string.exchange_bundle_button_rates_show
                            }
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonStyle.Text,
                        onClick = { showRateList = !showRateList },
                    )
                    TextCell(
                        title = R.string.exchange_bundle_text2_title,
                        description = R.string.exchange_bundle_text2_description,
                        icon = R.drawable.ui_ic_calendar,
                    )
                    TextCell(
                        title = R.string.exchange_bundle_text3_title,
                        description = R.string.exchange_bundle_text3_description,
                        icon = R.drawable.ui_ic_money_bag_outlined,
                    )
                    TextCell(
                        title = R.string.exchange_bundle_text4_title,
                        description = R.string.exchange_bundle_text4_description,
                        icon = R.drawable.ui_ic_info_outlined,
                        highlighted = false,
                    )
                }
            }
        )
    }
}
