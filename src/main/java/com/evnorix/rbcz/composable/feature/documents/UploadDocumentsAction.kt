/*
 * Wraps the upload callback so each invocation forwards straight to it.
 */
package com.evnorix.rbcz.composable.feature.documents

class UploadDocumentsAction(private val onUploadDocuments: () -> Unit) : () -> Unit {

    override fun invoke() = onUploadDocuments()
}
