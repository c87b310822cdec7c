package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class ChangeContactsRequest(
    val clientId: Long? = null,
    val email: String? = null,
    val changePhones: List<Any>? = null,
    val addressRequest: String? = null,
    val requestType: String? = null,
    val stateStop: String? = null
) : Serializable
