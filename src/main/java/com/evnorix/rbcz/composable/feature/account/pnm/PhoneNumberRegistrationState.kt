/*
 * Sealed hierarchy of phone-number registration states: loading, an unregistered or registered
 * number, and three error kinds, so a `when` expression over it must cover every subtype.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import java.util.Date

sealed class PhoneNumberRegistrationState {

    data object Loading : PhoneNumberRegistrationState()

    data class PhoneNumberNotRegistered(val phone: String) : PhoneNumberRegistrationState()

    /**
     * Only the phone is guaranteed here; expiration date and account name may each be null.
     */
    data class PhoneNumberRegistered(
        val phone: String,
        val expirationDate: Date?,
        val accountName: String?
    ) : PhoneNumberRegistrationState()

    data class Error(
        val message: String? = null,
        val errorTitle: String? = null
    ) : PhoneNumberRegistrationState()

    data object ExistingRegistrationError : PhoneNumberRegistrationState()

    data object NoCzkCurrencyFolderError : PhoneNumberRegistrationState()
}
