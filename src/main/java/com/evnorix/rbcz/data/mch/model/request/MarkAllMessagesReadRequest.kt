package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Marks every incoming message of the client as read.
 */
class MarkAllMessagesReadRequest(val clientId: Long) : Serializable
