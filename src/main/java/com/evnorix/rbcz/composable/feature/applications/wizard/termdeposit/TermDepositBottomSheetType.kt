/*
 * Tells apart four bottom sheet variants, for account, currency, term type and frequency.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

enum class TermDepositBottomSheetType {
    Account, Currency, TermType, Frequency
}
