package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable

/**
 * State support of a building saving: whether the client is eligible, what the state has credited
 * and how much more may still be deposited to reach the maximum support.
 */
data class StateSupport(
    val eligible: Boolean = false,
    val creditedAmount: Amount? = null,
    val depositToMax: Amount? = null,
) : Serializable
