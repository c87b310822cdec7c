package com.evnorix.rbcz.composable.common.components

import java.util.Date

// Default no-op handler for date changes.
object HeaderMenuWrapperDateValidatorA : (Date) -> Unit {
    override fun invoke(date: Date) {
        validateDate(date)
    }

    /**
     * The empty body accepts every date, so invoke has no effect.
     */
    private fun validateDate(date: Date) {}
}
