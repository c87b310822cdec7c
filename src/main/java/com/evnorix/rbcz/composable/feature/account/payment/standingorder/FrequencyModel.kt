/*
 * Maps a standing order's frequency period type to the Android string resource id of its label.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.data.mch.model.Frequency.PeriodType
import cz.rb.app.smartphonebanking.R

object FrequencyModel {
    /**
     * Only the seven listed period types get a label; any other value throws IllegalStateException
     * naming that value, so a new period type needs its own branch here before it can be shown.
     */
    fun getFrequencyLabelRes(type: Frequency.PeriodType): Int =
        when(type) {
            PeriodType.DAY -> R.string.standing_order_period_daily
            PeriodType.WEEK -> R.string.standing_orders_new_label_frequency_weekly
            PeriodType.MONTH -> R.string.standing_orders_new_label_frequency_monthly
            PeriodType.QUARTAL -> R.string.standing_orders_new_label_frequency_quarterly
            PeriodType.HALFYEAR -> R.string.standing_orders_new_label_frequency_halfyearly
            PeriodType.YEAR -> R.string.standing_orders_new_label_frequency_yearly
            PeriodType.DECADE -> R.string.standing_order_period_decade
            else -> throw IllegalStateException("unsupported period type:$type")
        }
}
