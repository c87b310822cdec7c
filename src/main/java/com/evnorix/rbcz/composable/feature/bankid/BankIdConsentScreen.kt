package com.evnorix.rbcz.composable.feature.bankid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Switching the bank identity on: the consent text, and the agreement that activates
 * it; then the result, back to the bank identity settings.
 */
@Composable
fun BankIdConsentScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BankIdConsentViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(false)
    val success by viewModel.success.observeAsState(false)
    val failure by viewModel.failure.observeAsState(false)
    // The settings page is opened afresh, so that it reads the new status from the bank.
    val backToSettings = {
        navController.popBackStack(NavigationScreen.SettingsBankId.route, inclusive = true)
        navController.navigate(NavigationScreen.SettingsBankId.route)
    }
    when {
        success -> ShowSuccessScreen(
            successHeader = stringResource(R.string.bankid_title),
            successTitle = stringResource(R.string.bankid_label_allow_enable),
            isDarkMode = isDarkMode,
            successPageId = viewModel.pageId,
            onMainButtonClicked = backToSettings,
        )
        failure -> ShowErrorScreen(
            errorHeader = stringResource(R.string.bankid_title),
            errorTitle = stringResource(R.string.bankid_error_title),
            isDarkMode = isDarkMode,
            errorPageId = viewModel.pageId,
            onMainButtonClicked = backToSettings,
        )
        else -> showConsentScaffold(
            startNavController = navController,
            showTopBar = true,
            onClosed = { navController.popBackStack() },
            loading = loading,
            onAgree = { viewModel.activate() },
        )
    }
}

/** The consent text under the conditions heading, with the agreement at the bottom. */
@Composable
internal fun showConsentScaffold(
    startNavController: NavHostController,
    showTopBar: Boolean,
    onClosed: () -> Unit,
    loading: Boolean = false,
    onAgree: () -> Unit = {},
) {
    RbScaffold(
        navController = startNavController,
        topBarVisible = showTopBar,
        onNavigateUp = onClosed,
        title = stringResource(R.string.bankid_title),
        loading = loading,
        footer = {
            Button(
                onClick = onAgree,
                enabled = !loading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.space6),
            ) {
                Text(stringResource(R.string.bankid_switch))
            }
        },
    ) { scrollState ->
        val boxScope = this
        Column {
            ConsentConditionsLabel(boxScope, scrollState)
            BankIdConsentScreenContent()
        }
    }
}

/** The consent text as the conditions heading's content. */
internal val ConsentScreenComposable: @Composable () -> Unit = { BankIdConsentScreenContent() }
