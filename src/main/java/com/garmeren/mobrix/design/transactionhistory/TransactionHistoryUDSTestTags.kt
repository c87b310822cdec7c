package com.garmeren.mobrix.design.transactionhistory

/**
 * Test tags of TransactionHistoryUDS, one for each of its parts that tests look up.
 */
data class TransactionHistoryUDSTestTags(
    val firstTag: String = "TransactionHistoryUDS.firstTag",
    val secondTag: String = "TransactionHistoryUDS.secondTag",
    val button: String = "TransactionHistoryUDS.button",
    val skeletonTag: String = "TransactionHistoryUDS.skeletonTag",
    val date: String = "TransactionHistoryUDS.date",
    val icon: String = "TransactionHistoryUDS.icon",
    val emptyContent: String = "TransactionHistoryUDS.emptyContent",
)
