package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads: the outage type and its message in Czech
 * and English.
 */
class OutageResponse(
    val type: String? = null,
    val messageCs: String? = null,
    val messageEn: String? = null
) : Serializable
