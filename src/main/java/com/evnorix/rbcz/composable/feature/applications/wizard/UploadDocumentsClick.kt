/*
 * Click handler object that forwards each invocation to the supplied onUploadDocuments callback.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

class UploadDocumentsClick(private val onUploadDocuments: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onUploadDocuments.invoke()
    }
}
