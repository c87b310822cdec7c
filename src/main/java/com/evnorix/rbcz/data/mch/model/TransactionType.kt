package com.evnorix.rbcz.data.mch.model

/**
 * The transaction types an alert can be restricted to, as the alert request sends them.
 */
object TransactionType {
    @JvmField
    val ACCOUNT_MOVEMENT = arrayOf("ACCOUNT_MOVEMENT")
}
