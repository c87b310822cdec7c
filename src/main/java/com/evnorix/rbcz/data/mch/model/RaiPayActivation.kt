package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class RaiPayActivation(
    val walletId: Long? = null,
    val applicationInstanceId: Long? = null,
    val activationCode: String? = null,
    val externalActivationMethod: String? = null
) : Serializable
