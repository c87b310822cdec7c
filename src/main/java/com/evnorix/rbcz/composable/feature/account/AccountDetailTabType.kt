package com.evnorix.rbcz.composable.feature.account

/**
 * The tabs of the account detail, in the order they are shown.
 */
enum class AccountDetailTabType {
    Overview,
    Transactions,
    Payments,
    Goals,
    Interest,
    Products,
    Detail,
}
