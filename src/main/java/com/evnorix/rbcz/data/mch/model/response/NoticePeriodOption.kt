package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model: a notice period a saving account can be switched to, its bank code and the date
 * it would apply from.
 */
class NoticePeriodOption(
    val noticePeriodId: Long? = null,
    val noticePeriodBankCode: String? = null,
    val validFrom: String? = null,
) : Serializable
