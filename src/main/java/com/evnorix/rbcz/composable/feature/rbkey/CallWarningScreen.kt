/*
 * Shows a full-screen call warning with a fraud-warning illustration, up to two centred captions
 * and footer buttons, and records a page view for it. The public screen forwards all its arguments
 * unchanged to a private content composable, which lays everything out inside the shared scaffold.
 * Callers own the navigation: the close button and the top bar's up action both run onNavigateUp,
 * while the optional extra button runs onAuthCall. The preview renders the same content directly,
 * so the page view is not logged there.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

/**
 * Entry point for callers: isDarkMode has no default here, so callers must always choose the
 * illustration variant, whereas the content composable falls back to the light one.
 */
@Composable
fun CallWarningScreen(
    navHostController: NavHostController,
    isDarkMode: Boolean,
    title: String,
    caption1: String? = null,
    caption2: String? = null,
    buttonText: String? = null,
    loading: Boolean = false,
    onNavigateUp: () -> Unit,
    onAuthCall: () -> Unit,
) {
    WarningContent(
        navHostController = navHostController,
        title = title,
        caption1 = caption1,
        caption2 = caption2,
        buttonText = buttonText,
        loading = loading,
        isDarkMode = isDarkMode,
        onNavigateUp = onNavigateUp,
        onAuthCall = onAuthCall
    )
    // A plain call in the composable body, so it runs each time this function's body executes on
    // composition or recomposition, after the content has been emitted.
    logPageView(PageId.APP_RB_KEY_CALL_ALERT)

}

@Preview
@Composable
fun CallWarningScreenPreview() {
    // The theme wrapper is needed because the content reads spacing, typography and colours from
    // the design-system theme.
    designSystemTheme {
        WarningContent(
            navHostController = rememberNavController(),
            title = "Important Message",
            caption1 = "Please read the following carefully to avoid potential issues.",
            caption2 = "By proceeding, you acknowledge that you understand the terms and conditions.",
            buttonText = "I Understand",
            loading = false,
            isDarkMode = true,
            onNavigateUp = { println("Navigated up") },
            onAuthCall = { println("Authenticated") }
        )
    }
}

/**
 * Every optional argument that is null drops its element from the layout, so a call with only a
 * title shows the image and the close button.
 */
@Composable
private fun WarningContent(
    navHostController: NavHostController,
    title: String,
    caption1: String? = null,
    caption2: String? = null,
    buttonText: String? = null,
    loading: Boolean = false,
    isDarkMode: Boolean = false,
    onNavigateUp: () -> Unit,
    onAuthCall: () -> Unit,
) {
    // Loading is passed straight to the scaffold, and onNavigateUp is wired to the top bar's up
    // action as well as the footer.
    RbScaffold(
        topBarVisible = true,
        navController = navHostController,
        navigateUp = true,
        title = title,
        loading = loading,
        onNavigateUp = onNavigateUp,
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The optional action button is shown only when a text for it is given
                if (buttonText != null) {
                    ScaffoldSubButton(text = buttonText, onClick = onAuthCall)
                }
                // The close button is always present and shares onNavigateUp with the top bar, so
                // both ways out behave the same.
                ScaffoldMainButton(
                    text = stringResource(id = R.string.button_close),
                    onClick = onNavigateUp
                )
            }
        },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(
                    id = if (isDarkMode) {
                        R.drawable.fraud_warning_dark
                    } else {
                        R.drawable.fraud_warning_light
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.regular,
                        bottom = UnifiedDesignSystemTheme.spaces.section
                    ),
                contentScale = ContentScale.FillWidth,
            )

            // The first caption is styled as a headline. Its width is the full width minus the
            // horizontal padding on each side.
            if (caption1 != null) {
                Text(
                    text = caption1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = UnifiedDesignSystemTheme.spaces.regular)
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.headline,
                )
            }
            if (caption2 != null) {
                // The second caption uses body text in the secondary text colour, so it reads as
                // supporting detail below the headline.
                Text(
                    text = caption2,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = UnifiedDesignSystemTheme.spaces.regular)
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
                    color = UnifiedDesignSystemTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.body,
                )
            }
        }
    }
}
