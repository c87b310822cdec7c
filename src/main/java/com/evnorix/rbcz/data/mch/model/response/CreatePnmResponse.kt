package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model passed through as a whole; transactionId identifies the created payment.
 */
class CreatePnmResponse(val transactionId: String? = null) : Serializable
