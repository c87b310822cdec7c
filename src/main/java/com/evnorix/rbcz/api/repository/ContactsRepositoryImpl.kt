/*
 * Adapts MchApi network calls into RepositoryResponse results for contact and address operations.
 * Each public method forwards its arguments and PageId to one MchApi call and converts the outcome
 * with toRepositoryResponse. Only the two NewContactRequest saves also pass through
 * mapValidationFailure first. getContactsSummary delegates to getContactsList, which delegates to
 * getContacts with a fixed status, so all three end in the same api.getContacts request. The api
 * client is the class's only state.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.SuggestedAddresses
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.data.mch.model.request.SuggestAddressRequest
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.evnorix.rbcz.data.mch.model.response.SaveContactResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Implementation of the [ContactsRepository] [interface][ContactsRepository].
 *
 * @property api The network `MCH` client. See [MchApi].
 */
class ContactsRepositoryImpl(
    private val api: MchApi,
) : ContactsRepository {

    /**
     * Saves through savePhoneContact, and validation failures are mapped before conversion, unlike
     * changeContacts and updateContact.
     */
    override suspend fun addContact(
        contact: NewContactRequest,
        pageId: PageId,
    ): RepositoryResponse<SaveContactResponse> =
        api.savePhoneContact(contact, pageId)
            .mapValidationFailure()
            .toRepositoryResponse()

    /**
     * Same pipeline as addContact but through saveEmailContact.
     */
    override suspend fun createContact(
        contact: NewContactRequest,
        pageId: PageId,
    ): RepositoryResponse<SaveContactResponse> =
        api.saveEmailContact(contact, pageId)
            .mapValidationFailure()
            .toRepositoryResponse()

    override suspend fun changeContacts(
        changeContacts: ChangeContactsRequest,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        api.updateContacts(changeContacts, pageId)
            .toRepositoryResponse()

    /**
     * Passes status through unchanged, null included. Named arguments keep isActive and isPrimary
     * from being swapped whatever the api's parameter order.
     */
    override suspend fun getContacts(
        clientId: Long,
        isPrimary: Boolean,
        isActive: Boolean,
        status: String?,
        pageId: PageId,
    ): RepositoryResponse<MchContactsResponse> = api.getContacts(
        clientId = clientId,
        isActive = isActive,
        isPrimary = isPrimary,
        status = status,
        pageId = pageId,
    )
        .toRepositoryResponse()

    /**
     * Fixes status to the string rebuilt by decryptShortChars. intern() returns the canonical
     * instance, so repeated calls share one String object.
     */
    override suspend fun getContactsList(
        clientId: Long,
        isPrimary: Boolean,
        isActive: Boolean,
        pageId: PageId,
    ): RepositoryResponse<MchContactsResponse> = getContacts(
        clientId = clientId,
        isActive = isActive,
        isPrimary = isPrimary,
        status = String(decryptShortChars(1155681665 - 996818246 + 85)).intern(),
        pageId = pageId,
    )

    override suspend fun getSuggestedAddresses(
        fullAddress: String,
        pageId: PageId,
    ): RepositoryResponse<SuggestedAddresses> = api.suggestAddresses(
        request = SuggestAddressRequest(fullAddress),
        pageId = pageId,
    )
        .toRepositoryResponse()

    /**
     * isPrimary is the negation of isActive: isActive = true requests isPrimary = false, and
     * isActive = false requests isPrimary = true, both with getContactsList's fixed status.
     */
    override suspend fun getContactsSummary(
        clientId: Long,
        isActive: Boolean,
        pageId: PageId,
    ): RepositoryResponse<MchContactsResponse> = getContactsList(
        clientId = clientId,
        isActive = isActive,
        isPrimary = !isActive,
        pageId = pageId,
    )

    /**
     * Sends a ChangeContactsRequest through saveAddressContact and, like changeContacts, skips
     * mapValidationFailure.
     */
    override suspend fun updateContact(
        contact: ChangeContactsRequest,
        pageId: PageId,
    ): RepositoryResponse<SaveContactResponse> =
        api.saveAddressContact(contact, pageId)
            .toRepositoryResponse()

    // Rebuilds the encoded status filter value from the given key.
    private fun decryptShortChars(key: Int): CharArray {
        // Index 0 is an XOR of a constant with key, and every other index is an XOR of an index
        // set earlier, so the assignment order must be kept.
        val output = CharArray(13)
        output[0] = (4317 xor key).toChar()
        // XOR with 0 copies the character, so index 9 equals index 0; index 5 likewise copies
        // index 11.
        output[9] = (output[0].code xor 0).toChar()
        output[12] = (output[0].code xor 0x1f).toChar()
        output[6] = (output[0].code xor 0x12).toChar()
        output[11] = (output[9].code xor 0x8).toChar()
        output[7] = (output[9].code xor 0x3).toChar()
        output[8] = (output[6].code xor 0xa).toChar()
        output[2] = (output[11].code xor 0x7).toChar()
        output[5] = (output[11].code xor 0).toChar()
        output[10] = (output[6].code xor 0x1d).toChar()
        output[4] = (output[7].code xor 0x2).toChar()
        output[1] = (output[12].code xor 0x1d).toChar()
        output[3] = (output[10].code xor 0xb).toChar()
        return output
    }
}
