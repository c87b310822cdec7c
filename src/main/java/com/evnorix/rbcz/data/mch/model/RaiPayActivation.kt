package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class RaiPayActivation(
    val walletId: String? = null,
    val applicationInstanceId: String? = null,
    val activationCode: String = "",
    val externalActivationMethod: String = "",
    val aiControlCode: String = ""
) : Serializable
