/*
 * Calls RbClubFaqScreen with a navigation controller that rememberNavController keeps across
 * recompositions.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
internal fun NavHostContent() {
    RbClubFaqScreen(rememberNavController())
}
