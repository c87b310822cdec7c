package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * One lambda instance, created once and shared by every caller of this object.
 */
internal object ComposableSingletonsScanDocumentScreen {
    // Shows the scan screen with its own freshly remembered nav controller
    val scanScreenLambda: @Composable () -> Unit = { ScanDocumentScreen(rememberNavController()) }
}
