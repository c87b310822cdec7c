/*
 * Asks the midtier service to delete a device token for a device and reports the outcome through
 * an optional callback. On success the callback receives true and then the last device token in
 * the session data is cleared; on an Exception the callback receives false.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;

public class DeleteToken extends BaseSASCollectorTask {
    /**
     * Passed unchanged to deleteResource together with deviceId; nothing in this class assigns it,
     * so it keeps whatever value it held when run() starts.
     */
    private String token;
    private String deviceId;
    /**
     * Optional; when null the outcome is not reported, but the deletion and the clearing still
     * happen.
     */
    private SASCollector.TokenDeletionCallback callback;

    @Override
    public void run() {
        // A new service instance is created for each run and is not kept afterwards.
        MidtierServices midtierServices = MidtierServicesFactory.create();

        try {
            // If this throws, control goes straight to the catch, so neither the true callback nor
            // the clearing runs and the stored token is kept.
            midtierServices.deleteResource(deviceId, token);

            if (callback != null) {
                // The callback runs before clearLastDeviceToken() is called, so code inside it
                // still sees the session data unchanged.
                callback.onTokenDeleted(true);
            }
            InternalSingleton singleton = InternalSingleton.getInternalInstance();
            singleton.getSessionData().clearLastDeviceToken();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            // Message text is assembled at runtime from XOR-encoded characters.
            char[] messageChars = new char[21];
            messageChars[13] = (char) (0x875 ^ 0x855);
            messageChars[5] = (char) (messageChars[13] ^ 0);
            messageChars[19] = (char) (messageChars[5] ^ 0x1a);
            messageChars[16] = (char) (messageChars[5] ^ 0x4b);
            messageChars[14] = (char) (messageChars[19] ^ 0x4e);
            messageChars[9] = (char) (messageChars[5] ^ 0x44);
            messageChars[7] = (char) (messageChars[14] ^ 0x11);
            messageChars[1] = (char) (messageChars[13] ^ 0x52);
            messageChars[18] = (char) (messageChars[14] ^ 0x1a);
            messageChars[8] = (char) (messageChars[1] ^ 0x1c);
            messageChars[2] = (char) (messageChars[14] ^ 6);
            messageChars[4] = (char) (messageChars[16] ^ 0x19);
            messageChars[10] = (char) (messageChars[19] ^ 0x53);
            messageChars[0] = (char) (messageChars[4] ^ 0x37);
            messageChars[20] = (char) (messageChars[1] ^ 0x52);
            messageChars[11] = (char) (messageChars[20] ^ 0x4e);
            messageChars[17] = (char) (messageChars[14] ^ 0x11);
            messageChars[15] = (char) (messageChars[11] ^ 1);
            messageChars[3] = (char) (messageChars[13] ^ 0x4f);
            messageChars[6] = (char) (messageChars[5] ^ 0x53);
            messageChars[12] = (char) (messageChars[6] ^ 0x14);
            sb.append(new String(messageChars).intern());
            sb.append(e.getLocalizedMessage());
            // The try also covers the callback and the clearing step, so an Exception from either
            // of them ends here as well and the callback is called with false.
            if (callback != null) {
                callback.onTokenDeleted(false);
            }
        }
    }
}
