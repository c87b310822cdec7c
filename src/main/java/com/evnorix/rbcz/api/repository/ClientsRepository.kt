/*
 * Declares suspend calls that fetch a client's rights and details, either plainly or with boolean
 * flags for client, card, account, loan and tracker data, and that confirm a client; each is
 * marked as throwing RequestException.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.ClientRights
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException

/**
 * Each method returns a nullable RepositoryResponse, so callers must handle null as well as a
 * thrown RequestException.
 */
interface ClientsRepository {

  /**
   * Returns client rights.
   *
   * @param pageId [PageId] this call is related to
   */
  @Throws(RequestException::class)
  suspend fun getClientRights(clientId: Long, pageId: PageId): RepositoryResponse<out ClientRights>?

  @Throws(RequestException::class)
  suspend fun getClientDetailFiltered(clientId: Long, clientData: Boolean, cardsData: Boolean, accountsData: Boolean,
      loansData: Boolean, trackerData: Boolean, usedCommunicationChannels: Long?, icsContractId: String?, pageId: PageId): RepositoryResponse<out ClientDetail>?

  @Throws(RequestException::class)
  suspend fun getClientDetail(clientId: Long, pageId: PageId): RepositoryResponse<out ClientDetail>?

  @Throws(RequestException::class)
  suspend fun confirmClient(clientId: Long, pageId: PageId): RepositoryResponse<Unit>?
}
