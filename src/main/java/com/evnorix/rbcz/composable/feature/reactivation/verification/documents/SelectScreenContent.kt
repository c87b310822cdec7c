/*
 * Calls Content with a remembered nav controller, an empty list and lambdas that do nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun selectScreenContent() {
    Content(
        rememberNavController(),
        ArrayList(),
        {},
        { _ -> {} },
        {}
    )
}
