/*
 * Function object that hides the upload dialog by passing false to its stored visibility callback.
 */
package com.evnorix.rbcz.composable.feature.documents

internal class CloseDocumentUploadDialogAction(
    private val changeDocumentUploadDialogVisibility: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        changeDocumentUploadDialogVisibility(false)
    }
}
