/*
 * Renders the bank contacts screen as a navigation destination when invoked with a transition
 * scope and back-stack entry.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.bankcontacts.BankContactsScreen

class BankContactsNavContent(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are ignored; only the stored nav controller reaches the screen.
        BankContactsScreen(navController)
    }
}
