package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.util.FormattingUtils
import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PaymentRecipient(
    val merchant: Merchant? = null,
    val initial: String? = null,
    val recipient: String? = null,
    val recipientId: String,
    val account: BankAccountNumber,
    val name: String? = null,
    val defaultName: String? = null,
    val preference: Preference = Preference(),
) : Serializable {

    /** Whether the client marked the recipient as a favourite, and its place among the favourites. */
    data class Preference(
        val isPreferred: Boolean = false,
        val position: Int = 0,
    ) : Serializable

    /** The client's own name for the recipient, else the name the bank gave it. */
    val nameOrDefault: String?
        get() = name?.takeIf { it.isNotBlank() } ?: defaultName

    /** The name, or the account number when the recipient has no name. */
    val nameOrDefaultOrAccountNumber: String
        get() = nameOrDefault ?: FormattingUtils.joinThreeParts(account.accountNumberPrefix, account.accountNumber, account.bankCode)

    /** Whether the shown name is only the account number (the recipient has no name of its own, or it repeats the number). */
    fun hasNameSameAsAccNumber(): Boolean =
        nameOrDefaultOrAccountNumber == FormattingUtils.joinThreeParts(account.accountNumberPrefix, account.accountNumber, account.bankCode)

    /** The letter the recipient is listed under in the alphabetical list. */
    val firstLetter: Char
        get() = nameOrDefaultOrAccountNumber.firstOrNull()?.uppercaseChar() ?: ' '

    /** Set by the list's paging source: the first recipient of its letter within a page. */
    @Transient
    var firstByLetter: Boolean = false
}
