package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/** The two statement lines of a business current account, each on its own tab. */
enum class AccountStatementTabType(@StringRes val title: Int) {
    Main(R.string.accounts_statements_tab_main),
    Additional(R.string.accounts_statements_tab_additional),
}
