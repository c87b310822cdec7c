/*
 * Declares a private function object that accepts a bank account and does nothing.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

private object CurrentAccountCurrencyCheck : (BankAccountWithCurrency) -> Unit {
  override fun invoke(account: BankAccountWithCurrency) {}
}
