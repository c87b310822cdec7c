/*
 * Builds the confirmation screen of the flow that claims a plastic card for a virtual card, inside
 * the shared scaffold with a top bar and a footer button. The continue button navigates forward to
 * the certification screen, and the close action pops the back stack up to and including the intro
 * screen. The body stacks an illustration, chosen by the caller's dark-mode flag, over a centred
 * headline group. A page view is logged each time the screen function composes, and a preview
 * renders it in dark mode.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Takes the dark-mode flag as a parameter instead of reading the theme, so the caller decides
 * which illustration is shown.
 */
@Composable
fun ClaimPlasticCardConfirmationScreen(navController: NavHostController, isDarkMode: Boolean) {
    // Centre alignment applies to the scaffold content; the inner column then keeps its children
    // at the top and centred horizontally.
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.debitcard_virtual_to_plastic_confirmation_title),
        topBarVisible = true,
        contentAlignment = Alignment.Center,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.debitcard_virtual_to_plastic_confirmation_button_continue),
                onClick = { navigateTo(navController, NavigationScreen.ClaimPlasticCardCertification) },
            )
        },
        rightAction = BarAction.IconBarAction(R.drawable.ui_ic_close, "close", onClick = {
            // Leave the whole claim flow, including its intro screen
            navController.popBackStack(NavigationScreen.ClaimPlasticCardIntro.route, inclusive = true)
        }),
    ) { _ ->
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.sectionSpacing))
            // A weight with fill set to false lets the image take at most the height left in the
            // column, and ContentScale.Fit scales it down to that height, so the headline below is
            // not pushed away.
            Image(
                painter = painterResource(
                    id = when (isDarkMode) {
                        // Matching both Boolean values keeps the when exhaustive without an else
                        // branch.
                        true -> R.drawable.virtual_to_plastic_lock_dark
                        false -> R.drawable.virtual_to_plastic_lock_light
                    },
                ),
                contentDescription = null,
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            // This spacer uses the same section spacing as the one above, so the image has equal
            // gaps on both sides.
            Spacer(modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.sectionSpacing))
            // The heading is given a styled attribute and the caption an accent colour attribute,
            // which format parts of each string resource.
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                    text = stringResource(R.string.debitcard_virtual_to_plastic_confirmation_heading),
                    attributes = listOf(RichTextAttributes.styledAttribute()),
                ),
                caption = HeadlineGroupCaption.RichText(
                    text = stringResource(R.string.debitcard_virtual_to_plastic_confirmation_text),
                    attributes = listOf(RichTextAttributes.accentColorAttribute()),
                ),
                alignment = HeadlineGroupAlignment.Center,
            )
        }
    }
    // Called from the composable body after the scaffold, so it runs whenever this function
    // composes.
    logPageView(PageId.CARD_VIRTUAL_TO_PLASTIC_ECOMMERCE)
}

/**
 * A fresh nav controller is passed with no graph, so the continue and close actions have no
 * destinations here.
 */
@Preview @Composable
fun ClaimPlasticCardConfirmationScreenPreview() {
    designSystemTheme {
        ClaimPlasticCardConfirmationScreen(
            navController = rememberNavController(),
            isDarkMode = true,
        )
    }
}
