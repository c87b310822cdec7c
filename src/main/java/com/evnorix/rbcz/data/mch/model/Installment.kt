/*
 * Serializable base for installment plan figures, all nullable, where plans are ordered only by
 * installment count.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.math.BigDecimal

abstract class Installment : Serializable, Comparable<Installment> {
    abstract val installmentCount: Int?
    abstract val totalRepaymentAmount: BigDecimal?
    abstract val regularInstallmentAmount: BigDecimal?
    abstract val firstInstallmentAmount: BigDecimal?
    abstract val lastInstallmentAmount: BigDecimal?
    abstract val interestRate: BigDecimal?
    abstract val rpsn: BigDecimal?

    override fun compareTo(installment: Installment): Int {
        // compareValues ranks a null count below any number, so null < 3 < 12, and equal counts
        // give 0 even when amounts differ.
        return compareValues(installmentCount, installment.installmentCount)
    }
}
