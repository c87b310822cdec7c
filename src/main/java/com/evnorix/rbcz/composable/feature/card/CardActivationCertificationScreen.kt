/*
 * Runs the certification step of card activation and then shows the screen for its outcome. The
 * main composable reads the activation flow and several LiveData values from the view model and
 * from the shared CardScreenData holder. For wallet, digital-splash and virtual flows it starts
 * the wallet when it enters composition. When CardScreenData.loading turns true, it resets that
 * flag and pops the back stack according to the flow. While no activation result is set, it shows
 * the PIN certification screen; once the view model posts a CardActivationResult, it switches to a
 * success or error screen, with texts chosen by three flow-keyed lookups.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.GooglePayButton
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

@Composable
fun CardActivationCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CardActivationCertificationViewModel = hiltViewModel()
) {
    val flow = viewModel.flow
    val activationResult = viewModel.activationResult.observeAsState()
    // The shared loading flag serves as the signal to leave this screen. False is used until the
    // LiveData emits, so nothing is popped on the first frame.
    val navigateBack = CardScreenData.loading.observeAsState(false)
    val isTapAndPayWorking = viewModel.isWalletAvailable.observeAsState(false)
    val loading = viewModel.isLoading.observeAsState(false)

    // The hosting activity is looked up here because startWallet takes it as an argument.
    val activity = LocalContext.current.getFragmentActivity()!!
    // The card is read from the shared holder and used only to pick the GeneralError title.
    val card = CardScreenData.card!!

    // Keyed on the view model, so the wallet start runs once when the screen enters composition,
    // not on each recomposition. Credit, Debit and Digital flows skip it.
    LaunchedEffect(viewModel) {
        if (flow == CardActivationFlow.Wallet || flow == CardActivationFlow.DigitalSplash || flow == CardActivationFlow.Virtual) {
            viewModel.startWallet(activity)
        }
    }

    if (navigateBack.value) {
        // Setting the flag back to false before navigating lets a later true launch this effect
        // again. Credit and Debit only reset the flag. Virtual and Digital also only reset it,
        // through the else branch.
        LaunchedEffect(navigateBack.value) {
            CardScreenData.loading.value = false
            when (flow) {
                CardActivationFlow.Credit, CardActivationFlow.Debit -> {
                }
                CardActivationFlow.Wallet -> {
                    // The inclusive pop also removes CardDetail itself, not just the screens above
                    // it.
                    navController.popBackStack(NavigationScreen.CardDetail.route, true)
                }
                CardActivationFlow.DigitalSplash -> {
                    navController.popBackStack(NavigationScreen.CardActivationIntro.route, true)
                }
                else -> {}
            }
        }
    }

    // A null result means certification has not finished yet, so the PIN entry form is shown
    // instead of an outcome.
    when (val result = activationResult.value) {
        CardActivationResult.DigitalSuccess -> {
            DigitalSuccessScreen(isTapAndPayWorking.value, navController, flow, isDarkMode, loading.value) {
                viewModel.tokenizeCard()
            }
        }
        CardActivationResult.NegativeBalance -> {
            ShowErrorScreen(
                navController,
                flow,
                isDarkMode,
                R.string.debitcards_activation_certification_result_NOK_negative_balance
            )
        }
        CardActivationResult.AlmostExpired -> {
            ShowErrorScreen(
                navController,
                flow,
                isDarkMode,
                R.string.debitcards_activation_certification_result_NOK_almost_expired
            )
        }
        is CardActivationResult.GeneralError -> {
            // The title follows card.isDebit() rather than the flow. errorCode is passed as
            // infoText, which ShowErrorScreen resolves with stringResource, so it is used as a
            // string resource id.
            ShowErrorScreen(
                navController,
                flow,
                isDarkMode,
                if (card.isDebit()) R.string.debitcards_activation_certification_result_NOK else R.string.creditcards_activation_certification_result_NOK,
                result.errorCode
            )
        }
        is CardActivationResult.PlasticSuccess -> {
            // result.success becomes showPinButton, which controls whether the show-PIN button
            // appears.
            PlasticCardSuccessScreen(
                navController,
                isDarkMode,
                result.success,
                flow
            )
        }
        null -> {
            // successContent is empty because the outcome screens are chosen from activationResult
            // above. The error content always uses the debit failure title, whatever the flow.
            pinCertificationScreen(
                model = viewModel,
                navController = navController,
                title = stringResource(getHeaderStringRes(flow)),
                description = stringResource(getEnterSpinStringRes(flow)),
                buttonText = stringResource(getConfirmButtonStringRes(flow)),
                successContent = { },
                errorContent = {
                    ShowErrorScreen(
                        navController,
                        flow,
                        isDarkMode,
                        R.string.debitcards_activation_certification_result_NOK
                    )
                }
            )
        }
    }
}

/**
 * Success screen for wallet-type activation. The Google Pay button appears only while the wallet
 * is reported available and calls onTokenizeClicked. Close pops up to and including
 * CardActivationIntro.
 */
