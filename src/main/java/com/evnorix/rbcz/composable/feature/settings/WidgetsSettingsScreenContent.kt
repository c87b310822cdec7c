package com.evnorix.rbcz.composable.feature.settings

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.BankAccount
import cz.rb.app.smartphonebanking.R

/**
 * Holds State handles rather than plain values, so each read happens inside Content's composition
 * and a change to any of them recomposes the screen.
 */
class WidgetsSettingsScreenContent(
    private val viewModel: WidgetsSettingsViewModel,
    private val expandBottomSheet: () -> Unit,
    private val isWidgetsEnabled: State<Boolean>,
    private val canWidgetsBeShown: State<Boolean>,
    private val qr: State<Bitmap>,
    private val selectedAccount: State<BankAccount>,
    private val isAccountNumberShown: State<Boolean>
) {

    @Composable
    fun Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Read once and reused for both the switch position and the branch below, so they
            // always agree within one composition.
            val widgetsEnabled = getWidgetsEnabled(isWidgetsEnabled)
            ListCellUDSLocalized(trailingCellView = ListCellUDSTrailing.Switch(checked = widgetsEnabled), trailingCellCombinedWithLabel = getCanWidgetsBeShown(canWidgetsBeShown), trailingCellToLabelGap = UnifiedDesignSystemTheme.spaces.cellGap(), disabled = getCanWidgetsBeShown(canWidgetsBeShown), labelCellView = ListCellUDSLabel.Label(text = stringResource(R.string.system_widget_QR_settings_switch_enable)), tapListener = widgetsSwitchHandler(viewModel, isWidgetsEnabled))
            // Four outcomes: enabled and showable renders the pay-me content; enabled but not
            // showable renders only the switch; disabled but showable adds the info text;
            // otherwise only the switch remains.
            if (widgetsEnabled) {
                if (getCanWidgetsBeShown(canWidgetsBeShown)) {
                    // Read only in this branch, so QR bitmap changes recompose the screen only
                    // while the pay-me content is shown.
                    val bitmapQR = qr.value
                    val selectedBankAccount = getSelectedAccount(selectedAccount)
                    val canBeShownOnWidgets = getIsAccountNumberShown(isAccountNumberShown)
                    val handleWidgetAccountSelectionChanged = widgetAccountChangedHandler(viewModel)
                    showPayMeContent(bitmapQR, handleWidgetAccountSelectionChanged, selectedBankAccount, canBeShownOnWidgets, widgetEnabledHandler(viewModel), expandBottomSheet)
                }
            } else if (getCanWidgetsBeShown(canWidgetsBeShown)) {
                Text(
                    text = stringResource(R.string.system_widget_QR_settings_label_info),
                    modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding(), vertical = UnifiedDesignSystemTheme.spaces.contentPadding()),
                    color = UnifiedDesignSystemTheme.colors.infoText(),
                    style = UnifiedDesignSystemTheme.typography.info()
                )
            }
        }
    }

    /**
     * These helpers only unwrap State.value; calling them from Content keeps the reads tracked by
     * Compose.
     */
    @JvmName(name = "getWidgetsEnabled")
    private fun getWidgetsEnabled(isWidgetsEnabled: State<Boolean>): Boolean {
        return isWidgetsEnabled.value;
    }

    @JvmName(name = "getCanWidgetsBeShown")
    private fun getCanWidgetsBeShown(canWidgetsBeShown: State<Boolean>): Boolean {
        return canWidgetsBeShown.value;
    }

    @JvmName(name = "getSelectedAccount")
    private fun getSelectedAccount(selectedAccount: State<BankAccount>): BankAccount {
        return selectedAccount.value;
    }

    @JvmName(name = "getIsAccountNumberShown")
    private fun getIsAccountNumberShown(isAccountNumberShown: State<Boolean>): Boolean {
        return isAccountNumberShown.value;
    }
}
