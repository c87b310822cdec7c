/*
 * A single shared callback that passes each selected DocumentUploadMethod to
 * onUploadMethodSelected, whose empty body ignores it.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod

internal object DocumentForUploadDetailScreenLambda2_1 : (DocumentUploadMethod) -> Unit {
    override fun invoke(method: DocumentUploadMethod) = onUploadMethodSelected(method)

    fun onUploadMethodSelected(method: DocumentUploadMethod) {}
}
