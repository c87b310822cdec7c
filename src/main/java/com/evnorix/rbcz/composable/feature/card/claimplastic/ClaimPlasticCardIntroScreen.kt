/*
 * Shows an intro screen with an illustration, a centred headline group and two footer buttons
 * inside RbScaffold. The yes button moves on to NavigationScreen.ClaimPlasticCardSettings through
 * navigateTo, while the no button pops this screen off navController's back stack. isDarkMode only
 * picks between the dark and light drawables of the same illustration. A page view for
 * PageId.CARD_VIRTUAL_TO_PLASTIC_INTRO is logged from the composable body after the scaffold.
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

import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

@Composable
fun ClaimPlasticCardIntroScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    // The close style is used for the back action and the content is centred and not scrollable,
    // so the column below has to fit within the visible height.
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.debitcard_virtual_to_plastic_title),
        useCloseStyleAsBackAction = true,
        contentAlignment = Alignment.Center,
        scrollable = false,
        footer = {
            ButtonStack(
                orientation = ButtonStackOrientation.Vertical,
                content = ButtonStackUDSContent(
                    label = stringResource(R.string.debitcard_virtual_to_plastic_intro_button_yes),
                    onClick = { navigateTo(navController, NavigationScreen.ClaimPlasticCardSettings) },
                ),
                secondContent = ButtonStackUDSContent(
                    label = stringResource(R.string.debitcard_virtual_to_plastic_intro_button_no),
                    onClick = { navController.popBackStack() },
                ),
            )
        },
    ) { _ ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.spacing))
            // weight(1f, fill = false) lets the image take at most the height left over after the
            // spacers and headline, shrinking it rather than pushing the text off a non-scrolling
            // screen, and ContentScale.Fit keeps its aspect ratio. A null contentDescription marks
            // it as decorative for accessibility services.
            Image(
                painter = painterResource(if (isDarkMode) R.drawable.claim_plastic_card_dark else R.drawable.claim_plastic_card_light),
                contentDescription = null,
                modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.spacing))
            // The heading and caption get different rich-text attributes, a styled attribute for
            // the heading and an accent-color attribute for the caption, and both strings come
            // from resources.
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                    stringResource(R.string.debitcard_virtual_to_plastic_intro_heading),
                    listOf(
                        RichTextAttributes.styledAttribute()
                    ),
                ),
                caption = HeadlineGroupCaption.RichText(
                    stringResource(R.string.debitcard_virtual_to_plastic_intro_text),
                    listOf(
                        RichTextAttributes.accentColorAttribute()
                    )
                ),
                alignment = HeadlineGroupAlignment.Center,
            )

        }
    }
    // This sits in the composable body, so it runs whenever ClaimPlasticCardIntroScreen composes
    // or recomposes.
    logPageView(PageId.CARD_VIRTUAL_TO_PLASTIC_INTRO)
}

@Composable
@Preview
fun ClaimPlasticCardIntroScreenPreview() {
    designSystemTheme {
        // Passing true shows the dark illustration in the preview, and the remembered controller
        // has no navigation graph set up here.
        ClaimPlasticCardIntroScreen(rememberNavController(), true)
    }
}
