package com.evnorix.rbcz.data.aws.model.response

import java.math.BigDecimal

/** One nominal (note or coin value) as the withdrawal service sends it and takes it back. */
data class NominalRequestResponse(
    val id: String,
    val value: BigDecimal,
    val type: WithdrawalNominalType?
)
