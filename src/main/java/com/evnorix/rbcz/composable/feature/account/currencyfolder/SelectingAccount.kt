package com.evnorix.rbcz.composable.feature.account.currencyfolder

/** Which account of a currency folder the account picker is choosing, if any. */
enum class SelectingAccount {
    NONE,
    INTEREST,
    FEE,
}
