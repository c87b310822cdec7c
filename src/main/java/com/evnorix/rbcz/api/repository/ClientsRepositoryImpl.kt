/*
 * Fetches a client's rights and details and a banker's photo through MchApi, turning each raw API
 * result into a RepositoryResponse. Rights come first from the optional clientContexts cache. A
 * fetched result is written back onto the cached client, so later calls for that client skip the
 * request. getClientDetail is a fixed-flag shortcut over getClientDetailFiltered.
 */
package com.evnorix.rbcz.api.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.evnorix.rbcz.api.MchApiPaths
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.ClientRights
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

/**
 * clientContexts may be null; then every rights lookup goes to the server and nothing is stored.
 */
class ClientsRepositoryImpl(
    private val api: MchApi,
    private val clientContexts: ClientContexts?
) : ClientsRepository {

    /**
     * This only calls the server; rights already stored in clientContexts are kept and still
     * returned by getClientRights.
     */
    override suspend fun confirmClient(clientId: Long, id: PageId): RepositoryResponse<Unit> =
        api.clearClientCache(clientId, id).toRepositoryResponse()

    override suspend fun getClientRights(clientId: Long, id: PageId): RepositoryResponse<ClientRights> {
        // Rights already held by the cached client are returned without a request
        val cached = clientContexts?.getClientById(clientId)?.clientRights
        if (cached != null) return RepositoryResponse.Success(cached)
        // If clientContexts holds no client with this id, the fetched rights are still returned
        // but not stored, so the next call requests them again.
        return api.getClientRights(clientId, id).toRepositoryResponse().onSuccess {
            // Store the fetched rights on the cached client
            clientContexts?.getClientById(clientId)?.clientRights = it
        }
    }

    /**
     * Asks for the init, person, address, phones and AML sections, and passes null for company and
     * AML type.
     */
    override suspend fun getClientDetail(clientId: Long, id: PageId): RepositoryResponse<ClientDetail> =
        getClientDetailFiltered(
            clientId = clientId,
            requestInit = true,
            requestPerson = true,
            requestAddress = true,
            requestPhones = true,
            requestAML = true,
            requestCompany = null,
            requestAmlType = null,
            id = id
        )

    override suspend fun getClientDetailFiltered(
        clientId: Long,
        requestInit: Boolean,
        requestPerson: Boolean,
        requestAddress: Boolean,
        requestPhones: Boolean,
        requestAML: Boolean,
        requestCompany: Long?,
        requestAmlType: String?,
        id: PageId
    ): RepositoryResponse<ClientDetail> =
        api.getClientDetail(clientId, requestInit, requestPerson, requestAddress, requestPhones, requestAML, requestCompany, requestAmlType, id).toRepositoryResponse()

    /**
     * Builds the photo path from the banker id and decodes the response body's byte stream into a
     * Bitmap.
     */
    suspend fun getBankerPhoto(bankerId: Long): RepositoryResponse<Bitmap> {
        val url = MchApiPaths.buildPath(bankerId)
        return api.getUrl(url).mapToRepositoryResponse { responseBody ->
            BitmapFactory.decodeStream(responseBody.byteStream())
        }
    }
}
