package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The application to close an account: the application, the product, the closed account and the account its balance goes to.
 */
data class AccountTerminationApplicationRequestBody(
    val applicationId: Long,
    val productId: String,
    val terminatedAccountId: Long,
    val transferAccountId: Long
) : Serializable
