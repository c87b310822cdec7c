package com.evnorix.rbcz.data.mch.model.request

/**
 * The card holder's contact sent with a click-to-pay enrolment.
 */
data class Contact(
    val contactId: String,
    val accountNumber: String,
    val bankCode: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val uuidAddress: String
)
