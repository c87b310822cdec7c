package com.evnorix.rbcz.api.model.appointments

import com.evnorix.rbcz.data.aws.model.response.WithdrawalNominalType
import java.io.Serializable
import java.math.BigDecimal

/**
 * A nominal with the number of pieces the client picked; quantity is changed in place by the
 * withdrawal view model.
 */
data class NominalQuantityModel(
    var quantity: Long,
    val nominal: NominalModel
) : Serializable

/** One nominal of a currency, with its value as display text. */
data class NominalModel(
    val id: String,
    val value: BigDecimal,
    val type: WithdrawalNominalType?,
    val valueText: String
) : Serializable
