package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.data.mch.model.request.RstsMinorData

/**
 * The child's data entered in the building savings wizard for a minor.
 */
data class RstsMinorWizard(
    val firstName: String?,
    val lastName: String?,
    val birthNumber: String?,
    val birthDate: String?,
    val permanentAddressId: String?,
    val citizenship: String?,
    val jobClassificationId: String?,
    val birthCertificateDocumentId: String?,
    val birthCertificateFilename: String?,
) {
    /**
     * The request block of the application; a value not entered is sent empty.
     */
    fun toMinorData() = RstsMinorData(
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        birthNumber = birthNumber.orEmpty(),
        birthDate = birthDate.orEmpty(),
        permanentAddressId = permanentAddressId.orEmpty(),
        citizenship = citizenship.orEmpty(),
        jobClassificationId = jobClassificationId.orEmpty(),
        birthCertificateDocumentId = birthCertificateDocumentId.orEmpty(),
    )
}
