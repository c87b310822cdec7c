package com.evnorix.rbcz.composable.feature.callclientcenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Phone
import cz.rb.app.smartphonebanking.R

/**
 * The client centre call: the user's preferred phone is shown and the call goes on only after the
 * identity is confirmed on the next screen. Without a preferred phone the user is told so and
 * leaves.
 */
@Composable
fun ClientCenterIntroScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ClientCenterIntroViewModel = hiltViewModel(),
) {
    val phone by viewModel.phone.observeAsState()
    val loading by viewModel.loading.observeAsState(false)
    val error by viewModel.error.observeAsState(false)

    ClientCenterIntro(
        navController = navController,
        isIntroEnabled = !loading && phone != null,
        isVerticalLayout = true,
        phoneNumber = phone,
        isDarkMode = isDarkMode,
    )

    if (error) {
        RbAlertDialog(
            text = stringResource(R.string.application_error_loading_text),
            button = stringResource(R.string.button_close),
            onClick = {
                viewModel.clearError()
                navController.popBackStack()
            },
        )
    }
}

/**
 * The intro content; the call button leads to the certification only while [isIntroEnabled].
 */
@Composable
fun ClientCenterIntro(
    navController: NavHostController,
    isIntroEnabled: Boolean,
    isVerticalLayout: Boolean,
    phoneNumber: Phone?,
    isDarkMode: Boolean = false,
) {
    DoneScreen(
        type = DoneScreenType.Warning,
        isDarkMode = isDarkMode,
        title = stringResource(R.string.auth_call_title),
        text = phoneNumber?.formattedContact,
        navController = navController,
        mainButtonText = stringResource(R.string.auth_call_button_call),
        onMainButtonClicked = { if (isIntroEnabled) navController.navigate(NavigationScreen.ClientCenterCertification.withPhone(phoneNumber?.contact)) },
        subButtonText = if (isVerticalLayout) stringResource(R.string.button_close) else null,
        onSubButtonClicked = { navController.popBackStack() },
        isLoading = !isIntroEnabled && phoneNumber == null,
    )
}
