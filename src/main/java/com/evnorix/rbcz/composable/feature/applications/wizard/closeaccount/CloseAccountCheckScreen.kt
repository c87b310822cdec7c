@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import cz.rb.app.smartphonebanking.R

/**
 * Step 0 of the account cancellation wizard: the bank checks that the account can be closed
 * online. When it can, the wizard goes on to step 1; when not, a sheet lists the bank's reasons
 * and closing it leaves the wizard.
 */
@Composable
fun CloseAccountCheckScreen(
    navController: NavHostController,
    onNavigateToStep: (Int) -> Unit,
    viewModel: CloseAccountCheckViewModel = hiltViewModel(),
) {
    val checking by viewModel.checking.observeAsState(true)
    val result by viewModel.result.observeAsState()
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))
    val leave: () -> Unit = { navController.popBackStackIfPossible() }

    LaunchedEffect(result) {
        when (result?.accountTerminated) {
            true -> {
                ApplicationStepScreenData.step = 1
                onNavigateToStep(1)
            }
            false -> bottomSheetScaffoldState.show()
            null -> Unit
        }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.applications_wizard_step01_account_cancellation_title),
        loading = checking,
        bottomSheetConfig = BottomSheetConfig(
            content = {
                result?.reasons?.forEach { reason ->
                    Text(
                        text = reason,
                        modifier = Modifier.padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                            vertical = UnifiedDesignSystemTheme.spaces.verticalPadding,
                        ),
                        style = UnifiedDesignSystemTheme.typography.body,
                    )
                }
            },
            header = ComposableSingletonsCloseAccountCheckScreenKt.`lambda-1`,
            footer = {
                ScaffoldSubButton(
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                    text = stringResource(R.string.button_close),
                    onClick = leave,
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            peekHeight = 0.dp,
            skipPartiallyExpanded = true,
            onDismissRequest = leave,
            dragHandleVisible = true,
            swipeEnabled = true,
            containerColor = UnifiedDesignSystemTheme.colors.surface,
            contentColor = UnifiedDesignSystemTheme.colors.textPrimary,
        ),
    ) { scrollState ->
        ComposableSingletonsCloseAccountCheckScreenKt.`lambda-2`(this, scrollState)
    }
}
