package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Activates a card token with the card's PIN.
 */
class CardTokenActivateRequestBody(val cardId: Long, val type: String, val pinCode: String) : Serializable
