/*
 * Builds the widget settings screen: a switch that turns widgets on or off and, below it, either
 * the Pay Me settings or an info text. Every input comes from a Compose State held by the class,
 * so reading its value during composition makes the screen recompose when that value changes. The
 * Pay Me part asks the view model for a QR code at a pixel size derived from the density each time
 * the selected account changes, and draws whatever bitmap the qr state holds.
 */
package com.evnorix.rbcz.composable.feature.settings

import android.graphics.Bitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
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

internal class WidgetsSettingsScreenContent(
    private val viewModel: WidgetsSettingsViewModel,
    private val expandBottomSheet: () -> Unit,
    private val isWidgetsEnabled: State<Boolean>,
    private val canWidgetsBeShown: State<Boolean>,
    private val qr: State<Bitmap?>,
    private val selectedAccount: State<BankAccount?>,
    private val isAccountNumberShown: State<Boolean>
) {

    @Composable
    fun Content() {
        // Each State getter reads its value during composition, so any change to these inputs
        // recomposes this column.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val widgetsEnabled = getWidgetsEnabled(isWidgetsEnabled)
            // The switch cell is disabled whenever canWidgetsBeShown is false, yet it still shows
            // the current enabled value.
            ListCellUDSLocalized(trailing = ListCellUDSTrailing.Switch(checked = widgetsEnabled), enabled = getCanWidgetsBeShown(canWidgetsBeShown), label = ListCellUDSLabel.Label(text = stringResource(R.string.system_widget_QR_settings_switch_enable)), onListCellClick = WidgetsSettingsToggleAction(viewModel, isWidgetsEnabled))
            // Four cases: enabled and showable shows Pay Me; disabled and showable shows the info
            // text; not showable shows only the disabled switch, whatever its value.
            if (widgetsEnabled) {
                if (getCanWidgetsBeShown(canWidgetsBeShown)) {
                    val bitmapQR = qr.value
                    val selectedBankAccount = getSelectedAccount(selectedAccount)
                    val canBeShownOnWidgets = getIsAccountNumberShown(isAccountNumberShown)
                    // Forwards the pixel size and the account, which may be null, to generateQr;
                    // this call does not return the bitmap.
                    val handleWidgetAccountSelectionChanged: (Int, BankAccount?) -> Unit = { sizePx, account -> viewModel.generateQr(sizePx, account) }
                    showPayMeContent(bitmapQR, handleWidgetAccountSelectionChanged, selectedBankAccount, canBeShownOnWidgets, viewModel::setAccountDetailsEnabled, expandBottomSheet)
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

    @JvmName(name = "getWidgetsEnabled")
    private fun getWidgetsEnabled(isWidgetsEnabled: State<Boolean>): Boolean {
        return isWidgetsEnabled.value;
    }

    @JvmName(name = "getCanWidgetsBeShown")
    private fun getCanWidgetsBeShown(canWidgetsBeShown: State<Boolean>): Boolean {
        return canWidgetsBeShown.value;
    }

    @JvmName(name = "getSelectedAccount")
    private fun getSelectedAccount(selectedAccount: State<BankAccount?>): BankAccount? {
        return selectedAccount.value;
    }

    @JvmName(name = "getIsAccountNumberShown")
    private fun getIsAccountNumberShown(isAccountNumberShown: State<Boolean>): Boolean {
        return isAccountNumberShown.value;
    }
}

/**
 * The Pay Me widget's settings: the QR code of the chosen account (asked for again whenever the
 * account changes), the account, which opens the account choice, and whether the account number
 * is shown on the widget.
 */
@Composable
private fun showPayMeContent(
    qrBitmap: Bitmap?,
    onQrRequested: (Int, BankAccount?) -> Unit,
    selectedAccount: BankAccount?,
    isAccountNumberShown: Boolean,
    onAccountNumberShownChanged: (Boolean) -> Unit,
    expandBottomSheet: () -> Unit,
) {
    // QR_SIZE is converted to whole pixels for the current density; for example, 200 dp at density
    // 2.625 gives 525 px.
    val qrSizePx = with(LocalDensity.current) { QR_SIZE.roundToPx() }
    // Keyed on the account only: it runs on the first composition and again whenever the account
    // changes by equals, including to or from null. A density change alone does not ask for a new
    // QR code.
    LaunchedEffect(selectedAccount) {
        onQrRequested(qrSizePx, selectedAccount)
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Until a bitmap exists, the QR box is left out and the two cells move up.
        if (qrBitmap != null) {
            // The box uses the same QR_SIZE as the requested pixel size, so the bitmap is drawn at
            // roughly its own resolution.
            Box(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding()).size(QR_SIZE)) {
                QrIconBitmapBox(qrBitmap).drawQrBitmap(this)
            }
        }
        // With no account selected, the name and the caption are both empty strings; tapping the
        // cell calls expandBottomSheet.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.LabelCaption(
                text = selectedAccount?.displayName.orEmpty(),
                caption = selectedAccount?.formattedAccountNumber.orEmpty(),
            ),
            trailing = ListCellUDSTrailing.Picker(),
            showDivider = true,
            onListCellClick = expandBottomSheet,
        )
        // The switch only shows isAccountNumberShown, so it flips only when the caller passes in a
        // new value.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(text = stringResource(R.string.system_widget_QR_settings_switch_account_number)),
            trailing = ListCellUDSTrailing.Switch(checked = isAccountNumberShown),
            onListCellClick = { onAccountNumberShownChanged(!isAccountNumberShown) },
        )
    }
}

/**
 * Shared by the drawn box and the pixel size sent with each QR request.
 */
private val QR_SIZE = 200.dp
