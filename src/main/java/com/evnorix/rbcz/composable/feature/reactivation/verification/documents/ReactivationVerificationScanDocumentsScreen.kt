package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.ScannedDocument
import cz.rb.app.smartphonebanking.R

// Turns a scanned document's type into its display label.
@Composable
private fun documentTypeLabel(document: ScannedDocument): String =
    stringResource(
        when (document.type) {
            // With no else branch, this when must cover every DocumentType, so a new type stops
            // compilation until it gets a label here.
            DocumentType.ID_CARD          -> R.string.spb_reactivation_documents_id
            DocumentType.PASSPORT         -> R.string.spb_reactivation_documents_passport
            DocumentType.DRIVERS_LICENSE  -> R.string.spb_reactivation_documents_driving_license
        },
    )
