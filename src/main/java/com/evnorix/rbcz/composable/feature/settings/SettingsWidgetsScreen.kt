package com.evnorix.rbcz.composable.feature.settings

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.BankAccount
import cz.rb.app.smartphonebanking.R

/** Size of the QR code drawn for the pay-me widget. */
private val QR_SIZE = 200.dp

/**
 * Settings of the home screen widgets: the pay-me widget with its QR code for the chosen account,
 * and whether the account number is shown on it. The account is picked in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsWidgetsScreen(navController: NavHostController) {
    val viewModel: WidgetsSettingsViewModel = hiltViewModel()
    val loading by viewModel.loading.observeAsState(true)
    val accounts by viewModel.bankAccounts.observeAsState(emptyList())
    val payMeEnabled = viewModel.payMeEnabled.observeAsState(false)
    val accountDetailsEnabled = viewModel.accountDetailsEnabled.observeAsState(false)
    val selected = viewModel.selectedAccount.observeAsState()
    val qrCode = viewModel.qrCode.observeAsState()
    val sheetVisible = remember { mutableStateOf(false) }
    val qrSizePx = with(LocalDensity.current) { QR_SIZE.roundToPx() }

    // A new QR code is drawn for every account chosen.
    LaunchedEffect(selected.value) {
        selected.value?.let { viewModel.generateQr(qrSizePx, it) }
    }
    // The widget can show something only for a client with an account.
    val canWidgetsBeShown = remember { derivedStateOf { accounts.orEmpty().isNotEmpty() } }
    val isWidgetsEnabled = remember { derivedStateOf { payMeEnabled.value == true } }
    val isAccountNumberShown = remember { derivedStateOf { accountDetailsEnabled.value == true } }
    // Until the QR code is drawn, an empty bitmap stands in its place.
    val emptyQr = remember { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
    val qr: State<Bitmap> = remember { derivedStateOf { qrCode.value ?: emptyQr } }
    val selectedAccount: State<BankAccount?> = selected

    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.settings_link_widget),
        loading = loading == true,
    ) {
        val account = selectedAccount.value
        if (account != null) {
            WidgetsSettingsScreenContent(
                viewModel = viewModel,
                expandBottomSheet = { sheetVisible.value = true },
                isWidgetsEnabled = isWidgetsEnabled,
                canWidgetsBeShown = canWidgetsBeShown,
                qr = qr,
                selectedAccount = remember(account) { mutableStateOf(account) },
                isAccountNumberShown = isAccountNumberShown,
            ).Content()
        }
    }
    if (sheetVisible.value) {
        ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }) {
            Column {
                accounts.orEmpty().forEach { bankAccount ->
                    ListCellUDS(
                        label = ListCellUDSLabel.LabelCaption(
                            bankAccount.displayName.orEmpty(),
                            bankAccount.formattedAccountNumber.orEmpty(),
                        ),
                        onClick = {
                            viewModel.setSelectedAccount(bankAccount)
                            sheetVisible.value = false
                        },
                    )
                }
            }
        }
    }
}
