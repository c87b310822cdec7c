/*
 * Renders DocumentsNavigationItem in the IDE preview with onboardingIndividual set to true.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Composable
@Preview
private fun DocumentsNavigationItemPreview() {
    // The controller belongs only to this preview, not to any running app.
    val navController = rememberNavController()
    DocumentsNavigationItem(
        appNavController = navController,
        onboardingIndividual = true
    )
}
