/*
 * Singleton (Date) -> Unit callback that forwards each date to checkDate.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import java.util.Date

object CheckDateLambda : (Date) -> Unit {

    fun checkDate(date: Date) {}

    override fun invoke(p1: Date) {
        return checkDate(p1)
    }
}
