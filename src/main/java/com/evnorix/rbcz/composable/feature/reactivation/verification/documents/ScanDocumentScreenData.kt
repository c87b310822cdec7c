/*
 * Keeps the scanned document, the side being scanned and the collected document files in
 * process-wide mutable state, so values set in one place can be read in another. The setters and
 * getters pass values straight through, and clear resets all three.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import com.braladex.android.digitalonboarding.DocumentFile
import com.braladex.android.digitalonboarding.DocumentSide
import com.braladex.android.digitalonboarding.ScannedDocument

object ScanDocumentScreenData {
    private var scannedDocument: ScannedDocument? = null
    private var documentSide: DocumentSide? = null
    private val documentFiles: MutableList<DocumentFile> = mutableListOf()

    fun setScannedDocument(scannedDocument: ScannedDocument?) {
        ScanDocumentScreenData.scannedDocument = scannedDocument
    }

    fun getScannedDocument(): ScannedDocument? = scannedDocument

    fun setDocumentSide(documentSide: DocumentSide?) {
        ScanDocumentScreenData.documentSide = documentSide
    }

    fun getDocumentSide(): DocumentSide? = documentSide

    /**
     * Returns the backing list itself, so items that callers add or remove stay in this shared
     * state.
     */
    fun getDocumentFiles(): MutableList<DocumentFile> = documentFiles

    fun clear() {
        scannedDocument = null
        documentSide = null
        documentFiles.clear()
    }
}
