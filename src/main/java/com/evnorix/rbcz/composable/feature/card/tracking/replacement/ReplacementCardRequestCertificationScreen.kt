/*
 * Runs the PIN certification step for a replacement debit card request by passing the view model
 * and texts to pinCertificationScreen, along with separate composables for the success and error
 * results. On success, a done screen offers two ways out. One goes back to debit card tracking.
 * The other copies the tracked card into the shared CardScreenData holder and then opens card
 * block. On error, a single close button goes back to tracking. Previews render the success screen
 * in both themes and the error screen in the light theme.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.utils.popBackStackTo
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

/**
 * The view model comes from Hilt unless the caller passes one, which the previews and tests can
 * use. isDarkMode is not used by the certification step itself and is only forwarded to the two
 * result screens.
 */
@Composable
fun ReplacementCardRequestCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ReplacementCardRequestCertificationViewModel = hiltViewModel(),
) {
    // The card_replacement_title string is used as this step's title, as the success screen's
    // title and as the error screen's header, so the whole flow shows one heading.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.card_replacement_title),
        description = stringResource(id = R.string.card_replacement_certification_spin),
        buttonText = stringResource(id = R.string.button_confirm),
        successContent = {
            ReplacementCardRequestSuccess(
                isDarkMode = isDarkMode,
                onMainButtonClicked = {
                    navController.popBackStackTo(NavigationScreen.DebitCardTracking.route)
                },
                onSubButtonClicked = {
                    CardScreenData.card = CardTrackingScreenData.card
                    navController.navigateTo(
                        NavigationScreen.CardBlock,
                        NavOptions.Builder().apply {
                            // The pop is not inclusive, so CardDetail stays on the back stack and
                            // everything above it is removed before CardBlock is pushed. Back from
                            // card block then lands on card detail, not on this certification
                            // screen. CardScreenData.card is set on the line before so that it
                            // already holds the tracked card when CardBlock opens.
                            setPopUpTo(
                                NavigationScreen.CardDetail.route, false
                            )
                        }.build()
                    )
                }
            )
        },
        errorContent = {
            ReplacementCardRequestError(
                isDarkMode = isDarkMode,
                onMainButtonClicked = {
                    navController.popBackStackTo(NavigationScreen.DebitCardTracking.route)
                }
            )
        },
    )
}

@Composable
@DarkThemePreview
private fun ReplacementCardRequestSuccessDarkPreview() {
    // The theme flag and isDarkMode get the same value so the preview matches the running app. The
    // callbacks are empty because a preview has no nav controller.
    designSystemTheme(darkTheme = true) {
        ReplacementCardRequestSuccess(
            isDarkMode = true,
            onMainButtonClicked = {},
            onSubButtonClicked = {},
        )
    }
}

@Composable
@LightThemePreview
private fun ReplacementCardRequestSuccessLightPreview() {
    designSystemTheme(darkTheme = false) {
        ReplacementCardRequestSuccess(
            isDarkMode = false,
            onMainButtonClicked = {},
            onSubButtonClicked = {},
        )
    }
}

/**
 * The success screen is tagged with PageId.DEBIT_CARD_REPLACEMENT_CERTIFICATION_OK. Both buttons
 * only forward the callbacks given by the caller.
 */
@Composable
private fun ReplacementCardRequestSuccess(
    isDarkMode: Boolean,
    onMainButtonClicked: () -> Unit,
    onSubButtonClicked: () -> Unit,
) {
    // The two success paragraphs are joined with a blank line into one body text. The
    // confirmation sub button runs onSubButtonClicked, which opens card block (the done screen's
    // sub button takes no danger style). The close button runs onMainButtonClicked.
    DoneScreen(
        type = DoneScreenType.Success,
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.card_replacement_title),
        header = stringResource(id = R.string.card_replacement_certification_ok_heading),
        text = stringResource(id = R.string.card_replacement_certification_ok_text1) + "\n\n" + stringResource(
            id = R.string.card_replacement_certification_ok_text2
        ),
        subButtonText = stringResource(id = R.string.card_replacement_certification_ok_button_block_card),
        onSubButtonClicked = onSubButtonClicked,
        mainButtonText = stringResource(id = R.string.button_close),
        onMainButtonClicked = onMainButtonClicked,
        pageId = PageId.DEBIT_CARD_REPLACEMENT_CERTIFICATION_OK,
    )
}

/**
 * The error screen has just one button and offers no retry. Leaving it always goes through
 * onMainButtonClicked.
 */
@Composable
private fun ReplacementCardRequestError(
    isDarkMode: Boolean,
    onMainButtonClicked: () -> Unit,
) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = stringResource(id = R.string.card_replacement_title),
        message = stringResource(id = R.string.card_replacement_certification_nok),
        primaryButtonText = stringResource(id = R.string.button_close),
        onPrimaryButtonClick = onMainButtonClicked
    )
}

/**
 * Only a light theme preview exists for the error screen.
 */
@Composable
@LightThemePreview
private fun ReplacementCardRequestErrorLightPreview() {
    designSystemTheme(darkTheme = false) {
        ReplacementCardRequestError(
            isDarkMode = false,
            onMainButtonClicked = {},
        )
    }
}
