package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheet
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Settings of the home screen widgets: the Pay Me widget can be switched on once the client has
 * an account it can show; its account is chosen in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsWidgetsScreen(
    navController: NavHostController,
    viewModel: WidgetsSettingsViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(true)
    val isWidgetsEnabled = viewModel.payMeEnabled.observeAsState(false)
    val accounts = viewModel.bankAccounts.observeAsState()
    val canWidgetsBeShown = remember { derivedStateOf { !accounts.value.isNullOrEmpty() } }
    val qr = viewModel.qrCode.observeAsState()
    val selectedAccount = viewModel.selectedAccount.observeAsState()
    val isAccountNumberShown = viewModel.accountDetailsEnabled.observeAsState(false)
    var showAccounts by remember { mutableStateOf(false) }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.settings_link_widget),
        scrollable = true,
        loading = loading,
        pageId = PageId.APP_SETTINGS_SYSTEM_WIDGET,
    ) {
        WidgetsSettingsScreenContent(
            viewModel = viewModel,
            expandBottomSheet = { showAccounts = true },
            isWidgetsEnabled = isWidgetsEnabled,
            canWidgetsBeShown = canWidgetsBeShown,
            qr = qr,
            selectedAccount = selectedAccount,
            isAccountNumberShown = isAccountNumberShown,
        ).Content()
    }

    if (showAccounts) {
        ModalBottomSheet(onDismissRequest = { showAccounts = false }) {
            AccountsBottomSheet(
                accounts = accounts.value.orEmpty(),
                selectedAccountId = selectedAccount.value?.id,
                onAccountClicked = { account ->
                    viewModel.setSelectedAccount(account)
                    showAccounts = false
                },
            )
        }
    }
}
