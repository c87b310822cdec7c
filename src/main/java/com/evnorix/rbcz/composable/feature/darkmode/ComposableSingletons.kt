/*
 * Holds three prebuilt composable lambdas. Each renders showDarkModeContent with one fixed
 * DarkTheme and an empty onThemeSelected callback, so tapping a theme option changes nothing.
 */
package com.evnorix.rbcz.composable.feature.darkmode

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.utils.DarkTheme

internal object ComposableSingletons {

    internal object DarkModeScreenKt {

        /**
         * currentTheme is fixed at System and never updates here.
         */
        internal val systemThemeLambda: @Composable () -> Unit =
            {
                showDarkModeContent (
                    currentTheme = DarkTheme.System,
                    onThemeSelected = {}
                )
            }

        internal var lightThemeLambda: @Composable () -> Unit =
            {
                showDarkModeContent(
                    currentTheme = DarkTheme.Light,
                    onThemeSelected = {}
                )
            }

        /**
         * Same pattern with Dark; only the theme value differs between lambdas.
         */
        internal val darkThemeLambda: @Composable () -> Unit =
            {
                showDarkModeContent(
                    currentTheme = DarkTheme.Dark,
                    onThemeSelected = {}
                )

            }

    }
}
