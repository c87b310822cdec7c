/*
 * Function object that shows the upload dialog by passing true to its stored visibility callback.
 */
package com.evnorix.rbcz.composable.feature.documents

internal class OpenDocumentUploadDialogAction(
    private val changeDocumentUploadDialogVisibility: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        changeDocumentUploadDialogVisibility(true)
    }
}
