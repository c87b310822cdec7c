package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Start of the account-switch (mobility) service: what the bank does for the client, and the way
 * on to the form. The form needs an account of the client, so continuing waits until the accounts
 * are known.
 */
@Composable
fun MobilityIntroScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: MobilityIntroViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(true)
    val noAccounts by viewModel.noAccounts.observeAsState(false)

    RbScaffold(
        navigateUp = true,
        navController = navController,
        title = stringResource(id = R.string.mobility_header),
        loading = loading && !noAccounts,
        pageId = PageId.APP_MOBILITY_FORM,
        footer = {
            Column {
                ScaffoldMainButton(
                    text = stringResource(id = R.string.mobility_button_continue),
                    buttonState = if (loading && !noAccounts) ButtonState.Disabled else ButtonState.Default,
                    onClick = { navController.navigate(NavigationScreen.MobilityAccount.route) },
                )
            }
        },
        content = {
            Text(
                text = stringResource(id = R.string.mobility_intro_text),
                style = UnifiedDesignSystemTheme.typography.bodyMedium,
                color = UnifiedDesignSystemTheme.colors.textPrimary,
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
            )
        },
    )
}
