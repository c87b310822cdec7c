package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context

import com.evnorix.rbcz.util.ValidationUtils

import cz.rb.app.smartphonebanking.R

/** Returns the last part of [input] split by the delimiter, or null when there is no delimiter. */
fun splitFirstPart(input: String): String? {
    // The delimiter is one character built at runtime. Input without it gives a single part, so
    // the result is null. An empty string also gives null.
    val delimiter = String(charArrayOf((0x170 xor 0x15f).toChar())).intern()
    val parts = input.split(delimiter)
    return if (parts.size > 1) parts.last() else null
}

/**
 * split always yields at least one element, so input without the delimiter comes back whole.
 */
fun String.firstPartOrNull(): String? {
    val delimiter = String(charArrayOf((0xffffed16 xor 0xffffed39).toInt().toChar())).intern()
    val parts = this.split(delimiter)
    return parts.firstOrNull()
}

/** Fills [data] with error messages for invalid fields; returns true when no error was recorded. */
fun validateAddress(
    context: Context,
    data: FormAddressErrorData?,
    street: String,
    city: String,
    houseNumber: String,
    postalCode: String
): Boolean {
    // Clearing first stops errors from an earlier call surviving a now-valid field.
    data?.clear()
    val validator = ValidationUtils

    // Each check records a message only when data is non-null. Every check runs, so several errors
    // can be set at once.
    if (!validator.isBlankOrValidWords(street) && data != null)
        data.streetError = context.getString(R.string.contacts_change_validation_format_street)
    if (!validator.matchesIgnoringCase(city) && data != null)
        data.cityError = context.getString(R.string.contacts_change_validation_format_city)
    if (!validator.isEmptyOrMatching(houseNumber) && data != null)
        data.houseNumberError =
            context.getString(R.string.contacts_change_validation_format_numbers_ant_letter)
    if (!validator.isBlankOrFiveCharacters(postalCode) && data != null)
        data.postalCodeError = context.getString(R.string.contacts_change_validation_format_PSC)
    // With null data nothing is recorded, so the result is true whatever the input.
    return !(data != null && data.hasErrors())
}
