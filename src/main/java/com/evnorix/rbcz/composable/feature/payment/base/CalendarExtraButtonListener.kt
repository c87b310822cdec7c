package com.evnorix.rbcz.composable.feature.payment.base

import java.util.Date

/**
 * Lets a no-argument callback stand where a (Date?) -> Unit listener is expected.
 */
internal class CalendarExtraButtonListener(
    private val onClickCalendarExtraButton: () -> Unit,
) : (Date?) -> Unit {

    // The selected date is ignored; only the extra button callback is fired.
    override fun invoke(date: Date?) {
        onClickCalendarExtraButton.invoke()
    }
}
