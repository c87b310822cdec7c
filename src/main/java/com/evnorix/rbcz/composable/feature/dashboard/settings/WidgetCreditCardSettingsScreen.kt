package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.navigateBack
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import cz.rb.app.smartphonebanking.R

/**
 * Settings of the credit card widget: the action buttons and whether blocked cards are listed.
 * Turning blocked cards on fetches the cards when none of the cached ones is blocked.
 */
@Composable
fun WidgetCreditCardSettingsScreen(
    navController: NavHostController,
    viewModel: UdsActivityViewModel,
    widgetViewModel: WidgetCreditCardSettingsViewModel = hiltViewModel(),
) {
    val settingsViewModel = widgetViewModel
    val actionButtonsEnabled by settingsViewModel.actionButtonsEnabled.observeAsState(initial = false)
    val blockedCardsEnabled by settingsViewModel.blockedCardsEnabled.observeAsState(initial = false)
    val loading by settingsViewModel.loading.observeAsState(initial = false)
    LaunchedEffect(settingsViewModel) {
        settingsViewModel.setItemCategory(DashboardSettings.ItemCategory.CREDIT_CARD)
    }
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.dashboard_settings_category_credit_card),
        loading = loading == true,
        footer = {
            ButtonStack(
                content = ButtonStackUDSContent(
                    label = stringResource(R.string.dashboard_settings_button_save),
                    onClick = {
                        settingsViewModel.saveSettings()
                        navController.navigateBack()
                    },
                ),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            )
        },
    ) {
        Column {
            WidgetUDSCard {
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.dashboard_settings_switch_buttons)),
                    trailing = ListCellUDSTrailing.Switch(actionButtonsEnabled == true),
                    onClick = settingsViewModel::onActionButtonsClicked,
                )
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.dashboard_settings_switch_blocked_cards)),
                    trailing = ListCellUDSTrailing.Switch(blockedCardsEnabled == true),
                    onClick = settingsViewModel::onBlockedCardsClicked,
                )
            }
        }
    }
}
