/*
 * Wraps the note edit screen as composable content tied to one navigation controller given at
 * construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.pfm.NoteEditScreen

internal class UdsActivityNoteEditContent(
    val navController: RbNavHostController
) {

    /**
     * The invoke operator lets an instance be called like a function with a scope and back stack
     * entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NoteEditScreen(navController)
    }
}
