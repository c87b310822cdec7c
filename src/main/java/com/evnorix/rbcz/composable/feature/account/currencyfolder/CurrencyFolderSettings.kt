/*
 * Describes one currency folder change as an immutable Serializable value; the interest and fee
 * account ids default to null.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import java.io.Serializable

data class CurrencyFolderSettings(
	val activate: Boolean,
	val accountId: Long,
	val currency: String,
	val isMainCurrency: Boolean,
	val status : String,
	val interestAccountId: Long? = null,
	val feeAccountId: Long? = null
) : Serializable
