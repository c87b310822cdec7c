package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Message
import java.io.Serializable

/**
 * One page of the incoming messages: the messages of the page and whether it is the first or the
 * last one.
 */
class MessagesResponse(
    val data: Array<Message> = emptyArray(),
    val isFirst: Boolean = true,
    val isLast: Boolean = true,
) : Serializable
