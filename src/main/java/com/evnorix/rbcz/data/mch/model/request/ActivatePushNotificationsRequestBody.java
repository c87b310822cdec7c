/*
 * Immutable request body holding a client id, a convert flag and an optional device id.
 */
package com.evnorix.rbcz.data.mch.model.request;

public class ActivatePushNotificationsRequestBody {

    private final long clientId;
    private final boolean convert;
    private final String deviceId;

    /**
     * Leaves deviceId null; the three-argument constructor sets it.
     */
    public ActivatePushNotificationsRequestBody(final long clientId, final boolean convert) {
        this.clientId = clientId;
        this.convert = convert;
        this.deviceId = null;
    }

    public ActivatePushNotificationsRequestBody(final long clientId, final boolean convert, final String deviceId) {
        this.clientId = clientId;
        this.convert = convert;
        this.deviceId = deviceId;
    }

    public long getClientId() {
        return clientId;
    }

    public boolean isConvert() {
        return convert;
    }

}
