/*
 * Another singleton String-and-Date callback that discards both arguments, behaving the same as
 * the first one.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import java.util.Date

internal object ReactivationCredentialsScreenLambda2 : Function2<String, Date, Unit> {
    override fun invoke(value: String, date: Date) {
        // Intentionally does nothing
    }
}
