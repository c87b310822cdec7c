package com.evnorix.rbcz.composable.feature.dashboard

/**
 * The kinds of dashboard widgets, one per DashboardItem class, in the order of their classes.
 */
enum class DashboardItemType {
    CurrentAccount,
    CurrentAccountMulti,
    SavingAccount,
    SavingAccountMulti,
    Portfolio,
    PortfolioMulti,
    DebitCard,
    DebitCardMulti,
    CreditCard,
    CreditCardMulti,
    Loan,
    LoanMulti,
    DeferredPayment,
    DeferredPaymentMulti,
    GhostBanner,
    Mortgage,
    MortgageMulti,
    RstsSavings,
    RstsLoan,
    RstsMulti,
    RstsBridgeLoan,
    Tips,
}
