package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

/** Which picker the withdrawal form opens: the account, the account's currency or the amount's currency. */
enum class BottomSheetType {
    Account,
    AccountCurrency,
    AmountCurrency,
}
