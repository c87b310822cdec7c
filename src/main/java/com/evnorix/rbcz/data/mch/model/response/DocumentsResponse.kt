package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class DocumentsResponse(
    val data: List<Document>? = null,
    val last: Boolean? = null
) : Serializable {
    /** The server's last-page flag; without one, an empty page is the last. */
    val isLast: Boolean
        get() = last ?: data.isNullOrEmpty()
}
