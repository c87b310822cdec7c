/*
 * Binds one document to a click callback as a no-argument function that passes on that document's
 * url.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse

internal class DocumentClickAction(
    private val onDocumentClick: (String) -> Unit,
    private val item: GetRstsOfferDocumentsResponse.Document,
) : () -> Unit {
    override fun invoke() {
        // Only the url is forwarded, not the document itself.
        onDocumentClick(item.url)
    }
}
