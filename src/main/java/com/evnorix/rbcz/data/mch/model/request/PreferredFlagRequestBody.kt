package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The clients (clientIds) to mark as, or unmark from, the preferred context of contextType.
 */
data class PreferredFlagRequestBody(
    val clientId: Long,
    val clientIds: List<String>,
    val contextType: Int
) : Serializable
