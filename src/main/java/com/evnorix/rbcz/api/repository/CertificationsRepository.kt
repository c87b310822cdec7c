package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsPrepareResponse
import com.evnorix.rbcz.exc.RequestException

/**
 * Repository providing certification functionality.
 */
interface CertificationsRepository {
  
  /**
   * Prepares certification for [ownerIds].
   *   
   * @param [ownerClientId] ID of owner in whose name the certification is to be created
   * @param [ownerIds] ID of owner(s) in whose name the certification is to be created
   * @param [pageId] [PageId] this call is related to
   * @throws [RequestException] when the request fails
   */ 
  @Throws(RequestException::class)
  suspend fun prepareCertification(
    ownerClientId: Long,
    ownerIds: Array<String>,
    pageId: PageId
  ): RepositoryResponse<CertificationsPrepareResponse>

  /**
   * Initializes certification for [ownerId].
   *
   * @param [pageId] [PageId] this call is related to
   * @throws [RequestException] when the request fails
   */
  @Throws(RequestException::class)
  suspend fun initializeCertification(
    owner: Long, 
    authorityClientId: Long, 
    ownerId: String, 
    blockchainOwner: String?,
    pageId: PageId
  ): RepositoryResponse<CertificationsInitializeResponse>

  /**
   * Finalizes certification using the clientProvidedReferenceValue assigned to it.
   *
   * @param [ownerClientId] ID of owner in whose name the certification is to be created
   * @param [clientProvidedReferenceValue] clientProvidedReference value used when initializing the certification
   * @param [originalId] original ID used to initialize the certification
   * @param [pageId] [PageId] this call is related to
   * @throws [RequestException] when the request fails
   */
  @Throws(RequestException::class)
  suspend fun finalizeCertification(
    ownerClientId: Long,
    clientProvidedReferenceValue: String,
    originalId: Long?,
    pageId: PageId
  ): RepositoryResponse<CertificationsFinalizeResponse>

  /**
   * Finalizes certification using the clientProvidedReferenceValue assigned to it.
   *
   * @param [ownerClientId] ID of owner in whose name the certification is to be created
   * @param [clientProvidedReferenceValue] clientProvidedReference value used when initializing the certification
   * @param [originalId] original ID used to initialize the certification
   * @param [pageId] [PageId] this call is related to
   * @throws [RequestException] when the request fails
   */
  @Throws(RequestException::class)
  suspend fun finalizeCertificationWithDetails(
    ownerClientId: Long,
    clientProvidedReferenceValue: String,
    originalId: String,
    pageId: PageId
  ): RepositoryResponse<CertificationsFinalizeResponse>
}
