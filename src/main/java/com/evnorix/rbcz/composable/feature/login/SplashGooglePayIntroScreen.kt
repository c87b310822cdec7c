package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun SplashGooglePayIntroScreen() {
    // The body gets its scroll state from BaseLandingScreen rather than creating its own.
    BaseLandingScreen(
        boxContent = {
            GooglePayIntroButtons()
        },
        scrollBoxContent = { scrollState ->
            GooglePayIntroBody(
                scrollState = scrollState
            )
        },
        composerContent = {
            GooglePayIntroComposer()
        }
    )
}

@Preview
@Composable
private fun SplashGooglePayIntroScreenPreview() {
    // Builds the same three slots as SplashGooglePayIntroScreen, so change both together to keep
    // the preview matching the screen.
    BaseLandingScreen(
        boxContent = {
            GooglePayIntroButtons()
        },
        scrollBoxContent = { scrollState ->
            GooglePayIntroBody(
                scrollState = scrollState
            )
        },
        composerContent = {
            GooglePayIntroComposer()
        }
    )
}
