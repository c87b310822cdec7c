/*
 * Holds one shared account callback that ignores its BankAccountWithCurrency argument.
 */
package com.evnorix.rbcz.composable.feature.widget

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal object ComposableSingletonsCurrentAccountWidget2 {

    val lambda1: (BankAccountWithCurrency) -> Unit = {}
}
