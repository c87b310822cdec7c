package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BankAccountNumber
import com.evnorix.rbcz.data.mch.model.request.Amount
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Server model: the client's building savings, one item each.
 */
class BuildingSavingResponse : ArrayList<BuildingSavingResponse.BuildingSavingResponseItem>(), Serializable {

    /**
     * One building saving as the list shows it; the detail carries the same fields.
     */
    data class BuildingSavingResponseItem(
        val accountNumber: BankAccountNumber,
        val actualBalance: BigDecimal? = null,
        val buildingSavingId: String? = null,
        val clientIsOwner: String? = null,
        val contractType: String? = null,
        val defaultNickname: String? = null,
        val nickname: String? = null,
        val preferred: String? = null,
        val productType: String? = null,
        val signatureDate: Date? = null,
        val targetAmount: Amount? = null,
        val loanAmount: BigDecimal? = null,
        val participant: String? = null,
        val isProposal: Boolean? = null,
    ) : Serializable
}
