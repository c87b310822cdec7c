package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app sends: the client and the document upload being
 * finished.
 */
class UploadFinalDocumentBody(
    val clientId: Long? = null,
    val documentUploadId: Int? = null,
) : Serializable
