/*
 * Accepts a nullable BigDecimal, null included, and discards it unchanged.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import java.math.BigDecimal

private fun onDecimalChanged(it: BigDecimal?) {
}
