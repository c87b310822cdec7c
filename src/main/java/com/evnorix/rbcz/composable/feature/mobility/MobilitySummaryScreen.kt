package com.evnorix.rbcz.composable.feature.mobility

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
 * Shows the account switch the client filled in and sends the application; the generated contract
 * opens once the bank has accepted it.
 */
@Composable
fun MobilitySummaryScreen(
    navController: NavHostController,
    viewModel: MobilitySummaryViewModel = hiltViewModel(),
) {
    val summaryText by viewModel.summaryText.observeAsState("")
    val buttonState by viewModel.buttonState.observeAsState(ButtonState.Default)
    val submitted by viewModel.submitted.observeAsState(false)

    LaunchedEffect(submitted) {
        if (submitted) {
            viewModel.resetSubmitted()
            navController.navigate(NavigationScreen.MobilityPdf.route)
        }
    }

    RbScaffold(
        navigateUp = true,
        navController = navController,
        title = stringResource(id = R.string.mobility_header),
        loading = false,
        pageId = PageId.APP_MOBILITY_SUMMARY,
        footer = {
            Column {
                ScaffoldMainButton(
                    text = stringResource(id = R.string.mobility_button_continue),
                    buttonState = buttonState ?: ButtonState.Default,
                    onClick = viewModel::generateMobilityApplication,
                )
            }
        },
        content = {
            Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding)) {
                ComposableSingletonsMobilitySummaryScreenKt.content()
                Text(
                    text = summaryText.orEmpty(),
                    style = UnifiedDesignSystemTheme.typography.bodyMedium,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                )
            }
        },
    )
}
