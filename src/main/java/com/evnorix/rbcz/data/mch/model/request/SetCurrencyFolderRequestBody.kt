package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Sets a currency folder of an account: its currency, status and whether it is the main one.
 */
class SetCurrencyFolderRequestBody(
    val clientId: Long,
    val accountId: Long,
    val currencyCode: String,
    val accountDetailStatusCode: String,
    val isMain: Boolean,
    val statementsAccountId: Long?,
    val oldAccountId: Long?
) : Serializable
