/*
 * Serializable upload detail holding ids, process name, a slaClient date, a reason and document
 * entries; every field is nullable, so absent values stay null.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CatalogTexts
import java.io.Serializable
import java.util.Date

data class DocumentDetailForUploadResponse(
    val documentUploadId: Int?,
    val processId: String?,
    val processName: CatalogTexts?,
    val slaClient: Date?,
    val reason: CatalogTexts?,
    val documents: List<DocumentTypeIdResponse>?
) : Serializable
