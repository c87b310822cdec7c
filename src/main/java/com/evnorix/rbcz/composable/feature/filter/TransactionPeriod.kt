/*
 * Date-range presets for the extended transaction filter, each with a string resource label.
 * CUSTOM uses the picked dates, and the others derive a start from today's midnight.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

enum class TransactionPeriod(@StringRes val label: Int) {
    CUSTOM(R.string.transactions_filter_label_custom),
    DAYS_7(R.string.transactions_filter_label_period_7days),
    DAYS_30(R.string.transactions_filter_label_period_30days),
    WEEK(R.string.transactions_filter_label_period_week),
    MONTH(R.string.transactions_filter_label_period_month),
    YEAR(R.string.transactions_filter_label_period_year);
}
