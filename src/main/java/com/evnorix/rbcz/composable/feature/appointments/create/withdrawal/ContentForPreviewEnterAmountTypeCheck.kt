/*
 * Takes an EnterAmountType and returns Unit without any side effect.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private fun checkEnterAmountType(it: EnterAmountType) {
}
