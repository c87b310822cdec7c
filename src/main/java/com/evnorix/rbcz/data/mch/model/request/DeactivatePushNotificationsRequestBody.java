/*
 * Request body for turning off push notifications for a client, optionally for one device. The
 * one-argument constructor leaves deviceId null.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class DeactivatePushNotificationsRequestBody {
    private final long clientId;
    private final String deviceId;

    public DeactivatePushNotificationsRequestBody(long clientId) {
        this.clientId = clientId;
        deviceId = null;
    }

    public long getClientId() {
        return clientId;
    }

    public DeactivatePushNotificationsRequestBody(long clientId, String deviceId) {
        this.clientId = clientId;
        this.deviceId = deviceId;
    }
}