@Composable
private fun DigitalSuccessScreen(
    isTapAndPayWorking: Boolean,
    navController: NavHostController,
    flow: CardActivationFlow,
    isDarkMode: Boolean,
    loading: Boolean,
    onTokenizeClicked: () -> Unit
) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        header = stringResource(getHeaderStringRes(flow)),
        title = stringResource(R.string.wallet_card_activation_certification_result_OK),
        message = stringResource(R.string.wallet_card_activation_certification_result_OK_info_google),
        content = {
            if (isTapAndPayWorking) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = UnifiedDesignSystemTheme.spaces.buttonTopSpacing),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    GooglePayButton(onTokenizeClicked = onTokenizeClicked)
                }
            }
        },
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(NavigationScreen.CardActivationIntro.route, true)
        },
    )
}

/**
 * Success screen for physical-card activation. The Debit flow gets the debit title, and every
 * other flow gets the credit title. Close marks insurance as shown in the shared holder, then pops
 * back to CardDetail, keeping CardDetail on the stack because inclusive is false.
 */
@Composable
private fun PlasticCardSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    showPinButton: Boolean,
    flow: CardActivationFlow,
) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        header = stringResource(getHeaderStringRes(flow)),
        title = stringResource(
            if (flow == CardActivationFlow.Debit) {
                R.string.debitcards_activation_certification_result_OK
            } else {
                R.string.creditcards_activation_certification_result_OK
            }
        ),
        message = stringResource(R.string.creditcards_activation_certification_result_OK_text),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = {
            CardScreenData.insuranceShown = true
            navController.popBackStack(NavigationScreen.CardDetail.route, false)
        },
        content = {
            // The PIN can be shown right away only when the result offers it.
            if (showPinButton) {
                ScaffoldSubButton(
                    text = stringResource(R.string.debitcards_activation_certification_button_show_PIN),
                    onClick = { navController.navigate(NavigationScreen.CardPin.route) },
                )
            }
        },
    )
}

/**
 * Shared failure screen. With no infoText the message is null. Close always pops up to and
 * including CardActivationIntro, whatever the flow.
 */
@Composable
private fun ShowErrorScreen(navController: NavHostController, flow: CardActivationFlow, isDarkMode: Boolean, @StringRes title: Int, @StringRes infoText: Int? = null) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(getHeaderStringRes(flow)),
        title = stringResource(title),
        message = infoText?.let { stringResource(it) },
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(NavigationScreen.CardActivationIntro.route, true)
        }
    )
}

/**
 * Each of the three lookups is an exhaustive when with no else, so adding a CardActivationFlow
 * value stops compilation until it is mapped here. For example, Virtual maps to
 * wallet_card_activation_button_confirm.
 */
private fun getConfirmButtonStringRes(flow: CardActivationFlow): Int = when (flow) {
    CardActivationFlow.Credit -> R.string.creditcards_activation_button_confirm
    CardActivationFlow.Debit -> R.string.debitcards_activation_button_confirm
    CardActivationFlow.Wallet, CardActivationFlow.DigitalSplash, CardActivationFlow.Virtual, CardActivationFlow.Digital -> R.string.wallet_card_activation_button_confirm
}

/**
 * Credit and Debit get their own headers, while the four digital-type flows share the wallet
 * header. Every outcome screen reuses this header.
 */
private fun getHeaderStringRes(flow: CardActivationFlow): Int = when (flow) {
    CardActivationFlow.Credit -> R.string.creditcards_activation_header
    CardActivationFlow.Debit -> R.string.debitcards_activation_header
    CardActivationFlow.Wallet, CardActivationFlow.DigitalSplash, CardActivationFlow.Virtual, CardActivationFlow.Digital -> R.string.wallet_card_activation_header
}

/**
 * The wallet prompt refers to Google specifically, matching the Google Pay button offered after
 * digital success.
 */
private fun getEnterSpinStringRes(flow: CardActivationFlow): Int = when (flow) {
    CardActivationFlow.Credit -> R.string.creditcards_activation_enter_spin
    CardActivationFlow.Debit -> R.string.debitcards_activation_enter_spin
    CardActivationFlow.Wallet, CardActivationFlow.DigitalSplash, CardActivationFlow.Virtual, CardActivationFlow.Digital -> R.string.wallet_card_activation_enter_spin_google
}
