/*
 * Groups a transaction ID, phone number, account name and AccountNumber into one value; as a data
 * class, equality compares all four fields.
 */
package com.evnorix.rbcz.data.mch.model.response

data class RegisterPhoneNumberResponse(
    val transactionId: String,
    val phoneNumber: String,
    val accountName: String,
    val accountNumber: AccountNumber
)
