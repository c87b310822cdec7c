/*
 * Rounds any numeric input to the nearest Int, such as 2.6 to 3, and passes it to the setter.
 */
package com.evnorix.rbcz.composable.feature.loan

import kotlin.math.roundToInt

private class DaysChangeCallback(private val setDays: (Int) -> Unit) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        val new = p1.toFloat().roundToInt()
        setDays(new)
    }
}
