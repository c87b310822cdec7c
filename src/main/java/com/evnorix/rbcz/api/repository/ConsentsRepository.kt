package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.exc.RequestException

/**
 * Both lookups may throw RequestException and return a nullable response; getConsentsByIds also
 * accepts a null ids list alongside the consentId.
 */
interface ConsentsRepository {

  /**
   * Returns consent.
   *
   * @param pageId [PageId] this call is related to
   * @throws [RequestException] when the request fails
   */
  @Throws(RequestException::class)
  suspend fun getConsent(consentId: Long, pageId: PageId): RepositoryResponse<GetConsentResponse>?

  /**
   * Returns consent by ids.
   *
   * @param pageId [PageId] this call is related to
   * @throws [RequestException] when the request fails
   */
  @Throws(RequestException::class)
  suspend fun getConsentsByIds(consentId: Long, ids: List<String>?, pageId: PageId) : RepositoryResponse<GetConsentResponse>?
}
