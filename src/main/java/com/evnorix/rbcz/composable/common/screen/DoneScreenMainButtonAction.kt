/*
 * Handles a done-screen main-button click as a () -> Unit: it navigates when it can, or else runs
 * the plain click callback.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * Click action for the main button on [DoneScreen].
 */
internal class DoneScreenMainButtonAction(
    private val navController: NavHostController?,
    private val onMainButtonNavScreen: NavigationScreen?,
    private val setMainButtonNavigationData: (() -> Unit)?,
    private val onMainButtonClicked: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        // Both values must be non-null to navigate; if either is null the callback runs instead,
        // and with no callback the click does nothing.
        if (navController != null && onMainButtonNavScreen != null) {
            setMainButtonNavigationData?.invoke() // Set navigation data.
            navController.navigateTo(onMainButtonNavScreen)
        } else {
            onMainButtonClicked?.invoke()
        }
    }
}
