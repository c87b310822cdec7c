package com.evnorix.rbcz.composable.common.components

import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.util.DateUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The date header that goes before a transaction of [date] in a transaction list: null while the
 * transaction falls on the same day as the last header ([lastItemDate]), else a header showing the
 * date in the long date style of [locale].
 */
fun createDateItem(date: Date, lastItemDate: Date?, locale: Locale): TransactionWrapper.DateItem? {
    if (lastItemDate != null && DateUtils.isSameDay(date, lastItemDate)) return null
    return TransactionWrapper.DateItem(DateFormat.getDateInstance(DateFormat.LONG, locale).format(date))
}
