/*
 * Three bottom sheet kinds: source accounts, source account currencies, amount currencies.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

enum class BottomSheetType {
    SourceAccounts,
    SourceAccountCurrencies,
    AmountCurrencies
}
