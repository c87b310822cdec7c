package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BankAccountNumber
import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model passed through as a whole.
 */
class BuildingSavingResponse : Serializable {

    /** The client's building savings, as the dashboard lists them. */
    var buildingSavings: List<BuildingSavingResponseItem>? = null

    /**
     * One building saving of the client's list, as the dashboard widgets and the detail read it.
     */
    data class BuildingSavingResponseItem(
        val accountNumber: BankAccountNumber,
        val actualBalance: Amount,
        val buildingSavingId: Long? = null,
        val clientIsOwner: String? = null,
        val contractType: String? = null,
        val defaultNickname: String? = null,
        val nickname: String,
        val preferred: String? = null,
        val productType: String? = null,
        val signatureDate: Date? = null,
        val targetAmount: Amount? = null,
        val loanAmount: BigDecimal? = null,
        val participant: ParticipantPerson,
        val isProposal: Boolean? = null,
    ) : Serializable {

        /** The client's own nickname, or the bank's default one when the client set none. */
        val nicknameOrDefaultNickname: String?
            get() = nickname.takeIf { it.isNotBlank() } ?: defaultNickname

        /** The balance without its sign. */
        val actualBalanceAbsoluteAmount
            get() = actualBalance.amount?.abs()
    }
}
