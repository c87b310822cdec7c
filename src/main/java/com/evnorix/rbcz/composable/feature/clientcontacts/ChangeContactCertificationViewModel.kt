/*
 * Supplies the PIN certification step for a client contacts change. It chooses a page id from the
 * saved navigation state and takes the pending change request and message from the shared
 * ClientContactsScreenData singleton. When the base class asks for a transaction id, it submits
 * that request through ContactsRepository. The page id is needed before the base constructor runs,
 * so a companion function resolves it instead of an instance member.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Certification view model for client contacts flow.
 */
@HiltViewModel
class ChangeContactCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val sessionManager: ISessionManager,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    savedStateHandle: SavedStateHandle,
    private val contactsRepository: ContactsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = resolvePageId(savedStateHandle)
) {

    /**
     * Read once, when the view model is created, so later replacements of the singleton's request
     * are not seen here; null makes fetchTransactionId fail.
     */
    private var pendingRequest: ChangeContactsRequest? = ClientContactsScreenData.instance.changeRequest

    /**
     * Empty text stands in when no change message was stored.
     */
    val screenText = ClientContactsScreenData.instance.changeMessage ?: ""

    /**
     * The fixed prefix is combined with the base class's certificationChallenge on each call, so
     * the name follows that value's current state.
     */
    override fun getOperationName(): String = "A0*T$certificationChallenge"

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // A missing request becomes a Failure result instead of an exception, so callers handle it
        // like any repository error.
        val request = pendingRequest ?: return RepositoryResponse.Failure(IllegalStateException("requestBody must not be null"))
        // Sets the flag on the shared request object itself from the login state at fetch time, so
        // the change is also visible through the singleton.
        request.disableRstsUpdate = sessionManager.isLoggedIn()
        // A null repository result is mapped to the same Failure, so this method never returns
        // null.
        return contactsRepository.changeContacts(
            changeContactsRequest = request,
            pageId = pageId,
        ) ?: RepositoryResponse.Failure(IllegalStateException("requestBody must not be null"))
    }

    companion object {
        /**
         * Any missing key or unrecognised value yields PageId.EMPTY.
         */
        fun resolvePageId(savedStateHandle: SavedStateHandle): PageId {
            // The saved-state key and the accepted values are assembled at runtime.
            val keyChars = CharArray(12)
            keyChars[6] = (0x301f xor 0x306b).toChar()
            keyChars[5] = (keyChars[6].code xor 0x17).toChar()
            keyChars[4] = (keyChars[6].code xor 0x15).toChar()
            keyChars[9] = (keyChars[5].code xor 0x1a).toChar()
            keyChars[11] = (keyChars[5].code xor 6).toChar()
            keyChars[3] = (keyChars[11].code xor 0x11).toChar()
            keyChars[8] = (keyChars[4].code xor 0x15).toChar()
            keyChars[1] = (keyChars[9].code xor 0x16).toChar()
            keyChars[0] = (keyChars[11].code xor 6).toChar()
            keyChars[2] = (keyChars[8].code xor 0x1a).toChar()
            keyChars[7] = (keyChars[9].code xor 0x54).toChar()
            keyChars[10] = (keyChars[9].code xor 9).toChar()

            val phoneChars = CharArray(5)
            phoneChars[3] = (0xb06 xor 0xb68).toChar()
            phoneChars[1] = (phoneChars[3].code xor 6).toChar()
            phoneChars[0] = (phoneChars[3].code xor 0x1e).toChar()
            phoneChars[4] = (phoneChars[0].code xor 0x15).toChar()
            phoneChars[2] = (phoneChars[0].code xor 0x1f).toChar()

            val emailChars = CharArray(5)
            // Both literals are Long values, so the result is narrowed with toInt before toChar.
            emailChars[3] = (0xffffdb77 xor 0xffffdb1e).toInt().toChar()
            emailChars[4] = (emailChars[3].code xor 5).toChar()
            emailChars[1] = (emailChars[4].code xor 1).toChar()
            emailChars[2] = (emailChars[4].code xor 0xd).toChar()
            emailChars[0] = (emailChars[2].code xor 4).toChar()

            val addressChars = CharArray(7)
            addressChars[6] = (0xffff99fc xor 0xffff998f).toInt().toChar()
            addressChars[0] = (addressChars[6].code xor 0x12).toChar()
            addressChars[1] = (addressChars[0].code xor 5).toChar()
            addressChars[3] = (addressChars[1].code xor 0x16).toChar()
            addressChars[2] = (addressChars[6].code xor 0x17).toChar()
            addressChars[5] = (addressChars[1].code xor 0x17).toChar()
            addressChars[4] = (addressChars[5].code xor 0x16).toChar()

            // An absent key becomes an empty string, which matches none of the branches; when
            // compares by equality, so intern() does not affect matching.
            return when (savedStateHandle.get<String>(String(keyChars).intern()) ?: "") {
                String(phoneChars).intern() -> PageId.APP_CONTACT_UPDATE_PHONE
                String(emailChars).intern() -> PageId.APP_CONTACT_UPDATE_EMAIL
                String(addressChars).intern() -> PageId.APP_CONTACT_UPDATE_ADDRESS
                else -> PageId.EMPTY
            }
        }
    }

}
