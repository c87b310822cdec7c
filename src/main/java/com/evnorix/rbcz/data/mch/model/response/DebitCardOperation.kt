package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model of one operation on a debit card; the app reads only its state code.
 */
class DebitCardOperation(
    val stateId: Int? = null
) : Serializable
