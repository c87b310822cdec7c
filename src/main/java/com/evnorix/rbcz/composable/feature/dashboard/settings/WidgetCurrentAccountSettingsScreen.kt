/*
 * Renders the settings page for the current-account dashboard widget: a live preview of the widget
 * above a card of options, plus a bottom sheet that confirms switching the balance type. Each flag
 * comes from the view model's LiveData, observed as Compose state that reads false until the first
 * value arrives, so the first frame draws with every option off. An effect tags the view model
 * with the current-account category. The balance-type option opens the sheet, and the sheet's
 * confirm button calls onAvailableLimitClick before hiding. The save button persists the settings
 * and then navigates back.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.widget.CurrencyFolderChipsVisibility
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidget
import com.evnorix.rbcz.composable.utils.navigateBack
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

@Composable
fun WidgetCurrentAccountSettingsScreen(
    navController: NavHostController,
    viewModel: WidgetCurrentAccountSettingsViewModel = hiltViewModel()
) {
    // The widget data is read once and kept across recompositions, so later changes to
    // DashboardSettingsScreenData are not picked up here; it may be null, in which case no preview
    // is drawn.
    val widgetData = remember {
        DashboardSettingsScreenData.widgetSettings.currentAccount
    }
    val hasFeaturePaymentButtons by viewModel.paymentButtonsEnabled.observeAsState(initial = false)
    val hasFeatureAvailableLimit by viewModel.availableLimitEnabled.observeAsState(initial = false)
    val hasFeatureTransactions by viewModel.transactionsEnabled.observeAsState(initial = false)
    val hasFeatureChips by viewModel.chipsEnabled.observeAsState(initial = false)
    // The two visibility flags are observed from category and limitValue rather than from the
    // enabled flags; each starts as false.
    val isFeatureAvailableLimitVisible by viewModel.category.observeAsState(initial = false)
    val isFeatureChipsVisible by viewModel.limitValue.observeAsState(initial = false)
    val transactionsLoading by viewModel.loading.observeAsState(initial = false)
    // Starts as an empty list, so the preview has something to show before the first emission.
    val transactions by viewModel.transactions.observeAsState(listOf())
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden and appears only when onBalanceTypeClicked calls show().
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState =
                rememberBottomSheetStateUDS(
                    initialValue = SheetValue.Hidden,
                ),
        )
    // Keyed on the view model, so the category is set once per view model instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.setItemCategory(DashboardSettings.ItemCategory.CURRENT_ACCOUNT)
    }
    // show() suspends while the sheet animates, so it runs in the remembered coroutine scope,
    // which is cancelled when this screen leaves the composition.
    val onBalanceTypeClicked = {
        coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.show() }
    }
    // The settings are saved before navigating back, so the save call is made while the view model
    // is still in use.
    val saveAndClose = {
        viewModel.saveSettings()
        navController.navigateBack()
    }
    RbScaffold(
        scrollable = true,
        navigateUp = true,
        title = stringResource(R.string.dashboard_settings_category_current_account),
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            header = {
                BottomSheetHeaderWithBackground(
                    title = BarTitle.TextBarTitle(
                        text = stringResource(
                            id = if (hasFeatureAvailableLimit) {
                                // When the available limit is on, the sheet offers a switch from
                                // available to actual balance.
                                R.string.settings_alert_title_available_to_actual
                            } else {
                                // Otherwise the sheet offers the opposite switch, from actual to
                                // available balance.
                                R.string.settings_alert_title_actual_to_available
                            }
                        ),
                        textStyle = UnifiedDesignSystemTheme.typography.title,
                    ),
                )
            },
            footer = {
                ButtonStack(
                    orientation = ButtonStackOrientation.Vertical,
                    content = ButtonStackUDSContent(
                        label = stringResource(id = R.string.settings_alert_button_available_balance_cancel),
                        style = ButtonStyle.Outlined,
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                        }
                    ),
                    secondContent = ButtonStackUDSContent(
                        label = stringResource(id = R.string.settings_alert_button_available_balance_confirm),
                        style = ButtonStyle.Contained,
                        onClick = {
                            coroutineScope.launch {
                                // The flag change is requested before hide() suspends for the
                                // closing animation, so the choice is applied even if the sheet is
                                // dismissed mid-animation.
                                viewModel.onAvailableLimitClick()
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        }
                    ),
                )
            },
            content = {
                Text(
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.padding),
                    text = stringResource(
                        id = if (hasFeatureAvailableLimit) {
                            // The body text follows the same flag as the header, so title and
                            // message always describe the same direction.
                            R.string.settings_alert_available_to_actual
                        } else {
                            // With the flag off, the message describes switching from actual to
                            // available balance.
                            R.string.settings_alert_actual_to_available
                        }
                    ),
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.body,
                )
            }
        ),
        navController = navController,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.dashboard_settings_button_save),
                onClick = { saveAndClose() },
            )
        },
        content = { _ ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When there is no widget data, only the settings card below is shown.
                if (widgetData != null) {
                    CurrentAccountWidget(
                        data = widgetData.copy(
                            transactions = when {
                                // Transactions are shown only when their flag is on; passing null
                                // instead of the list hides them in the preview.
                                hasFeatureTransactions -> transactions
                                else -> null
                            },
                        ),
                        currencyFolderChipsVisibility = when {
                            // Chips are shown only when both the chips flag and the chips
                            // visibility flag are true. For example, chips enabled with visibility
                            // false still gives Hidden.
                            hasFeatureChips -> {
                                when {
                                    isFeatureChipsVisible -> {
                                        CurrencyFolderChipsVisibility.ForSettings
                                    }
                                    else -> CurrencyFolderChipsVisibility.Hidden
                                }
                            }
                            else -> CurrencyFolderChipsVisibility.Hidden
                        },
                    )
                }
                // The card is not clickable, so taps reach only the controls inside it.
                WidgetUDSCard(isClickable = false) {
                    // Each flag is wrapped with rememberUpdatedState so the content reads the
                    // latest value on every recomposition. The result is called right away, so its
                    // composable body is placed inside the card.
                    WidgetCurrentAccountSettingsContent(
                        viewModel = viewModel,
                        onBalanceTypeClicked = onBalanceTypeClicked,
                        paymentButtonsState = rememberUpdatedState(hasFeaturePaymentButtons),
                        chipsVisibleState = rememberUpdatedState(isFeatureChipsVisible),
                        chipsState = rememberUpdatedState(hasFeatureChips),
                        availableLimitVisibleState = rememberUpdatedState(isFeatureAvailableLimitVisible),
                        availableLimitState = rememberUpdatedState(hasFeatureAvailableLimit),
                        transactionsState = rememberUpdatedState(hasFeatureTransactions),
                    ).invoke()
                }
            }
        }
    )
}
