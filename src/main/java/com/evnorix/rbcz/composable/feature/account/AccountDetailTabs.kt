package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.StringRes
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import cz.rb.app.smartphonebanking.R

/** The title of each tab of the account detail. */
@StringRes
internal fun AccountDetailTabType.titleRes(): Int = when (this) {
    AccountDetailTabType.Overview -> R.string.account_detail_tab_overview
    AccountDetailTabType.Transactions -> R.string.account_detail_tab_transactions
    AccountDetailTabType.Payments -> R.string.account_detail_tab_payments
    AccountDetailTabType.Goals -> R.string.account_detail_tab_goals
    AccountDetailTabType.Interest -> R.string.account_detail_tab_interest
    AccountDetailTabType.Products -> R.string.account_detail_tab_products
    AccountDetailTabType.Detail -> R.string.account_detail_tab_detail
}

/**
 * The tabs an account has. A saving account shows its interest (not to business clients) and
 * its goals (crown accounts only); a current account its payments, when it may pay, and its
 * products. A terminated currency folder keeps only its history and detail.
 */
internal fun accountDetailTabs(
    isTerminatedCurrencyFolder: Boolean,
    isBusinessBanking: Boolean,
    isSavingAccount: Boolean,
    isCZKAccount: Boolean,
    allowFullPayment: Boolean,
): List<AccountDetailTabType> = buildList {
    if (isTerminatedCurrencyFolder) {
        add(AccountDetailTabType.Transactions)
        add(AccountDetailTabType.Detail)
        return@buildList
    }
    if (isSavingAccount) {
        if (!isBusinessBanking) add(AccountDetailTabType.Interest)
        add(AccountDetailTabType.Transactions)
        if (isCZKAccount && !isBusinessBanking) add(AccountDetailTabType.Goals)
    } else {
        add(AccountDetailTabType.Transactions)
        if (allowFullPayment) add(AccountDetailTabType.Payments)
        add(AccountDetailTabType.Products)
    }
    add(AccountDetailTabType.Detail)
}

/**
 * The tab row of the account detail. [modifier] is given the number of tabs, so a spotlight can
 * point at one of them.
 */
@Composable
internal fun showTabs(
    bankAccount: BankAccountWithCurrency,
    modifier: (Int) -> Modifier,
    isTerminatedCurrencyFolder: Boolean,
    isBusinessBanking: Boolean,
    isSavingAccount: Boolean,
    isCZKAccount: Boolean,
    allowFullPayment: Boolean,
    selectedTab: AccountDetailTabType,
    onTabClicked: (AccountDetailTabType) -> Unit,
) {
    val tabs = accountDetailTabs(isTerminatedCurrencyFolder, isBusinessBanking, isSavingAccount, isCZKAccount, allowFullPayment)
    // A tab the account does not have (the overview) selects the first one.
    val selectedIndex = tabs.indexOf(selectedTab).coerceAtLeast(0)
    ScrollableTabRow(selectedTabIndex = selectedIndex, modifier = modifier(tabs.size)) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabClicked(tab) },
                text = { Text(stringResource(tab.titleRes())) },
            )
        }
    }
}
