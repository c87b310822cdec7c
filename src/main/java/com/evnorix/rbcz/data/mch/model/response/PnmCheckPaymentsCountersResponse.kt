package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole.
 */
class PnmCheckPaymentsCountersResponse(
    /** Whether the client may send another payment to a mobile number now; null when not given. */
    val allowedToPay: Boolean? = null,
) : Serializable
