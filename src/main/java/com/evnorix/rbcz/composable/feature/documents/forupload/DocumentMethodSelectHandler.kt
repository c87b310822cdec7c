/*
 * Adapts an upload-method callback into a function object; invoking it or calling selectMethod
 * passes the chosen method straight through.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod

class DocumentMethodSelectHandler(private val onMethodSelected: (DocumentUploadMethod) -> Unit) :
    (DocumentUploadMethod) -> Unit {
    fun selectMethod(method: DocumentUploadMethod) {
        onMethodSelected.invoke(method)
    }

    override fun invoke(method: DocumentUploadMethod) {
        selectMethod(method)
    }
}
