/*
 * Supplies the body that errorScreenContent wraps: errorScreen gets true and a controller that
 * rememberNavController keeps across recompositions.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsDocumentForUploadSummaryScreenKt2 {
    internal val instance: @Composable () -> Unit = {
        errorScreen(rememberNavController(), true)
    }
}
