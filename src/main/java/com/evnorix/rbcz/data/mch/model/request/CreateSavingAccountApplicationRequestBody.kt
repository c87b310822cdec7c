package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * A saving account application, in the order SavingAccountDocumentViewModel passes its values.
 */
data class CreateSavingAccountApplicationRequestBody(
    val applicationId: Long,
    val productId: Long,
    val accountId: Long,
    val productCode: String,
    val currencyId: String,
    val noticePeriod: String,
    val bonusRateRequested: Boolean
) : Serializable
