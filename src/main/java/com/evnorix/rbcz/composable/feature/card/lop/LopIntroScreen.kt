/*
 * Chooses which screen the user sees when opening the LOP flow for the card held in
 * CardScreenData. A card that is not a CreditCard gets a danger screen. A credit card with an
 * available balance under 5000 gets a warning screen. Otherwise the user sees the intro, whose
 * continue button navigates to the LopForm route. The error screens and the intro's alert all
 * leave by popping the back stack, so the user returns to the screen that opened this one.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun LopIntroScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // The card comes from shared state rather than a parameter, so whatever stored it must run
    // before this screen is shown.
    val card = CardScreenData.card
    // A safe cast, so a missing card and a non-credit card both yield null and take the same error
    // path.
    val creditCard = card as? CreditCard

    if (creditCard == null) {
        LopCardStatusErrorScreen(
            navController = navController,
            darkMode = isDarkMode
        )
        // This early return skips logPageView, so the page view is logged only when a credit card
        // is present.
        return
    }

    // requireNotNull throws IllegalArgumentException during composition if a credit card has no
    // available balance, instead of showing an error screen.
    val availableBalanceAmount = requireNotNull(creditCard.availableBalanceAmount)

    // Minimum available balance required to continue with LOP
    if (availableBalanceAmount < BigDecimal(5000)) {
        // The comparison uses BigDecimal.compareTo, so scale is ignored. A balance of 4999.99
        // lands here, while 5000 or 5000.00 goes on to the intro.
        LopInsufficientBalanceErrorScreen(
            navController = navController,
            darkMode = isDarkMode
        )
    } else {
        // This resolves to the private overload by its isActive parameter. A card that is either
        // active or digi-active counts as active, so only a card that is neither gets the disabled
        // button and the alert.
        LopIntroScreen(
            navController = navController,
            isActive = creditCard.isActive() || creditCard.isDigiActive(),
            darkMode = isDarkMode,
        )
    }
    // Reached from both balance branches, so the insufficient-balance warning is logged under the
    // same intro page id as the intro itself.
    logPageView(
        pageId = PageId.APP_APP_CREDIT_CARD_LOP_INTRO,
    )
}

@Composable
private fun LopCardStatusErrorScreen(navController: NavHostController, darkMode: Boolean) {
    // The danger variant uses ERR_CCA_024, the same text as the inactive-card alert in the intro,
    // but here it is reached for a missing or non-credit card.
    DoneScreen(
        type = DoneScreenType.Danger,
        header = stringResource(id = R.string.creditcard_lop_header),
        text = stringResource(id = R.string.ERR_CCA_024),
        onMainButtonClicked = { navController.popBackStack() },
        isDarkMode = darkMode,
        mainButtonText = stringResource(id = R.string.button_close),
    )
}

@Composable
private fun LopInsufficientBalanceErrorScreen(navController: NavHostController, darkMode: Boolean) {
    // The warning variant adds a second info line below the main text. Its only way out is the
    // close button, which pops back.
    DoneScreen(
        type = DoneScreenType.Warning,
        header = stringResource(id = R.string.creditcard_lop_header),
        text = stringResource(id = R.string.creditcard_lop_alert_insufficient_balance),
        infoText = stringResource(id = R.string.creditcard_lop_alert_insufficient_balance2),
        onMainButtonClicked = { navController.popBackStack() },
        isDarkMode = darkMode,
        mainButtonText = stringResource(id = R.string.button_close),
    )
}

@Composable
private fun LopIntroScreen(
    navController: NavHostController,
    isActive: Boolean,
    darkMode: Boolean,
) {
    // This single flag drives both the disabled continue button and the alert dialog, so the two
    // always appear together.
    val showError24 = !isActive

    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        title = stringResource(R.string.creditcard_lop_header),
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.creditcard_lop_intro_text),
                    modifier = Modifier
                        .padding(UnifiedDesignSystemTheme.spaces.contentPadding())
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    color = UnifiedDesignSystemTheme.colors.textColor(),
                    style = UnifiedDesignSystemTheme.typography.bodyText()
                )

                // Disabling the button is what keeps an inactive card from reaching the LopForm
                // route. Its onClick still navigates whenever the button is enabled.
                val buttonState = if (showError24) ButtonState.Disabled else ButtonState.Default
                ScaffoldMainButton(
                    text = stringResource(R.string.creditcard_lop_button_continue),
                    buttonState = buttonState,
                    onClick = {
                        navController.navigate(NavigationScreen.LopForm.route)
                    },
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The drawable is picked from the darkMode flag passed in, not from the theme.
                RbIllustration(
                    modifier = Modifier.fillMaxSize(),
                    imageRes = if (darkMode) R.drawable.ic_lop_dark else R.drawable.ic_lop_light,
                )
            }
            if (showError24) {
                // The alert is drawn from inside the illustration slot, so it appears only where
                // RbScaffold renders that slot.
                RbAlertDialog(
                    text = stringResource(R.string.ERR_CCA_024),
                    onClick = { navController.popBackStack() }
                )
            }
        }
    )
}

@Preview
@Composable
private fun LopIntroScreenPreview() {
    DesignSystemTheme {
        // This preview reads CardScreenData, so what it renders depends on whatever card
        // that singleton holds.
        LopIntroScreen(navController = rememberNavController(), isDarkMode = false)
    }
}

@Preview
@Composable
private fun ErrorScreenPreview() {
    DesignSystemTheme {
        // Renders the card-status error in light mode, with a fresh NavController whose back
        // action has nothing to pop.
        LopCardStatusErrorScreen(
            navController = rememberNavController(),
            darkMode = false
        )
    }
}
