/*
 * Opens one document through the repository for the current client, tagged with the download
 * page's correlation id.
 */
package com.evnorix.rbcz.composable.feature.documents

suspend fun DocumentsListViewModel.downloadDocumentResponse(documentId: String) =
    repository.openDocument(
        applicationContext = appContext,
        userId = clientId,
        documentId = documentId,
        correlationId = DocumentsListViewModel.DOWNLOAD_PAGE_ID,
    )
