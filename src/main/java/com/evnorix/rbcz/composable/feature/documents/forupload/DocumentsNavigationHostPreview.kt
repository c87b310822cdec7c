/*
 * Renders DocumentsNavigationHost in the IDE preview with onNavigateToCreateUbo set to false.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Composable
@Preview
private fun DocumentsNavigationHostPreview() {
    // The remembered controller stays the same instance across recompositions of the preview.
    val navController = rememberNavController()
    DocumentsNavigationHost(
        appNavController = navController,
        onNavigateToCreateUbo = false,
    )
}
