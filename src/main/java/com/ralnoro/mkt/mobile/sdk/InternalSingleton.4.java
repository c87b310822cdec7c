package com.ralnoro.mkt.mobile.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.tasks.IdentityTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;
import java.util.concurrent.ScheduledFuture;

/**
 * Collector implementation that also receives beacon scan events. Identify requests are validated
 * and de-duplicated here before any work is queued.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {

    private static ScheduledFuture<?> scheduledTask;
    private Application application = null;
    private SharedPreferences preferences = null;

    /**
     * Validates the type and identity, then either reports a repeat as success or records the new
     * identity and queues an IdentityTask. When given, the callback gets exactly one result per
     * call on the rejected and repeated paths.
     */
    @Override
    public void identify(final String type, final String identity, final SASCollector.IdentityCallbackWithMessage callback) {
        // A non-null result from resolveKey is treated as the reason the type and identity were
        // rejected. Null means the pair may proceed.
        String invalidIdMessage = resolveKey(type, identity);
        if (invalidIdMessage != null) {
            // The callback is optional on every path. Null simply means nobody is told the result.
            if (callback != null) {
                callback.onIdentityResultWithMessage(false, invalidIdMessage);
            }
            // Returning here means rejected input is neither logged, checked against session data
            // nor sent, and the callback gets false with the rejection message.
            return;
        }

        // log attempt to identify
        char[] logChars = new char[8];
        // Each element below is computed from an element set on an earlier line, so these
        // assignments must stay in this order. Moving one above its source would read the array's
        // default zero char instead.
        logChars[3] = (char) (0x7425 ^ 0x744b);
        logChars[4] = (char) (logChars[3] ^ 0x1a);
        logChars[2] = (char) (logChars[3] ^ 0xb);
        logChars[6] = (char) (logChars[4] ^ 0);
        logChars[7] = (char) (logChars[6] ^ 0xd);
        logChars[1] = (char) (logChars[6] ^ 0x10);
        logChars[5] = (char) (logChars[6] ^ 0x1d);
        logChars[0] = (char) (logChars[4] ^ 0x1d);
        // The log call receives the type, the identity and the callback object itself.
        SLog.info(new String(logChars).intern(), type, identity, callback);
        // If the identity and type are unchanged in session data, the network request and the
        // session update below are both skipped.
        if (getSessionData().identityUnchanged(identity, type)) {
            // if the identify call has already been done, skip it
            char[] noticeChars = new char[35];
            // As with the log text above, each element depends on one assigned earlier, so the
            // order of these lines cannot change.
            noticeChars[5] = (char) (0x6b37 ^ 0x6b45);
            noticeChars[30] = (char) (noticeChars[5] ^ 0x57);
            noticeChars[16] = (char) (noticeChars[30] ^ 0x46);
            noticeChars[22] = (char) (noticeChars[16] ^ 7);
            noticeChars[2] = (char) (noticeChars[22] ^ 0x17);
            noticeChars[33] = (char) (noticeChars[2] ^ 0x56);
            noticeChars[7] = (char) (noticeChars[2] ^ 0x1a);
            noticeChars[27] = (char) (noticeChars[7] ^ 0x1d);
            noticeChars[0] = (char) (noticeChars[22] ^ 0x20);
            noticeChars[24] = (char) (noticeChars[0] ^ 0x2a);
            noticeChars[28] = (char) (noticeChars[2] ^ 0xa);
            noticeChars[1] = (char) (noticeChars[28] ^ 0x10);
            noticeChars[25] = (char) (noticeChars[27] ^ 0);
            noticeChars[21] = (char) (noticeChars[7] ^ 0);
            noticeChars[18] = (char) (noticeChars[0] ^ 0x30);
            noticeChars[13] = (char) (noticeChars[33] ^ 0x55);
            noticeChars[3] = (char) (noticeChars[13] ^ 0x13);
            noticeChars[23] = (char) (noticeChars[1] ^ 0xc);
            noticeChars[12] = (char) (noticeChars[28] ^ 0xc);
            noticeChars[29] = (char) (noticeChars[3] ^ 0x43);
            noticeChars[11] = (char) (noticeChars[22] ^ 0);
            noticeChars[31] = (char) (noticeChars[5] ^ 1);
            noticeChars[6] = (char) (noticeChars[31] ^ 0x17);
            noticeChars[32] = (char) (noticeChars[24] ^ 0x4e);
            noticeChars[9] = (char) (noticeChars[30] ^ 0x42);
            noticeChars[19] = (char) (noticeChars[1] ^ 0xc);
            noticeChars[4] = (char) (noticeChars[27] ^ 0x15);
            noticeChars[10] = (char) (noticeChars[7] ^ 0x49);
            noticeChars[34] = (char) (noticeChars[25] ^ 7);
            noticeChars[8] = (char) (noticeChars[32] ^ 0x4e);
            noticeChars[15] = (char) (noticeChars[2] ^ 0x1a);
            noticeChars[20] = (char) (noticeChars[6] ^ 0x44);
            noticeChars[14] = (char) (noticeChars[28] ^ 0x15);
            noticeChars[17] = (char) (noticeChars[25] ^ 0x15);
            noticeChars[26] = (char) (noticeChars[30] ^ 0x4c);
            SLog.notice(TAG, new String(noticeChars).intern(), identity, type);
            // A repeated identity is reported to the callback as success even though no request is
            // made. Callers therefore cannot tell a skipped call from a completed one by the
            // boolean alone.
            if (callback != null) {
                char[] resultChars = new char[77];
                resultChars[52] = (char) (0xfffff833 ^ 0xfffff847);
                resultChars[18] = (char) (resultChars[52] ^ 0x1d);
                resultChars[63] = (char) (resultChars[52] ^ 0x54);
                resultChars[40] = (char) (resultChars[52] ^ 0x10);
                resultChars[38] = (char) (resultChars[40] ^ 5);
                resultChars[37] = (char) (resultChars[38] ^ 0x41);
                resultChars[48] = (char) (resultChars[18] ^ 8);
                resultChars[42] = (char) (resultChars[38] ^ 0x17);
                resultChars[9] = (char) (resultChars[37] ^ 0x45);
                resultChars[28] = (char) (resultChars[18] ^ 0x49);
                resultChars[17] = (char) (resultChars[37] ^ 0);
                resultChars[22] = (char) (resultChars[48] ^ 0x13);
                resultChars[70] = (char) (resultChars[17] ^ 0x53);
                resultChars[5] = (char) (resultChars[40] ^ 0xd);
                resultChars[2] = (char) (resultChars[70] ^ 0x16);
                resultChars[54] = (char) (resultChars[37] ^ 0x45);
                resultChars[69] = (char) (resultChars[37] ^ 0x41);
                resultChars[32] = (char) (resultChars[69] ^ 0x41);
                resultChars[8] = (char) (resultChars[18] ^ 0x49);
                resultChars[49] = (char) (resultChars[63] ^ 0x52);
                resultChars[74] = (char) (resultChars[37] ^ 0x49);
                resultChars[61] = (char) (resultChars[18] ^ 8);
                resultChars[75] = (char) (resultChars[18] ^ 4);
                resultChars[3] = (char) (resultChars[69] ^ 0xf);
                resultChars[23] = (char) (resultChars[42] ^ 0x13);
                resultChars[50] = (char) (resultChars[63] ^ 0x45);
                resultChars[16] = (char) (resultChars[28] ^ 0x53);
                resultChars[24] = (char) (resultChars[52] ^ 0x10);
                resultChars[47] = (char) (resultChars[74] ^ 0x49);
                resultChars[26] = (char) (resultChars[42] ^ 0x17);
                resultChars[41] = (char) (resultChars[24] ^ 0x44);
                resultChars[6] = (char) (resultChars[52] ^ 0);
                resultChars[15] = (char) (resultChars[38] ^ 8);
                resultChars[10] = (char) (resultChars[50] ^ 0x13);
                resultChars[27] = (char) (resultChars[38] ^ 0x12);
                resultChars[59] = (char) (resultChars[61] ^ 4);
                resultChars[71] = (char) (resultChars[42] ^ 2);
                resultChars[64] = (char) (resultChars[54] ^ 0x11);
                resultChars[46] = (char) (resultChars[49] ^ 0x17);
                resultChars[76] = (char) (resultChars[42] ^ 0x13);
                resultChars[65] = (char) (resultChars[16] ^ 0x1b);
                resultChars[13] = (char) (resultChars[8] ^ 0x54);
                resultChars[19] = (char) (resultChars[69] ^ 6);
                resultChars[51] = (char) (resultChars[65] ^ 0x48);
                resultChars[45] = (char) (resultChars[28] ^ 0x55);
                resultChars[60] = (char) (resultChars[76] ^ 0x45);
                resultChars[7] = (char) (resultChars[9] ^ 0x1c);
                resultChars[0] = (char) (resultChars[49] ^ 0x3b);
                resultChars[43] = (char) (resultChars[52] ^ 0x15);
                resultChars[4] = (char) (resultChars[28] ^ 0x54);
                resultChars[1] = (char) (resultChars[75] ^ 9);
                resultChars[36] = (char) (resultChars[37] ^ 0x45);
                resultChars[56] = (char) (resultChars[4] ^ 7);
                resultChars[14] = (char) (resultChars[76] ^ 0x45);
                resultChars[62] = (char) (resultChars[14] ^ 0x53);
                resultChars[11] = (char) (resultChars[71] ^ 0x11);
                resultChars[30] = (char) (resultChars[16] ^ 0x1b);
                resultChars[53] = (char) (resultChars[48] ^ 9);
                resultChars[39] = (char) (resultChars[71] ^ 0x1a);
                resultChars[12] = (char) (resultChars[5] ^ 7);
                resultChars[31] = (char) (resultChars[48] ^ 4);
                resultChars[33] = (char) (resultChars[38] ^ 0x15);
                resultChars[66] = (char) (resultChars[74] ^ 0xc);
                resultChars[57] = (char) (resultChars[50] ^ 4);
                resultChars[58] = (char) (resultChars[59] ^ 8);
                resultChars[55] = (char) (resultChars[65] ^ 0x48);
                resultChars[35] = (char) (resultChars[24] ^ 0x14);
                resultChars[29] = (char) (resultChars[9] ^ 0x11);
                resultChars[68] = (char) (resultChars[66] ^ 9);
                resultChars[25] = (char) (resultChars[19] ^ 0x47);
                resultChars[44] = (char) (resultChars[74] ^ 5);
                resultChars[34] = (char) (resultChars[76] ^ 0x1c);
                resultChars[21] = (char) (resultChars[11] ^ 0xa);
                resultChars[72] = (char) (resultChars[27] ^ 0x53);
                resultChars[67] = (char) (resultChars[52] ^ 0x54);
                resultChars[73] = (char) (resultChars[61] ^ 0x15);
                resultChars[20] = (char) (resultChars[60] ^ 0x4e);
                callback.onIdentityResultWithMessage(true, new String(resultChars).intern());
            }
        } else {
            // make request
            getSessionData().setLastIdentity(identity, type);
            // The request runs on the executor, so identify returns before it completes. A
            // non-null callback is handed to the task rather than invoked here, so on this path it
            // is answered from the task, not from this method.
            getExecutor().execute(new IdentityTask(getApplication2(), type, identity, getAppId(), callback));
        }
    }

}
