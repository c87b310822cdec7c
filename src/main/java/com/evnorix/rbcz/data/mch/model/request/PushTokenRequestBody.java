/*
 * Immutable pair of client id and device uuid for registering a push token, fixed at construction
 * and read through getters.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class PushTokenRequestBody {

    private final long clientId;
    private final String uuid;

    public PushTokenRequestBody(long clientId, String uuid) {
        this.clientId = clientId;
        this.uuid = uuid;
    }

    public long getClientId() {
        return clientId;
    }

    public String getUuid() {
        return uuid;
    }

}
