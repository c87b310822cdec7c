package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Activates (approves) the card's wallet token named by its token reference, for the client.
 */
class CardTokenActivateRequestBody(val clientId: Long, val type: String, val tokenReference: String) : Serializable
