package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.util.FormattingUtils
import java.io.Serializable

/**
 * An account number in its parts, as the server sends it.
 */
data class AccountNumber(
    val accountNumberPrefix: String? = null,
    val accountNumber: String? = null,
    val bankCode: String? = null
) : Serializable {
    val formattedAccount: String
        get() = FormattingUtils.joinThreeParts(accountNumberPrefix, accountNumber, bankCode)
}
