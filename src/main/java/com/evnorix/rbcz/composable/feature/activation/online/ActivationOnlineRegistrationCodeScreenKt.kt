package com.evnorix.rbcz.composable.feature.activation.online

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.input.code.CodeInputGroupState
import com.garmeren.mobrix.design.input.code.CodeInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.activation.common.ActivationStepData
import com.evnorix.rbcz.composable.feature.activation.common.showActivationStepsScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

@Preview
@Composable
private fun ActivationOnlineRegistrationCodeScreenPreview() {
    designSystemTheme {
        ActivationOnlineRegistrationCodeScreenContent(navController = rememberNavController())
    }
}

@Composable
fun ActivationOnlineRegistrationCodeScreen(navController: NavHostController) {
    ActivationOnlineRegistrationCodeScreenContent(navController = navController)
}

@Composable
fun ActivationOnlineRegistrationCodeScreenContent(
    navController: NavHostController,
    viewModel: ActivationOnlineViewModel = hiltViewModel(),
    activity: Activity? = LocalContext.current.getFragmentActivity()
) {
    // Keyed on the ViewModel, so this runs once per ViewModel instance, not on every
    // recomposition. The reset must come before the deeplink value is applied, or it would wipe
    // the code taken from the intent.
    LaunchedEffect(viewModel) {
        viewModel.resetState()
        // If no fragment activity is found in the context, activity is null and a null intent is
        // passed on.
        val parseParam = DeeplinkUtil.parseParam(activity?.intent)
        if (parseParam != null) {
            // The deeplink value is stored as-is, with no length check; the confirm button still
            // stays disabled unless it is exactly 20 characters.
            viewModel.setActivationCode(parseParam)
        }
    }

    // Starts as "" so the first frame shows an empty input and a disabled button until the
    // LiveData emits.
    val registrationCode = viewModel.getActivationCode().observeAsState(initial = "")

    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        title = stringResource(R.string.activation_header_activation),
        ellipsesHeightRatio = 0.33333334f,
        ctaBottomBarChild = {
            Column {
                // Enabled only at exactly 20 characters, the full 4 × 5 code length set on the
                // input below.
                ScaffoldMainButton(
                    label = stringResource(R.string.activation_online_button_confirm),
                    state =
                        if (registrationCode.value.length == 20) {
                        ButtonState.Default
                    } else {
                        ButtonState.Disabled
                    },
                    onClick = {
                        navigateTo(
                            navController,
                            NavigationScreen.ActivationOnlineRegistrationPin
                        )
                    }
                )
            }
        },
        navController = navController
    ) {
        Column {
            showActivationStepsScreen(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.getSpaces().topSpacing()),
                firstStep = '2',
                step1 = ActivationStepData(stringResource(R.string.activation_online_form1_text))
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                RequestFocusAfterDelay(100L) {
                    // 4 digits × 5 groups = 20 characters; keep this in step with the length
                    // checks on the button and on this input's state. Every edit goes through the
                    // ViewModel, so the shown text is always the ViewModel's value.
                    CodeInputUDS(
                        modifier = Modifier.focusRequester(it),
                        text = registrationCode.value,
                        numberDigits = 4,
                        numberGroups = 5,
                        state = if (registrationCode.value.length == 20) {
                            CodeInputGroupState.Success
                        } else {
                            CodeInputGroupState.Default
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        onTextChange = { viewModel.setActivationCode(it) }
                    )
                }
            }
        }
    }
}
