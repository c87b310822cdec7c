package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: the consents asked for, each with its id and its HTML text.
 */
class GetConsentResponse(
    val consents: List<Consent> = emptyList()
) : Serializable
