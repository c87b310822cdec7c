/*
 * Routes one location request, held in a LocationRequestHolder, to two providers: a GNSS
 * LocationUpdater owned by this handler and the shared NlpLocationProvider singleton.
 * handleRequest registers the request with both providers, and removeRequest unregisters it. The
 * GNSS side is keyed by the holder's callback and the NLP side by the holder's request, so removal
 * works only with a holder carrying the same objects that were registered.
 */
package com.huawei.location.provider;

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.cache.LocationRequestHolder;
import com.huawei.location.gnss.api.LocationUpdater;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.nlp.api.NlpLocationProvider;

/**
 * 描述: 定位请求处理器<br>
 */
public class LocationRequestHandler
{
    /**
     * Created once per handler, so every request routed through one handler shares a single GNSS
     * updater.
     */
    private LocationUpdater gnssLocationManager;

    public LocationRequestHandler()
    {
        this.gnssLocationManager = new LocationUpdater();
    }

    /**
     * The holder itself must be non-null because it is dereferenced at once. A null request is
     * logged at info level, and neither provider is touched. Otherwise the GNSS updater is
     * registered first, with both request and callback, and then the NLP provider with the request
     * only.
     */
    public void handleRequest(LocationRequestHolder locationRequestHolder)
    {
        RequestLocationUpdatesRequest request = locationRequestHolder.getRequest();
        char[] tagChars = new char[11];
        tagChars[1] = (char) (0x39b ^ 0x3d7);
        tagChars[5] = (char) (tagChars[1] ^ 0x23);
        tagChars[9] = (char) (tagChars[1] ^ 0x29);
        tagChars[3] = (char) (tagChars[5] ^ 0x3f);
        tagChars[2] = (char) (tagChars[3] ^ 0);
        tagChars[8] = (char) (tagChars[5] ^ 0xb);
        tagChars[6] = (char) (tagChars[5] ^ 0x19);
        tagChars[0] = (char) (tagChars[3] ^ 0x1e);
        tagChars[7] = (char) (tagChars[9] ^ 0xc);
        tagChars[4] = (char) (tagChars[3] ^ 0x22);
        tagChars[10] = (char) (tagChars[3] ^ 0x22);
        // Tag used by both info logs in this method.
        String internedMsg = new String(tagChars).intern();
        if (request == null)
        {
            char[] messageChars = new char[26];
            messageChars[7] = (char) (0x5740 ^ 0x572e);
            messageChars[25] = (char) (messageChars[7] ^ 0xa);
            messageChars[20] = (char) (messageChars[7] ^ 0);
            messageChars[5] = (char) (messageChars[20] ^ 7);
            messageChars[13] = (char) (messageChars[7] ^ 0x1d);
            messageChars[14] = (char) (messageChars[7] ^ 0x1a);
            messageChars[8] = (char) (messageChars[14] ^ 0x26);
            messageChars[22] = (char) (messageChars[5] ^ 8);
            messageChars[0] = (char) (messageChars[13] ^ 0x1f);
            messageChars[16] = (char) (messageChars[0] ^ 5);
            messageChars[15] = (char) (messageChars[13] ^ 0x53);
            messageChars[23] = (char) (messageChars[25] ^ 8);
            messageChars[21] = (char) (messageChars[13] ^ 5);
            messageChars[2] = (char) (messageChars[23] ^ 0xf);
            messageChars[24] = (char) (messageChars[13] ^ 0x1a);
            messageChars[12] = (char) (messageChars[25] ^ 1);
            messageChars[19] = (char) (messageChars[5] ^ 0);
            messageChars[9] = (char) (messageChars[7] ^ 0xb);
            messageChars[6] = (char) (messageChars[22] ^ 0xe);
            messageChars[4] = (char) (messageChars[13] ^ 7);
            messageChars[1] = (char) (messageChars[7] ^ 1);
            messageChars[11] = (char) (messageChars[13] ^ 6);
            messageChars[18] = (char) (messageChars[4] ^ 0x54);
            messageChars[3] = (char) (messageChars[18] ^ 0x41);
            messageChars[10] = (char) (messageChars[3] ^ 0x10);
            messageChars[17] = (char) (messageChars[18] ^ 0x53);
            LogLocation.info(internedMsg, new String(messageChars).intern());
            return;
        }
        // The logged line is this fixed prefix followed by getRequestInfo().toString(), so
        // getRequestInfo must not be null on this path.
        char[] messageChars = new char[36];
        messageChars[13] = (char) (0xffffff58 ^ 0xffffff37);
        messageChars[2] = (char) (messageChars[13] ^ 0x1e);
        messageChars[29] = (char) (messageChars[2] ^ 0x14);
        messageChars[32] = (char) (messageChars[29] ^ 0x45);
        messageChars[3] = (char) (messageChars[13] ^ 0x1a);
        messageChars[26] = (char) (messageChars[29] ^ 0);
        messageChars[21] = (char) (messageChars[29] ^ 0x11);
        messageChars[17] = (char) (messageChars[26] ^ 0x29);
        messageChars[19] = (char) (messageChars[13] ^ 0xc);
        messageChars[24] = (char) (messageChars[29] ^ 0xb);
        messageChars[0] = (char) (messageChars[2] ^ 3);
        messageChars[7] = (char) (messageChars[0] ^ 0x3e);
        messageChars[28] = (char) (messageChars[7] ^ 0x39);
        messageChars[18] = (char) (messageChars[13] ^ 0);
        messageChars[16] = (char) (messageChars[2] ^ 0x51);
        messageChars[4] = (char) (messageChars[2] ^ 0x14);
        messageChars[35] = (char) (messageChars[24] ^ 0x4e);
        messageChars[11] = (char) (messageChars[7] ^ 0x38);
        messageChars[5] = (char) (messageChars[29] ^ 0x16);
        messageChars[8] = (char) (messageChars[3] ^ 0x1a);
        messageChars[1] = (char) (messageChars[17] ^ 0x29);
        messageChars[34] = (char) (messageChars[16] ^ 0x53);
        messageChars[33] = (char) (messageChars[32] ^ 0x49);
        messageChars[25] = (char) (messageChars[34] ^ 0x21);
        messageChars[22] = (char) (messageChars[7] ^ 0x25);
        messageChars[12] = (char) (messageChars[32] ^ 0x49);
        messageChars[27] = (char) (messageChars[11] ^ 5);
        messageChars[6] = (char) (messageChars[5] ^ 7);
        messageChars[15] = (char) (messageChars[29] ^ 0x49);
        messageChars[23] = (char) (messageChars[27] ^ 0x1e);
        messageChars[30] = (char) (messageChars[26] ^ 0x16);
        messageChars[14] = (char) (messageChars[18] ^ 1);
        messageChars[9] = (char) (messageChars[3] ^ 0x16);
        messageChars[10] = (char) (messageChars[2] ^ 0x10);
        messageChars[31] = (char) (messageChars[19] ^ 0x17);
        messageChars[20] = (char) (messageChars[12] ^ 8);
        LogLocation.info(internedMsg,
            new String(messageChars).intern() + locationRequestHolder.getRequestInfo().toString());
        // The holder's callback reaches the GNSS updater only. The NLP provider gets just the
        // request, so its updates are not tied to this callback in the shown code.
        gnssLocationManager.requestLocationUpdates(locationRequestHolder.getRequest(),
            locationRequestHolder.getCallback());
        NlpLocationProvider.getInstance().requestLocationUpdates(locationRequestHolder.getRequest());
    }

    /**
     * Each side is unregistered on its own: GNSS by callback, NLP by request. A null callback or
     * null request skips only its own side, so a holder that has one of the two is partly removed
     * without error.
     */
    public void removeRequest(LocationRequestHolder locationRequestHolder)
    {
        if (locationRequestHolder.getCallback() != null)
        {
            gnssLocationManager.removeLocationUpdates(locationRequestHolder.getCallback());
        }
        if (locationRequestHolder.getRequest() != null)
        {
            NlpLocationProvider.getInstance().removeLocationUpdates(locationRequestHolder.getRequest());
        }
    }
}
