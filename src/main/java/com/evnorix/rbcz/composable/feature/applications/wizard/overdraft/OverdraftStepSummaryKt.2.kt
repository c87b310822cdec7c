package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

// Documents section of the overdraft summary step: the GDPR consent item.
@Composable
fun documentsSection(
    isPoClient: Boolean,
    documentSigned: Boolean,
    onDocumentClick: () -> Unit,
) {
    // isOpenable follows documentSigned. Header, label and text all switch on isPoClient, so these
    // three must stay in step.
    consentsWidgetItem(
        name = stringResource(
            id = when (isPoClient) {
                true -> R.string.applications_wizard_step04_GDPR_header_PO
                false -> R.string.applications_wizard_step04_GDPR_header_FO
            }
        ),
        nonTextOptionLabel = gdprLabel(isPoClient),
        isOpenable = documentSigned,
        onClick = onDocumentClick,
        text = stringResource(
            id = when (isPoClient) {
                // This must use the same PO/FO variant as the header above.
                true -> R.string.applications_wizard_step04_GDPR_text_PO
                false -> R.string.applications_wizard_step04_GDPR_text_FO
            }
        ),
    )
}
