/*
 * Singleton date-change callback that accepts any Date, null included, and discards it.
 */
package com.evnorix.rbcz.composable.common.components

import java.util.Date

private object DatePickerPreviewDateChange : (Date?) -> Unit {
    override fun invoke(date: Date?) {
        // No-op for preview
    }
}
