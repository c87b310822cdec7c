package com.evnorix.rbcz.composable.feature.biometry

import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * Holds the screen to return to; reading it resets it to the biometry settings screen.
 */
object BiometryCertificationScreenData {
    private var currentScreen: NavigationScreen = NavigationScreen.BiometrySettings

    /**
     * Reading is one-shot: a second call without setScreen returns BiometrySettings.
     */
    fun consumeScreen(): NavigationScreen {
        val screen = currentScreen
        currentScreen = NavigationScreen.BiometrySettings
        return screen
    }

    fun setScreen(screen: NavigationScreen) {
        currentScreen = screen
    }
}
