package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable
import java.util.Date

/**
 * Server model passed through as a whole; transactionId identifies the created payment, valueDate
 * is the day it is due, instantPayment whether it goes as an instant payment and
 * instantPaymentOutage whether instant payments are down.
 */
class CreatePnmResponse(
    val transactionId: String? = null,
    val instantPayment: Boolean? = null,
    val instantPaymentOutage: Boolean? = null,
    val valueDate: Date? = null,
) : Serializable
