/*
 * Builds a Google Pay intro screen with illustrations, a headline and two footer actions: skip to
 * the dashboard, or continue to the card screen. SplashGooglePayIntroScreen owns all navigation
 * and hands only isDarkMode to ShowSplashGooglePayIntroContent. Because of that split, the content
 * can render without a NavHostController, which is how both previews use it. The caller supplies
 * isDarkMode instead of the content reading it from the theme, so the flag alone picks the light
 * or dark drawables.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import com.evnorix.rbcz.composable.utils.navigateTo
import cz.rb.app.smartphonebanking.R

/**
 * The caller must pass an isDarkMode that matches the active theme, or the illustrations will not
 * match the surrounding colours.
 */
@Composable
fun SplashGooglePayIntroScreen(
    navController: NavHostController,
    isDarkMode: Boolean
) {
    RbScaffold(
        scrollable = true,
        navigateUp = false,
        title = stringResource(id = R.string.googlepay_splashscreen_text_header),
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ScaffoldSubButton(stringResource(id = R.string.googlepay_splashscreen_button_skip)) {
                    // popUpTo with inclusive = true removes this splash route from the back stack
                    // along with everything above it. Pressing back on the dashboard therefore
                    // does not return here.
                    navController.navigate(
                        NavigationScreen.Dashboard.instance.route,
                        NavOptions.Builder()
                            .setPopUpTo(
                                NavigationScreen.SplashGooglePayIntro.instance.route,
                                inclusive = true,
                            )
                            .build()
                    )
                }
                ScaffoldMainButton(stringResource(id = R.string.googlepay_splashscreen_button)) {
                    // Navigation options for this route come from the navigateTo helper, not from
                    // an explicit NavOptions as the skip button uses.
                    navController.navigateTo(NavigationScreen.SplashGooglePayCards.instance)
                }
            }
        },
        content = { _ ->
            ShowSplashGooglePayIntroContent(isDarkMode)
        }
    )
}

@Composable
internal fun ShowSplashGooglePayIntroContent(
    isDarkMode: Boolean
) {
    // Everything is centred horizontally and stacked from the top. Scrolling is left to RbScaffold
    // through its scrollable flag.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RbIllustration(
            imageRes = if (isDarkMode) R.drawable.splash_google_pay_dark else R.drawable.splash_google_pay_light
        )
        // PaddingValues() sets zero padding on every side. This replaces the default padding that
        // the first illustration keeps by omitting the argument.
        RbIllustration(
            imageRes = if (isDarkMode) R.drawable.splash_google_pay_logo_dark else R.drawable.splash_google_pay_logo_light,
            paddingValues = PaddingValues()
        )
        val headingText = stringResource(id = R.string.googlepay_splashscreen_text)
        val headingAttributes = listOf(RichTextAttributes.styledAttribute())
        // The heading and the caption are both rich text, each carrying a single attribute: a
        // styled attribute for the heading and an accent colour for the caption.
        val heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(headingText, headingAttributes)

        // Padding comes before fillMaxWidth, so the headline group fills the width left inside the
        // large horizontal spacing.
        val subPadding = Modifier
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.large)
            .fillMaxWidth()


        val headlineGroupCaptionText = stringResource(id = R.string.googlepay_splashscreen_text2)
        val headlineGroupCaptionAttributes = listOf(
            RichTextAttributes.accentColorAttribute()
        )

        val caption = HeadlineGroupCaption.RichText(headlineGroupCaptionText, headlineGroupCaptionAttributes)

        HeadlineGroup(
            heading = heading,
            caption = caption,
            modifier = subPadding,
            alignment = HeadlineGroupAlignment.Center,
        )
    }
}

/**
 * This preview and the light one pass the same boolean to the theme and to the content, so the
 * drawable variant matches the previewed theme.
 */
@DarkThemePreview
@Composable
private fun SplashGooglePayIntroPreviewDark() {
    designSystemTheme(darkTheme = true) {
        ShowSplashGooglePayIntroContent(true)
    }
}

@LightThemePreview
@Composable
private fun SplashGooglePayIntroPreviewLight() {
    designSystemTheme(darkTheme = false) {
        ShowSplashGooglePayIntroContent(false)
    }
}
