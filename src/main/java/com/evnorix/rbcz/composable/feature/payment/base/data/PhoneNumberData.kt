package com.evnorix.rbcz.composable.feature.payment.base.data

/**
 * A recipient's phone number split into its prefix and number, with the contact's name. extension
 * holds the id of the payment to mobile created for it.
 */
data class PhoneNumberData(
    var prefix: String? = null,
    val number: String? = null,
    val name: String? = null,
) {
    var extension: String? = null

    val formattedNumber: String
        get() = listOfNotNull(prefix, number).joinToString(" ")
}
