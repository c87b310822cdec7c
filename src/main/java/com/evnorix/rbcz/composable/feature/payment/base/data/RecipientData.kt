package com.evnorix.rbcz.composable.feature.payment.base.data

import com.evnorix.rbcz.data.mch.model.BankAccount

/**
 * Who a payment goes to: a name, one of the user's own accounts, an account number or a phone
 * number (payment to mobile).
 */
data class RecipientData(
    var name: String? = null,
    val account: BankAccount? = null,
    val accountNumber: String? = null,
    val phoneNumber: PhoneNumberData? = null,
    val phoneNumberText: String? = null,
) {
    constructor(account: BankAccount) : this(name = null, account = account)

    val hasAccount: Boolean
        get() = account != null

    val formattedPhoneNumber: String?
        get() = phoneNumber?.formattedNumber ?: phoneNumberText
}
