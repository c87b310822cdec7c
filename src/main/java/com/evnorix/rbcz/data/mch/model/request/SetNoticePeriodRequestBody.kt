package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The notice period chosen for a saving account (SavingRepositoryImpl.submitNoticePeriodOption).
 */
data class SetNoticePeriodRequestBody(
    val clientId: Long,
    val accountId: Long,
    val noticePeriodId: Long?,
    val noticePeriodBankCode: String?,
    val validFrom: String?
) : Serializable
