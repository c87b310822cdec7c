/*
 * Wraps WizardAttachmentUploadSummaryScreen in an invokable composable that passes it the
 * navigation controller and the current dark-mode flag.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.applications.wizard.WizardAttachmentUploadSummaryScreen

internal class UdsActivityScreenNavAttachmentSummary(
    private val navController: RbNavHostController,
    private val isDarkModeDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
          WizardAttachmentUploadSummaryScreen(
            navController = navController,
            isDarkMode = isDarkModeDelegate.value
        )
    }
}
