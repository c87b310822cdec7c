/*
 * Mirrors the main-button action for the sub button: a () -> Unit that navigates when it can, or
 * else runs the plain click callback.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * Click action for the sub button on [DoneScreen].
 */
internal class DoneScreenSubButtonAction(
    private val navController: NavHostController?,
    private val onSubButtonNavScreen: NavigationScreen?,
    private val setSubButtonNavigationData: (() -> Unit)?,
    private val onSubButtonClicked: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        if (navController != null && onSubButtonNavScreen != null) {
            // The data setter runs first, so that data is in place before the destination is
            // opened.
            setSubButtonNavigationData?.invoke() // Set navigation data.
            navController.navigateTo(onSubButtonNavScreen)
        } else {
            onSubButtonClicked?.invoke()
        }
    }
}
