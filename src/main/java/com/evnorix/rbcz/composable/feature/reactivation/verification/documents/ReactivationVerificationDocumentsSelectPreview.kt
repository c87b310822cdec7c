package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Renders the document selection screen with no document types and no-op callbacks.
 */
object ReactivationVerificationDocumentsSelectPreview {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match renderScreenContent's parameters.
        Content(
            rememberNavController(),
            ArrayList(),
            AltDocumentsListCallback,
            AltDocumentTypeCallback,
            AltNoOpCallback
        )
    }
}
