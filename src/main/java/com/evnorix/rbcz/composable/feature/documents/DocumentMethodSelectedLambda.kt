/*
 * Forwards each selected upload method unchanged to the wrapped callback; being private, it is
 * visible only in this file.
 */
package com.evnorix.rbcz.composable.feature.documents

private class DocumentMethodSelectedLambda(
    private val onMethodSelected: (DocumentUploadMethod) -> Unit
) : (DocumentUploadMethod) -> Unit {

    override fun invoke(method: DocumentUploadMethod) {
        onMethodSelected(method)
    }
}
