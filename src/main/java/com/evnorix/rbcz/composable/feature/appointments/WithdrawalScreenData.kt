/*
 * Stores the withdrawal flow's state in a process-wide singleton. The selected branch, the loaded
 * model and the confirmed flag are freely writable. The entered details are read-only from outside
 * and change only through setWithdrawalDetails.
 */
package com.evnorix.rbcz.composable.feature.appointments

import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentListItem
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.data.mch.model.BankAccount
import java.math.BigDecimal
import java.util.Date

/**
 * This object holds the withdrawal data.
 */
internal object WithdrawalScreenData {
    var selectedBranch: ATMBranch? = null
    var withdrawal: WithdrawalAppointmentListItem.WithdrawalModel? = null
    /**
     * The private setters mean these seven fields change only together. Once set, referenceCode,
     * date, timeSlot and amount can never return to null.
     */
    var referenceCode: String? = null
        private set
    var account: BankAccount? = null
        private set
    var comment: String? = null
        private set
    var date: Date? = null
        private set
    var timeSlot: String? = null
        private set
    var amount: BigDecimal? = null
        private set
    var confirmed: Boolean = false
    var denominations: List<NominalQuantityModel>? = null
        private set

    /**
     * Overwrites all seven detail fields at once. Passing null for account, comment or
     * denominations clears any earlier value, while the other four must be non-null.
     */
    fun setWithdrawalDetails(
        referenceCode: String,
        account: BankAccount?,
        comment: String?,
        date: Date,
        timeSlot: String,
        amount: BigDecimal,
        denominations: List<NominalQuantityModel>?
    ) {
        // The object name is required because each parameter shadows the property of the same
        // name, and parameters cannot be assigned to.
        WithdrawalScreenData.referenceCode = referenceCode
        WithdrawalScreenData.account = account
        WithdrawalScreenData.comment = comment
        WithdrawalScreenData.date = date
        WithdrawalScreenData.timeSlot = timeSlot
        WithdrawalScreenData.amount = amount
        WithdrawalScreenData.denominations = denominations
    }
}
