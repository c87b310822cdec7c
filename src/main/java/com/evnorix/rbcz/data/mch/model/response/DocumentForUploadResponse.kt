package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CatalogTexts
import java.io.Serializable
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class DocumentForUploadResponse(
    val documentUploadId: Long? = null,
    val processName: CatalogTexts? = null,
    val slaClient: Date? = null
) : Serializable
