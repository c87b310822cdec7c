package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model: one page of the documents of a building savings contract.
 */
data class RstsDocumentListResponse(
    val data: List<RstsDocument>? = null,
    val isFirst: Boolean = true,
    val isLast: Boolean = true,
) : Serializable {

    /** One scanned document: its id in the document store, name and scan date. */
    data class RstsDocument(
        val ecmId: String? = null,
        val documentName: String? = null,
        val scanDate: Date? = null,
    ) : Serializable
}
