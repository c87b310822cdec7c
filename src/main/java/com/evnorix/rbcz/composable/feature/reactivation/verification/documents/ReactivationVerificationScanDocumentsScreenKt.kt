package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.ScannedDocument
import cz.rb.app.smartphonebanking.R

/**
 * When back is true the continue label is shown for every document type; backSide only changes the
 * label for DocumentType.a.
 */
@Composable
private fun documentButtonLabel(document: ScannedDocument, backSide: Boolean, back: Boolean) =
    if (back) {
        stringResource(R.string.spb_reactivation_button_continue)
    } else {
        // This when has no else branch, so adding a DocumentType constant breaks compilation here
        // and in documentInstructionText until it gets a label.
        when (document.b()) {
            DocumentType.a -> stringResource(
                if (backSide) R.string.spb_reactivation_documents_id_button_back else R.string.spb_reactivation_documents_id_button_front
            )
            DocumentType.PASSPORT -> stringResource(R.string.spb_reactivation_documents_passport_button)
            DocumentType.DRIVERS_LICENSE -> stringResource(R.string.spb_reactivation_documents_driving_license_button)
        }
    }

@Composable
private fun documentInstructionText(document: ScannedDocument) =
    when (document.b()) {
        DocumentType.a -> stringResource(R.string.spb_reactivation_documents_id_text)
        DocumentType.PASSPORT -> stringResource(R.string.spb_reactivation_documents_passport_text)
        DocumentType.DRIVERS_LICENSE -> stringResource(R.string.spb_reactivation_documents_driving_license_text)
    }
