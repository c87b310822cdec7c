/*
 * Holds an account's numeric id together with its currency identifier.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

data class Account(val id: Long, val currencyId: String)
