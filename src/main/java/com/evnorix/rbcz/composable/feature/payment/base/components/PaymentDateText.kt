package com.evnorix.rbcz.composable.feature.payment.base.components

import android.content.Context
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.text.DateFormat
import java.util.Date

/**
 * Text of a payment date: the medium date, or with withRelative the words yesterday, today or
 * tomorrow for those days (as formatRelativeDate gives them); withHour adds the short time of day.
 */
fun formatDateText(context: Context, date: Date, withHour: Boolean, withRelative: Boolean): String {
    val days = DateUtils.daysFromToday(date)
    val dayText = when {
        withRelative && days == -1L -> context.getString(R.string.label_yesterday)
        withRelative && days == 0L -> context.getString(R.string.label_today)
        withRelative && days == 1L -> context.getString(R.string.label_tomorrow)
        else -> FormattingUtils.getMediumDate().format(date)
    }
    if (!withHour) return dayText
    return dayText + " " + DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
}
