package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * The airport lounges the client's cards give access to.
 */
class AirportLoungeResponse(
    val content: List<AirportLoungeContent?>? = null,
) : Serializable
