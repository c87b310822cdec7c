/*
 * Provides two preview composables for the installment intro screen. Each remembers its own
 * navigation controller and passes it to showEppIntroScreenContent. They differ only in the
 * isPreview flag.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsEppIntroScreen {
    @JvmStatic
    val introPreviewLambda: @Composable (() -> Unit) = {
        val navController: NavHostController = rememberNavController()
        showEppIntroScreenContent(
            rememberNavController = navController,
            isPreview = false
        )
    }

    /**
     * Identical to introPreviewLambda except that isPreview is true, so both values of that flag
     * can be viewed.
     */
    @JvmStatic
    val introPreviewAltLambda: @Composable () -> Unit = {
        val navController: NavHostController = rememberNavController()
        showEppIntroScreenContent(
            rememberNavController = navController,
            isPreview = true
        )
    }
}
