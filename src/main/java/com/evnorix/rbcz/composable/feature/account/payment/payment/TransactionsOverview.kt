/*
 * Groups a state, an optional type, an account and a list of TransactionSumInfo; toString spells
 * out each field, nesting the list's and account's own text forms.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

data class TransactionsOverview(val state: String,
                                val type: String?,
                                val transactionSumInfoList: List<TransactionSumInfo>,
                                val account: Account){
    override fun toString(): String
        = "TransactionsOverview(state=$state, type=$type, transactionSumInfoList=$transactionSumInfoList, account=$account)"}
