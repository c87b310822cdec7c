package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BankAccountNumber
import java.io.Serializable
import com.evnorix.rbcz.data.mch.model.request.Amount
import java.math.BigDecimal
import java.util.Date

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class BuildingSavingDetail(
    val isSaving: Boolean = false,
    val contractState: String? = null,
    var contractStateText: String? = null,
    val nickname: String? = null,
    val loanInterestRate: BigDecimal? = null,
    val instalmentAmount: Amount? = null,
    val maturityDate: Date? = null,
    val countOfDebtPayments: Int? = null,
    val debtPastDueAmount: Amount? = null,
    val targetAmount: Amount? = null,
    val savingsInterestRate: BigDecimal? = null,
    val violationOfBonusConditions: Boolean? = null,
    val interestRateBenefitsBonus: BigDecimal? = null,
    val interestRateBenefitsSavings: BigDecimal? = null,
    val accruedInterestAmount: Amount? = null,
    val bonusAmount: Amount? = null,
    val monthlyDeposit: Amount? = null,
    val stateSupport: StateSupport? = null,
    val accessibility: Accessibility? = null,
    val isProposal: Boolean = false,
    val accountNumber: BankAccountNumber,
    val actualBalance: Amount,
    val buildingSavingId: Long? = null,
    val clientIsOwner: String? = null,
    val contractType: String? = null,
    val defaultNickname: String? = null,
    val preferred: String? = null,
    val productType: String? = null,
    val signatureDate: Date? = null,
    val loanAmount: BigDecimal? = null,
    val participant: ParticipantPerson,
    val tariffName: String? = null,
    val isBridgeLoan: Boolean = false,
    val bridgeLoanVariant: String? = null,
    val contractNumber: String? = null,
    val deputy: ParticipantPerson? = null,
    val endOfBindingTime: Date? = null,
    val targetAmountAllocationDate: Date? = null,
    val loanPhase: String? = null
) : Serializable {

    /**
     * What the client may do with this building saving: its role on the contract and whether it
     * has full access (documents included).
     */
    data class Accessibility(
        val roleType: String? = null,
        val fullAccess: Boolean = false,
    ) : Serializable {
        fun hasFullAccess(): Boolean = fullAccess
    }
}
