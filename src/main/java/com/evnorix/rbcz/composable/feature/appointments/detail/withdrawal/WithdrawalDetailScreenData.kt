/*
 * Keeps the latest withdrawal detail values in one process-wide object: populate overwrites all
 * four fields together, and readers see null until the first call.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import java.math.BigDecimal

object WithdrawalDetailScreenData {

    val instance: WithdrawalDetailScreenData
        get() = this

    var title: String? = null
        private set
    var amount: BigDecimal? = null
        private set
    var subtitle: String? = null
        private set
    var note: String? = null
        private set

    /**
     * Null arguments clear any earlier values.
     */
    fun populate(title: String, amount: BigDecimal?, subtitle: String?, note: String?) {
        this.title = title
        this.amount = amount
        this.subtitle = subtitle
        this.note = note
    }
}
