package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import com.braladex.android.digitalonboarding.DocumentType

/**
 * A named no-op callback for a (List<DocumentType>) -> Unit parameter.
 */
object AltDocumentsListCallback : (List<DocumentType>) -> Unit {
    /**
     * Ignores every list, empty or not; nothing is stored or forwarded.
     */
    override fun invoke(documentTypes: List<DocumentType>) {}
}
