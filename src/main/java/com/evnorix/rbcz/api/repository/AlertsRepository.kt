/*
 * Contract for reading and changing alerts; each write returns a RepositoryResponse holding a
 * TransactionIdResponse or a subtype of it.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.request.CreateAlertRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface AlertsRepository {
    /**
     * Returns every alert for the given id as one array.
     */
    @Throws(RequestException::class)
    suspend fun getAlerts(id: Long): RepositoryResponse<Array<Alert>>

    /**
     * createAlert and submitAlert take the same body type; this contract alone does not say how
     * they differ.
     */
    @Throws(RequestException::class)
    suspend fun createAlert(body: CreateAlertRequestBody): RepositoryResponse<out TransactionIdResponse>

    /**
     * Updates take a whole Alert rather than a request body.
     */
    @Throws(RequestException::class)
    suspend fun updateAlert(alert: Alert): RepositoryResponse<out TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun submitAlert(body: CreateAlertRequestBody): RepositoryResponse<out TransactionIdResponse>
}
