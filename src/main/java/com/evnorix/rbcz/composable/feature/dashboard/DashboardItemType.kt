package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.DashboardSettings.ItemCategory

/**
 * The kinds of dashboard widgets, one per DashboardItem class, in the order of their classes,
 * each with the settings category it is ordered and shown by (none for the ghost banner).
 */
enum class DashboardItemType(val itemCategory: ItemCategory?) {
    CurrentAccount(ItemCategory.CURRENT_ACCOUNT),
    CurrentAccountMulti(ItemCategory.CURRENT_ACCOUNT),
    SavingAccount(ItemCategory.SAVING_ACCOUNT),
    SavingAccountMulti(ItemCategory.SAVING_ACCOUNT),
    Portfolio(ItemCategory.INVESTMENTS),
    PortfolioMulti(ItemCategory.INVESTMENTS),
    DebitCard(ItemCategory.DEBIT_CARD),
    DebitCardMulti(ItemCategory.DEBIT_CARD),
    CreditCard(ItemCategory.CREDIT_CARD),
    CreditCardMulti(ItemCategory.CREDIT_CARD),
    Loan(ItemCategory.LOAN),
    LoanMulti(ItemCategory.LOAN),
    DeferredPayment(ItemCategory.DEFERRED_PAYMENT),
    DeferredPaymentMulti(ItemCategory.DEFERRED_PAYMENT),
    GhostBanner(null),
    Mortgage(ItemCategory.MORTGAGE),
    MortgageMulti(ItemCategory.MORTGAGE),
    RstsSavings(ItemCategory.BUILDING_SAVINGS),
    RstsLoan(ItemCategory.BUILDING_SAVINGS),
    RstsMulti(ItemCategory.BUILDING_SAVINGS),
    RstsBridgeLoan(ItemCategory.BUILDING_SAVINGS),
    Tips(ItemCategory.TIPS),
}
