/*
 * Shows ReactivationCredentialsScreen with a newly remembered navigation controller, the flag
 * false, and a callback that ignores its arguments.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
internal fun ReactivationCredentialsScreenContent(
) {
    ReactivationCredentialsScreen(
        rememberNavController(),
        false,
        ReactivationCredentialsScreenLambda1
    )
}
