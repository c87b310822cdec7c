/*
 * Detaches an identity through the midtier service and, when asked, starts a fresh session
 * afterwards. run() calls deleteWithFlag with the identity and the removeDeviceData flag. If
 * startNewSession is set and the SDK is not paused, it marks the session data as a first session
 * and queues a five-character event that forces a new session. The optional callback then gets
 * true, or false if any Throwable occurs along the way.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.SASCollectorEvent;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;

public class DetachIdentity extends BaseSASCollectorTask {

    private String identity;
    /**
     * Takes effect only while the SDK is not paused; when paused, the detach still happens but no
     * session marker or event is produced.
     */
    private boolean startNewSession;
    /**
     * Sent to deleteWithFlag as its flag argument and not read anywhere else here.
     */
    private boolean removeDeviceData;
    /**
     * Optional; when null the outcome is not reported, but the detach and session steps still run.
     */
    private SASCollector.DetachIdentityCallback callback;

    @Override
    public void run() {

        MidtierServices midtierServices = MidtierServicesFactory.create();
        try {
            // Runs first; if it throws, there is no session change, no event and no true callback.
            midtierServices.deleteWithFlag(identity, removeDeviceData);
            InternalSingleton singleton;

            // Both conditions are checked before anything is changed, so a paused SDK skips the
            // whole block, including the first-session flag.
            if(startNewSession && !InternalSingleton.getInternalInstance().isPaused()) {
                // Set before addEvent, so the session data is already marked as a first session
                // when the event is queued.
                InternalSingleton.getInternalInstance().getSessionData().setFirstSession(true);
                singleton = InternalSingleton.getInternalInstance();
                // Event name is assembled at runtime from XOR-encoded characters.
                char[] eventNameChars = new char[5];
                // Every other element comes from index 0, so this line must stay first; all five
                // indices are assigned.
                eventNameChars[0] = (char) (0xffffd4e0 ^ 0xffffd486);
                eventNameChars[3] = (char) (eventNameChars[0] ^ 0x13);
                eventNameChars[2] = (char) (eventNameChars[0] ^ 5);
                eventNameChars[4] = (char) (eventNameChars[0] ^ 0x15);
                eventNameChars[1] = (char) (eventNameChars[0] ^ 9);
                String eventName = new String(eventNameChars).intern();
                // The event is built with a null second argument and passed FORCE_NEW_SESSION as
                // its session indicator.
                singleton.addEvent(new SASCollectorEvent(eventName, null), MobileEvent.SessionIndicator.FORCE_NEW_SESSION);
            }

            if(callback != null) {
                // Called only after the detach and any session step have completed without
                // throwing.
                callback.onDetachComplete(true);
            }
        } catch(Throwable t) {
            StringBuilder sb = new StringBuilder();
            char[] messageChars = new char[26];
            messageChars[20] = (char) (0x7669 ^ 0x761d);
            messageChars[15] = (char) (messageChars[20] ^ 0x54);
            messageChars[6] = (char) (messageChars[20] ^ 0x10);
            messageChars[3] = (char) (messageChars[6] ^ 0xb);
            messageChars[24] = (char) (messageChars[15] ^ 0x1a);
            messageChars[25] = (char) (messageChars[6] ^ 0x44);
            messageChars[12] = (char) (messageChars[15] ^ 0x49);
            messageChars[23] = (char) (messageChars[24] ^ 0x43);
            messageChars[14] = (char) (messageChars[20] ^ 0x13);
            messageChars[0] = (char) (messageChars[20] ^ 0x31);
            messageChars[7] = (char) (messageChars[15] ^ 0x45);
            messageChars[18] = (char) (messageChars[12] ^ 0xc);
            messageChars[22] = (char) (messageChars[7] ^ 0x11);
            messageChars[9] = (char) (messageChars[6] ^ 5);
            messageChars[16] = (char) (messageChars[0] ^ 0x2c);
            messageChars[4] = (char) (messageChars[22] ^ 6);
            messageChars[1] = (char) (messageChars[24] ^ 0x48);
            messageChars[17] = (char) (messageChars[15] ^ 0x44);
            messageChars[19] = (char) (messageChars[23] ^ 0x17);
            messageChars[8] = (char) (messageChars[20] ^ 0);
            messageChars[13] = (char) (messageChars[20] ^ 0x1a);
            messageChars[5] = (char) (messageChars[6] ^ 0x44);
            messageChars[21] = (char) (messageChars[8] ^ 0x1d);
            messageChars[10] = (char) (messageChars[4] ^ 0x11);
            messageChars[2] = (char) (messageChars[16] ^ 0x1b);
            messageChars[11] = (char) (messageChars[3] ^ 7);
            sb.append(new String(messageChars).intern());
            sb.append(t.getLocalizedMessage());
            // Any Throwable, including one raised by the true callback above, ends here and leads
            // to a false callback.
            if(callback != null) {
                callback.onDetachComplete(false);
            }
        }
    }
}
