/*
 * Builds a composable navigation destination body that shows the template store screen and ignores
 * the back stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentTemplateStoreScreen

/**
 * Unlike the certification lambda, this passes on the State object itself, so the screen decides
 * when to read it.
 */
fun UdsActivityScreenTemplateStoreLambda(
    navController: RbNavHostController,
    isDarkModeDelegate : State<Boolean>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FpoPaymentTemplateStoreScreen(navController, isDarkModeDelegate)
}
