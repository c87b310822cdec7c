/*
 * Holds a person's names with lists of addresses, emails and phones plus counters, and turns one
 * chosen email, phone and address into a CertifyData for certification.
 */
package com.garmeren.mobrix.clickToPayData.domain

open class ContactData (
    open val givenName: String,
    open val familyName: String,
    open val addresses: List<Address>,
    open val emails: List<String>,
    open val phones: List<String>,
    open val maxRetries: Int = 0,
    open val timeout: Int = 0,
    open val retryCount: Int = 0,
    open val residenceAddressId: Int = -1
) {
    /**
     * Each index must lie within its list or the lookup throws IndexOutOfBoundsException; null
     * address fields become empty strings, so a missing city yields "".
     */
    fun createCertifyData (phoneIndex: Int, emailIndex: Int, addressIndex: Int): CertifyData {
        return CertifyData(
            emails[emailIndex],
            givenName,
            familyName,
            phones[phoneIndex],
            addresses[addressIndex].city ?: "",
            addresses[addressIndex].region ?: "",
            addresses[addressIndex].postalCode ?: "",
            addresses[addressIndex].street ?: "",
            addresses[addressIndex].unit ?: ""
        )
    }
}
