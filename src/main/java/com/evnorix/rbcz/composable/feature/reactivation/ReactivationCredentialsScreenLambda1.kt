/*
 * A singleton String-and-Date callback that discards both arguments, which the screen content
 * passes to the credentials screen.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import java.util.Date

internal object ReactivationCredentialsScreenLambda1 : Function2<String, Date, Unit> {
    override fun invoke(value: String, date: Date) {
        // Intentionally does nothing
    }
}
