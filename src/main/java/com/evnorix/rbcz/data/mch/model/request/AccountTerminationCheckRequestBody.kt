package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The account whose termination is checked.
 */
data class AccountTerminationCheckRequestBody(
    val accountId: Long
) : Serializable
