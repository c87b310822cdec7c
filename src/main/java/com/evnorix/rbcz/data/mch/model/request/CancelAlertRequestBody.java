/*
 * Request body naming one alert for a client; the alert id goes into the field id.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class CancelAlertRequestBody {

    private long id;
    private long clientId;

    public CancelAlertRequestBody(long alertId, long clientId) {
        this.id = alertId;
        this.clientId = clientId;
    }
}
