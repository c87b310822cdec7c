package com.evnorix.rbcz.data.aws.model.request

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class WithdrawalAccountNumberRequest(
    val reference: String? = null
) : Serializable
