package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * The current account a term deposit belongs to; the number is formatted as BankAccount does.
 */
data class TermDepositAccountReference(
    val id: Long? = null,
    val accountNumberPrefix: String? = null,
    val accountNumber: String? = null
) : Serializable {
    val formattedAccountNumber: String
        get() = BankAccount(accountNumberPrefix, accountNumber).formattedAccountNumber.orEmpty()
}
