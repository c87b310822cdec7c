package com.evnorix.rbcz.composable.feature.documents.forupload

/**
 * One document the bank asks for: its document type, the type's name and an optional note. A
 * document known to need a given number of pages reports it in pageCount.
 */
data class DocumentForUploadInfo(
    val docTypeId: Int?,
    val title: String?,
    val subtitle: String? = null,
    val pageCount: Int? = null,
) {
    /** Whether the document asks for a given number of pages. */
    fun hasPageCount(): Boolean = pageCount != null
}
