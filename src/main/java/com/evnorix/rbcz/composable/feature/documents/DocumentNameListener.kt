/*
 * Forwards each name string unchanged to the wrapped change callback.
 */
package com.evnorix.rbcz.composable.feature.documents

class DocumentNameListener(private val onDocumentNameChanged: (String) -> Unit) : (String) -> Unit {

    override fun invoke(name: String) = onDocumentNameChanged(name)
}
