/*
 * Stores one reusable composable lambda that renders the reactivation verification intro screen.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/** 認証開始画面を描画するラムダ */
internal object ComposableSingletons {
    /**
     * Each call site gets its own remembered navigation controller, and the second argument is
     * always false.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ReactivationVerificationIntroScreen(rememberNavController(), false)
    }
}
