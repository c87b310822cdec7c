/*
 * Stand-in for ScannedDocument of the outside digital-onboarding SDK (braladex digitalonboarding):
 * a document to scan and the sides it has.
 */
package com.braladex.android.digitalonboarding

class ScannedDocument(private val type: DocumentType, val sides: List<DocumentSide> = listOf(DocumentSide.FRONT, DocumentSide.BACK)) {
    /** The document type. */
    fun type(): DocumentType = type

    companion object {
        /** The older identity card, scanned front and back. */
        @JvmField
        val OLD_ID_CARD = ScannedDocument(DocumentType.ID_CARD)
    }
}
