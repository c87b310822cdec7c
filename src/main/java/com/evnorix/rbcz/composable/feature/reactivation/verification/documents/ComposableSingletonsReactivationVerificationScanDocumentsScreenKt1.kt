/*
 * Holds one shared instance whose invoke builds a scanned document and hands it, with fixed flags,
 * to renderDocumentPreview.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.ScannedDocument

private class ComposableSingletonsReactivationVerificationScanDocumentsScreenKt1 {
    companion object {
        /**
         * Created once when the companion object initializes, so every use of instance refers to
         * the same object.
         */
        val instance = ComposableSingletonsReactivationVerificationScanDocumentsScreenKt1()
    }

    // Shared content lambda that renders the scan documents screen with a sample document.
    @Composable
    operator fun invoke(composer: Composer?, i: Int) {
        // Neither composer nor i is passed on, and each call builds a new ScannedDocument.
        renderDocumentPreview(ScannedDocument(DocumentType.a), isGranted = true, readOnly = true, isWizardFlow = false)
    }
}
