package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/** The answer to a code request: the transaction to certify before the code is given. */
data class GenerateCodeResponse(
    val transactionId: String? = null,
) : Serializable
