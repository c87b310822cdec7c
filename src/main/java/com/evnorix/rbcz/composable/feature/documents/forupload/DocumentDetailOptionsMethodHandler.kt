/*
 * Singleton callback for a DocumentUploadMethod choice; invoking it hands the method straight to
 * onMethodSelected.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod

object DocumentDetailOptionsMethodHandler : (DocumentUploadMethod) -> Unit {
    fun onMethodSelected(method: DocumentUploadMethod) {

    }

    /**
     * Lets the object be passed wherever a (DocumentUploadMethod) -> Unit is expected.
     */
    override fun invoke(method: DocumentUploadMethod) {
        onMethodSelected(method)
    }

}
