/*
 * Singleton callback that accepts a Date and does nothing.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import java.util.Date

internal object DateChangedHandler : (Date) -> Unit {
    override fun invoke(date: Date) {}
}
