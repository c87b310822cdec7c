package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The number of the client's unread incoming messages.
 */
class MessagesCountResponse(val count: Int) : Serializable
