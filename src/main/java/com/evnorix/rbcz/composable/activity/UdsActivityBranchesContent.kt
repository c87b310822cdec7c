/*
 * Wraps the RB Club offer branches screen as a navigation destination body that renders it with
 * the navigation controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.rbclub.RbClubOfferBranchesScreen

/**
 * Obsah navigační destinace s pobočkami nabídky RB Clubu.
 */
internal class UdsActivityBranchesContent(
    private val navController: RbNavHostController,
) {

    /**
     * Declared as operator invoke so the instance can be called like a composable function with
     * the destination's animation scope and back stack entry.
     */
    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        RbClubOfferBranchesScreen(navController = navController)
    }
}
