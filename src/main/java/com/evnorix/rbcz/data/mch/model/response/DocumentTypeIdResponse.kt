package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * One document type that a document upload request asks for.
 */
data class DocumentTypeIdResponse(
    val documentTypeId: Int?
) : Serializable
