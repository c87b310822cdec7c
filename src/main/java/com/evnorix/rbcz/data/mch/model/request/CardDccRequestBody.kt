package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Switches a card's state on or off.
 */
class CardDccRequestBody(val cardId: Long, val state: Boolean) : Serializable
