package com.evnorix.rbcz.composable.feature.account.confirmations

/**
 * The confirmations an account can issue: of its balance on a date, or of its management.
 */
enum class AccountConfirmationType {
    BALANCE,
    MANAGEMENT,
}
