package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import com.braladex.android.digitalonboarding.DocumentType

/**
 * A named no-op callback for a (DocumentType) -> Unit parameter.
 */
object AltDocumentTypeCallback : (DocumentType) -> Unit {
    /**
     * Discards the given type; a call has no side effects.
     */
    override fun invoke(documentType: DocumentType) {}
}
