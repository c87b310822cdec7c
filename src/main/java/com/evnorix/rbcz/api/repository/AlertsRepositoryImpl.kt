/*
 * Wraps MchApi alert calls so that each method makes one MchApi call, tagged with a PageId, and
 * converts its result through toRepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CancelAlertRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateAlertRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

class AlertsRepositoryImpl(private val mchApi: MchApi)  : AlertsRepository {
    /**
     * Searches by the given id under PageId.EMPTY, while the other three calls pass
     * APP_SETTINGS_INFORM_ME.
     */
    override suspend fun getAlerts(id: Long): RepositoryResponse<Array<Alert>> =
        mchApi.searchAlerts(id, PageId.EMPTY).toRepositoryResponse()

    override suspend fun createAlert(body: CreateAlertRequestBody): RepositoryResponse<TransactionIdResponse> =
        mchApi.createAlert(body, PageId.APP_SETTINGS_INFORM_ME).toRepositoryResponse()

    /**
     * Issues a cancel call, not an update, and only the alert's id and clientId reach the request
     * body.
     */
    override suspend fun updateAlert(alert: Alert): RepositoryResponse<TransactionIdResponse> {
        val body = CancelAlertRequestBody(alert.id, alert.clientId)
        return mchApi.cancelAlert(body, PageId.APP_SETTINGS_INFORM_ME).toRepositoryResponse()
    }

    /**
     * Takes the same body type as createAlert but sends it to MchApi.updateAlert.
     */
    override suspend fun submitAlert(body: CreateAlertRequestBody): RepositoryResponse<TransactionIdResponse> =
        mchApi.updateAlert(body, PageId.APP_SETTINGS_INFORM_ME).toRepositoryResponse()
}
