/*
 * Holds a navigation controller and, when invoked as a composable, renders the insurance questions
 * screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreen

internal class UdsActivityInsuranceQuestionsContent(
    private val navController: RbNavHostController,
) {

    /**
     * The expression body returns whatever InsuranceQuestionsScreen returns, and only the stored
     * controller is passed to it.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) = InsuranceQuestionsScreen(navController)
}
