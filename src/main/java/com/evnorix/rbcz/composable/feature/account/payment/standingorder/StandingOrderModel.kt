package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import android.content.Context
import com.evnorix.rbcz.api.getOrderOrdinalLabel
import com.evnorix.rbcz.api.getOrderTypeLabel
import com.evnorix.rbcz.data.mch.model.Frequency

object StandingOrderModel {
    /**
     * Text of a legacy recurrence: its period label, then the ordinal and day type (such as the
     * first Monday) when both are set, otherwise the day of the month when one is set.
     */
    fun formatOld(context: Context, old: Frequency.Old): String {
        val parts = mutableListOf<String>()
        Frequency.PeriodType.values().firstOrNull { it.name == old.periodType }
            ?.let { parts.add(context.getString(FrequencyModel.getFrequencyLabelRes(it))) }
        val otherType = old.otherType
        val orderType = old.orderType
        if (otherType != null && orderType != null) {
            parts.add(context.getString(otherType.getOrderOrdinalLabel()) + " " + context.getString(orderType.getOrderTypeLabel()))
        } else if (old.dayInMonth > 0) {
            parts.add(old.dayInMonth.toString() + ".")
        }
        return parts.joinToString(", ")
    }
}
