package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.SuggestedAddresses
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.evnorix.rbcz.data.mch.model.response.SaveContactResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface ContactsRepository {

    /**
     * Get client's contacts
     * @param isPrimary            Show primary contacts or not
     * @param isActive             Get all or active only contacts
     * @param ags                   List of supported contact groups.
     * @return MchContactsResponse
     */
    @Throws(RequestException::class)
    suspend fun getContacts(
        clientId: Long,
        isPrimary: Boolean,
        isActive: Boolean,
        ags: String?,
        pageId: PageId
    ): RepositoryResponse<MchContactsResponse>

    /**
     * Save a contact before activation
     *
     * @return SaveContactResponse
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun addContact(
        request: NewContactRequest,
        pageId: PageId
    ): RepositoryResponse<SaveContactResponse>

    /**
     * Create a contact
     *
     * @return SaveContactResponse
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun createContact(
        request: NewContactRequest,
        pageId: PageId
    ): RepositoryResponse<SaveContactResponse>

    /**
     * Change contacts
     *
     * @param changeContactsRequest request or body
     * @return TransactionIdResponse
     */
    @Throws(RequestException::class)
    suspend fun changeContacts(changeContactsRequest: ChangeContactsRequest, pageId: PageId): RepositoryResponse<TransactionIdResponse>

    /**
     * Get contacts compressed list
     * @param isPrimary                     Show primary contacts or not
     * @param isActive                      Get all or active only contacts
     * @return Contacts list
     */
    @Throws(RequestException::class)
    suspend fun getContactsList(clientId: Long, isPrimary: Boolean, isActive: Boolean, pageId: PageId): RepositoryResponse<MchContactsResponse>

    /**
     * The query is free text and is not tied to a client id.
     */
    @Throws(RequestException::class)
    suspend fun getSuggestedAddresses(query: String, pageId: PageId): RepositoryResponse<SuggestedAddresses>

    /**
     * Unlike getContacts and getContactsList, this has no isPrimary flag and no group filter, only
     * isActive.
     */
    @Throws(RequestException::class)
    suspend fun getContactsSummary(clientId: Long, isActive: Boolean, pageId: PageId): RepositoryResponse<MchContactsResponse>

    /**
     * This takes the same request type as changeContacts but returns a SaveContactResponse rather
     * than a TransactionIdResponse, so the two calls cannot be swapped.
     */
    @Throws(RequestException::class)
    suspend fun updateContact(changeContactsRequest: ChangeContactsRequest, pageId: PageId): RepositoryResponse<SaveContactResponse>
}
