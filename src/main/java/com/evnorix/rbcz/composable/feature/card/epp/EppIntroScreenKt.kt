/*
 * Builds the intro screen of the EPP card flow. A scaffold with a back-navigation title bar shows
 * an illustration in its body, chosen by the caller's dark-mode flag. Its footer holds centred
 * intro text and a continue button that opens the EppForm route. A page view is logged each time
 * the content composes. The previews wrap the screen in the design-system theme with a throwaway
 * NavHostController.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

/**
 * Screen showing intro information about the EPP service.
 */
@Composable
fun EppIntroScreen(navController: NavHostController, isDarkMode: Boolean) {
    // The public entry point passes both arguments unchanged to the private content composable,
    // which does all the work.
    EppIntroScreenContent(navController, isDarkMode)
}

@Composable
private fun EppIntroScreenContent(navController: NavHostController, isDarkMode: Boolean) {
    // The footer lambda holds the intro text and the button, and the trailing lambda is the
    // scrolling-area body.
    RbScaffold(
        navigateUp = true,
        navController = navController,
        title = stringResource(R.string.creditcard_epp_header),
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Column aligns children to Start, but align(CenterHorizontally) overrides
                // this for this Text alone, so the text block is centred as well as its lines.
                Text(
                    text = stringResource(R.string.creditcard_epp_intro_text),
                    modifier = Modifier
                        .padding(UnifiedDesignSystemTheme.spaces.large)
                        .align(Alignment.CenterHorizontally),
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.body,
                )

                // Tapping pushes the EppForm route on top of this screen without popping it, so
                // back navigation from the form returns here.
                ScaffoldMainButton(stringResource(R.string.creditcard_lop_button_continue)) {
                    navController.navigate(NavigationScreen.EppForm.route)
                }
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image follows the isDarkMode parameter and not the theme itself, so callers must
            // pass the same flag they use for theming.
            RbIllustration(

                modifier = Modifier.fillMaxWidth(),
                imageRes = if (isDarkMode) R.drawable.ic_epp_dark else R.drawable.ic_epp_light,
            )


        }
    }
    // This sits in the composable body, so it runs on every composition of this function, not once
    // per visit.
    logPageView(PageId.APP_APP_CREDIT_CARD_EPP_INTRO)
}

//region previews
@LightThemePreview
@Composable
private fun EppIntroLightPreview() {
    // Both the theme and the screen get false, so the illustration matches the light theme.
    designSystemTheme(false) {
        EppIntroScreen(NavHostController(LocalContext.current), false)
    }
}

@DarkThemePreview
@Composable
private fun EppIntroDarkPreview() {
    // Both get true here, so the dark illustration is shown against the dark theme.
    designSystemTheme(true) {
        EppIntroScreen(NavHostController(LocalContext.current), true)
    }
}

//endregion
