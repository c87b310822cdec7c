/*
 * Private no-op that takes a BankAccount and ignores it.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.BankAccount

private fun checkAccount(it: BankAccount) {
}
