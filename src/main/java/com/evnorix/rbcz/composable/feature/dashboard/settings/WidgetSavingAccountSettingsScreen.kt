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
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.navigateBack
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import cz.rb.app.smartphonebanking.R

/**
 * Settings of the saving account widget: whether it shows the payment buttons. Nothing is stored
 * until the save button is tapped.
 */
@Composable
fun WidgetSavingAccountSettingsScreen(
    navController: NavHostController,
    viewModel: WidgetSavingAccountSettingsViewModel = hiltViewModel(),
) {
    val paymentButtonsEnabled by viewModel.paymentButtonsEnabled.observeAsState(initial = false)
    // Keyed on the view model, so the category is set once per instance.
    LaunchedEffect(viewModel) {
        viewModel.setItemCategory(DashboardSettings.ItemCategory.SAVING_ACCOUNT)
    }
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.dashboard_settings_category_saving_account),
        footer = {
            ButtonStack(
                content = ButtonStackUDSContent(
                    label = stringResource(R.string.dashboard_settings_button_save),
                    onClick = {
                        viewModel.saveSettings()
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
                    trailing = ListCellUDSTrailing.Switch(paymentButtonsEnabled == true),
                    onClick = viewModel::togglePaymentButtons,
                )
            }
        }
    }
}
