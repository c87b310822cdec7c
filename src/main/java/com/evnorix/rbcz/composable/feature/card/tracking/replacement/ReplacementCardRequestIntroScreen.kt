/*
 * Renders the opening step of a card replacement flow: a scaffold with an illustration, a heading
 * and caption, and two footer buttons. The public screen function at the bottom hands its
 * arguments straight to a private content composable, which the two previews also call.
 * CardScreenData.isPending is read in two places: it decides whether the illustration is dimmed
 * and which screen the continue button opens. isDarkMode only picks the illustration drawable; the
 * colour theme comes from the caller.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The pending flag is read once during composition for the dimming and again inside the click
 * lambda. The dimming therefore shows the value from the last composition, while the navigation
 * target uses the value at the moment of the tap.
 */
@Composable
private fun ReplacementCardRequestIntroContent(
    modifier: Modifier = Modifier,
    navController: NavController,
    isDarkMode : Boolean
) {

    // The illustration is dimmed unless the card is pending.
    val imageAlpha = if (CardScreenData.isPending ) null else 0.33333334f
    // The footer column stacks the secondary button above the main one, aligned to the top start.
    // pageId ties this scaffold to the debit card replacement flow.
    RbScaffold(
        title = stringResource(id = R.string.card_replacement_title),
        modifier = modifier,
        navController = navController,
            footer = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The call button always opens the client centre intro, whether or not the
                    // card is pending.
                    ScaffoldSubButton(
                        text = stringResource(id = R.string.card_replacement_button_call),
                        icon = UdsIcon.PhoneActive.icon(),
                        onClick = {
                            navigateTo(navController, NavigationScreen.ClientCenterIntro)
                        }
                    )
                    // The destination is chosen at tap time: with isPending true the user goes to
                    // CardBlock, with false to ReplacementCardRequestAddress.
                    ScaffoldMainButton(
                        text = stringResource(id = R.string.card_replacement_button_continue),
                        icon = UdsIcon.CardAddNew.icon(),
                        onClick = {
                            navigateTo(
                                navController,
                                if (CardScreenData.isPending) NavigationScreen.CardBlock
                                else NavigationScreen.ReplacementCardRequestAddress
                            )
                        }
                    )
                }
            },
        pageId = PageId.DEBIT_CARD_REPLACEMENT_FLOW,
        content = {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // A null imageAlpha leaves a plain Modifier, so the image draws at full opacity.
                // Otherwise alpha(0.33333334f) draws it at about one third opacity.
                RbIllustration(
                    modifier = imageAlpha?.let { Modifier.alpha(it) } ?: Modifier,
                    imageRes =
                        if (isDarkMode) R.drawable.replacement_card_request_intro_dark else R.drawable.replacement_card_request_intro_light)

                // The heading carries a single styled rich-text attribute, while the caption is
                // rich text with no attributes.
                HeadlineGroup(
                    heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                        text = stringResource(id = R.string.card_replacement_intro_heading),
                        attributes = listOf(
                            RichTextAttributes.styledAttribute()
                        )
                    ),
                    caption = HeadlineGroupCaption.RichText(
                        text = stringResource(id = R.string.card_replacement_intro_text),
                    ),
                )
            }
        },
    )
}

@DarkThemePreview
@Composable
private fun ReplacementCardRequestIntroDarkPreview() {
    // The theme's darkTheme flag and isDarkMode are set to the same value, so the illustration
    // matches the preview theme.
    designSystemTheme(darkTheme = true) {
        ReplacementCardRequestIntroContent(navController = rememberNavController(), isDarkMode = true)
    }
}

@LightThemePreview
@Composable
private fun ReplacementCardRequestIntroLightPreview() {
    // This is the light counterpart of the dark preview, with false passed to both the theme and
    // the content.
    designSystemTheme(darkTheme = false) {
        ReplacementCardRequestIntroContent(navController = rememberNavController(), isDarkMode = false)
    }
}

/**
 * Arguments are passed by position in the same order the content function declares them.
 */
@Composable
fun ReplacementCardRequestIntroScreen(modifier: Modifier = Modifier, navController: NavController, isDarkMode : Boolean)
        = ReplacementCardRequestIntroContent(modifier, navController, isDarkMode)
