/*
 * Groups a minor's name, birth details, citizenship and referenced address, job and certificate
 * IDs as strings.
 */
package com.evnorix.rbcz.data.mch.model.request

/**
 * All eight fields are non-null strings with no validation, and equality compares every field.
 */
data class RstsMinorData(
    val firstName: String,
    val lastName: String,
    val birthNumber: String,
    val birthDate: String,
    val permanentAddressId: String,
    val citizenship: String,
    val jobClassificationId: String,
    val birthCertificateDocumentId: String
)
