package com.ralnoro.mkt.mobile.sdk;
import android.app.Application;

import com.ralnoro.ia.android.sdk.SASCollectorAdData;
import com.ralnoro.mkt.mobile.sdk.beacon.BeaconScanListener;
import com.ralnoro.mkt.mobile.sdk.domain.AppEnvironment;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.domain.SessionData;
import com.ralnoro.mkt.mobile.sdk.iam.MobileMessageHelper;
import com.ralnoro.mkt.mobile.sdk.id.IDProvider;
import com.ralnoro.mkt.mobile.sdk.loc.LocationHelper;
import com.ralnoro.mkt.mobile.sdk.tasks.QueueEventTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collector entry point that also receives beacon scan callbacks, and holds the SDK state in the
 * fields below.
 */
public class InternalSingleton extends SASCollector implements BeaconScanListener {

    /**
     * Wraps a single event in a fixed-size one-element list and queues it with
     * SessionIndicator.NONE, so the list handed on is never null.
     */
    public void trackEvent2(String eventName, Map<String, String> params) {
        List<SASCollectorEvent> list = Arrays.asList(new SASCollectorEvent(eventName, params));
        queueEvents(list, MobileEvent.SessionIndicator.NONE);
    }

    /**
     * Events are queued only while the collector is enabled and the list is non-null. An empty
     * list is still handed to a task. Otherwise the call only logs a notice and the events are
     * dropped.
     */
    public void queueEvents(List<SASCollectorEvent> events, MobileEvent.SessionIndicator indicator) {
        if (isEnabled() && events != null) {
            QueueEventTask qt =	new QueueEventTask(events, indicator);
            executeTask(qt);
        } else {
            char[] data = new char[50];
            // Seed slot; every other character of the notice is derived from it through the chain
            // below.
            data[39] = (char) (0x37a4 ^ 0x37c0);
            data[26] = (char) (data[39] ^ 8);
            data[35] = (char) (data[39] ^ 0x17);
            data[0] = (char) (data[26] ^ 0x3f);
            data[25] = (char) (data[39] ^ 5);
            data[43] = (char) (data[39] ^ 0x44);
            data[42] = (char) (data[26] ^ 0xb);
            data[32] = (char) (data[39] ^ 0x44);
            data[22] = (char) (data[42] ^ 0xe);
            data[31] = (char) (data[22] ^ 0x45);
            data[24] = (char) (data[35] ^ 0x1a);
            data[5] = (char) (data[31] ^ 0x40);
            data[48] = (char) (data[26] ^ 0x18);
            data[11] = (char) (data[25] ^ 0x13);
            data[38] = (char) (data[42] ^ 0x15);
            data[10] = (char) (data[38] ^ 0x1d);
            data[49] = (char) (data[24] ^ 0x1a);
            data[27] = (char) (data[49] ^ 0x1a);
            data[6] = (char) (data[27] ^ 5);
            data[14] = (char) (data[24] ^ 0x1a);
            data[2] = (char) (data[31] ^ 0x7f);
            data[16] = (char) (data[11] ^ 0x1c);
            data[46] = (char) (data[31] ^ 0x49);
            data[21] = (char) (data[11] ^ 0x1c);
            data[36] = (char) (data[0] ^ 0x30);
            data[33] = (char) (data[6] ^ 8);
            data[12] = (char) (data[38] ^ 0x52);
            data[30] = (char) (data[11] ^ 0x16);
            data[34] = (char) (data[35] ^ 0x1a);
            data[28] = (char) (data[49] ^ 9);
            data[7] = (char) (data[36] ^ 6);
            data[29] = (char) (data[42] ^ 2);
            data[41] = (char) (data[16] ^ 0);
            data[40] = (char) (data[22] ^ 0);
            data[15] = (char) (data[2] ^ 0x73);
            data[37] = (char) (data[39] ^ 5);
            data[17] = (char) (data[25] ^ 0xe);
            data[1] = (char) (data[14] ^ 0x32);
            data[13] = (char) (data[5] ^ 5);
            data[4] = (char) (data[35] ^ 0x1c);
            data[19] = (char) (data[37] ^ 0x41);
            data[45] = (char) (data[29] ^ 0x13);
            data[44] = (char) (data[34] ^ 0xc);
            data[20] = (char) (data[44] ^ 0xc);
            data[47] = (char) (data[4] ^ 1);
            data[23] = (char) (data[14] ^ 7);
            data[18] = (char) (data[45] ^ 2);
            data[3] = (char) (data[22] ^ 0x2a);
            data[8] = (char) (data[32] ^ 0x43);
            data[9] = (char) (data[23] ^ 0);
            // intern() returns the pooled instance, so repeated drops log the same String object.
            // The empty array means the message carries no format arguments.
            SLog.notice(TAG, new String(data).intern(), new Object[0]);
        }
    }

    /**
     * A later call with the same spotId replaces the earlier SpotData.
     */
    public void cacheSpotData(String spotId, SASCollectorAdData.SpotData spotData) {
        spotDataMap.put(spotId, spotData);
    }

    /**
     * Reports only the configured flag; active and running are not consulted.
     */
    public boolean isReady2() {
        return configured;
    }

    /**
     * Atomic, so a compare-and-set on it lets only one of several concurrent callers flip it.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    private Application application = null;

    private ActivityLifecycleListener lifecycleListener = null;

    private Properties properties;

    private IDProvider idProvider = null;

    private SessionData sessionData = null;

    private AppEnvironment appEnvironment = null;

    private boolean active = false;

    private boolean configured = false;

    private JsonHandler jsonHandler;

    private Map<String, SASCollectorAdData.SpotData> spotDataMap;

    private MobileMessageHelper messageHelper;

    private LocationHelper locationHelper;

    private String clientId = null;

    // Each of the following rebuilds an encoded string from the given key.
    private char[] stringPart1(int e) {
        // Each stringPartN below returns a char array of fixed length (29, 16, 30, 33, 28, 24, 28,
        // 28, 1 and 9 in turn) whatever key is passed. Only the seed slot mixes in e, and every
        // other slot is an XOR of an earlier slot with a constant. A different e therefore yields
        // different characters rather than an error.
        char[] data = new char[29];
        // As in the other parts, each later line reads a slot assigned above it, so these lines
        // cannot be reordered.
        data[4] = (char) (0x377 ^ e);
        data[9] = (char) (data[4] ^ 66);
        data[7] = (char) (data[4] ^ 13);
        data[10] = (char) (data[9] ^ 92);
        data[11] = (char) (data[4] ^ 9);
        data[22] = (char) (data[4] ^ 30);
        data[14] = (char) (data[9] ^ 91);
        data[17] = (char) (data[11] ^ 0);
        data[23] = (char) (data[22] ^ 92);
        data[21] = (char) (data[4] ^ 3);
        data[28] = (char) (data[21] ^ 28);
        data[6] = (char) (data[9] ^ 77);
        data[2] = (char) (data[14] ^ 16);
        data[18] = (char) (data[6] ^ 16);
        data[19] = (char) (data[17] ^ 75);
        data[20] = (char) (data[6] ^ 5);
        data[25] = (char) (data[28] ^ 3);
        data[5] = (char) (data[10] ^ 29);
        data[27] = (char) (data[6] ^ 23);
        data[0] = (char) (data[9] ^ 91);
        data[8] = (char) (data[25] ^ 28);
        data[15] = (char) (data[7] ^ 19);
        data[24] = (char) (data[4] ^ 31);
        data[3] = (char) (data[21] ^ 65);
        data[1] = (char) (data[18] ^ 0);
        data[12] = (char) (data[3] ^ 93);
        data[13] = (char) (data[2] ^ 10);
        data[16] = (char) (data[25] ^ 19);
        data[26] = (char) (data[28] ^ 28);

        return data;
    }

    private char[] stringPart2(int e) {
        char[] data = new char[16];
        // The (char) cast keeps only the low 16 bits, so the 0xffff in the high half of the
        // constant, and of e, has no effect on the result.
        data[15] = (char) (0xffffb91a ^ e);
        data[11] = (char) (data[15] ^ 7);
        data[5] = (char) (data[11] ^ 0);
        data[8] = (char) (data[15] ^ 1);
        data[1] = (char) (data[5] ^ 23);
        data[3] = (char) (data[11] ^ 23);
        data[12] = (char) (data[11] ^ 6);
        data[13] = (char) (data[11] ^ 77);
        data[0] = (char) (data[11] ^ 16);
        data[6] = (char) (data[0] ^ 93);
        data[4] = (char) (data[15] ^ 13);
        data[7] = (char) (data[5] ^ 7);
        data[2] = (char) (data[13] ^ 79);
        data[14] = (char) (data[6] ^ 71);
        data[10] = (char) (data[4] ^ 0);
        data[9] = (char) (data[4] ^ 31);

        return data;
    }

    private char[] stringPart3(int e) {
        char[] data = new char[30];
        data[18] = (char) (0x5c40 ^ e);
        data[16] = (char) (data[18] ^ 4);
        data[5] = (char) (data[18] ^ 90);
        data[20] = (char) (data[16] ^ 94);
        data[11] = (char) (data[16] ^ 2);
        data[4] = (char) (data[20] ^ 66);
        data[26] = (char) (data[5] ^ 94);
        data[22] = (char) (data[11] ^ 29);
        data[1] = (char) (data[5] ^ 65);
        data[25] = (char) (data[26] ^ 3);
        data[27] = (char) (data[22] ^ 0);
        data[8] = (char) (data[5] ^ 93);
        data[13] = (char) (data[26] ^ 21);
        data[3] = (char) (data[22] ^ 14);
        data[2] = (char) (data[13] ^ 6);
        data[29] = (char) (data[4] ^ 31);
        data[0] = (char) (data[20] ^ 66);
        data[9] = (char) (data[29] ^ 28);
        data[10] = (char) (data[27] ^ 26);
        data[17] = (char) (data[4] ^ 13);
        data[21] = (char) (data[4] ^ 10);
        data[15] = (char) (data[18] ^ 90);
        data[7] = (char) (data[11] ^ 23);
        data[23] = (char) (data[27] ^ 29);
        data[28] = (char) (data[25] ^ 7);
        data[14] = (char) (data[25] ^ 0);
        data[12] = (char) (data[1] ^ 12);
        data[19] = (char) (data[1] ^ 7);
        data[24] = (char) (data[26] ^ 94);
        data[6] = (char) (data[4] ^ 30);

        return data;
    }

    private char[] stringPart4(int e) {
        char[] data = new char[33];
        // Same 16-bit truncation as in stringPart2: only the low half of the constant and of e
        // counts.
        data[3] = (char) (0xffffba25 ^ e);
        data[28] = (char) (data[3] ^ 42);
        data[32] = (char) (data[3] ^ 109);
        data[26] = (char) (data[32] ^ 79);
        data[31] = (char) (data[26] ^ 5);
        data[9] = (char) (data[3] ^ 55);
        data[7] = (char) (data[3] ^ 38);
        data[30] = (char) (data[7] ^ 0);
        data[2] = (char) (data[7] ^ 54);
        data[13] = (char) (data[31] ^ 5);
        data[10] = (char) (data[9] ^ 27);
        data[12] = (char) (data[10] ^ 79);
        data[25] = (char) (data[9] ^ 29);
        data[18] = (char) (data[31] ^ 0);
        data[21] = (char) (data[32] ^ 71);
        data[11] = (char) (data[13] ^ 19);
        data[15] = (char) (data[12] ^ 82);
        data[17] = (char) (data[32] ^ 79);
        data[5] = (char) (data[11] ^ 30);
        data[14] = (char) (data[3] ^ 47);
        data[24] = (char) (data[28] ^ 29);
        data[22] = (char) (data[30] ^ 11);
        data[16] = (char) (data[12] ^ 69);
        data[29] = (char) (data[7] ^ 31);
        data[20] = (char) (data[30] ^ 69);
        data[23] = (char) (data[2] ^ 58);
        data[8] = (char) (data[22] ^ 13);
        data[0] = (char) (data[7] ^ 54);
        data[1] = (char) (data[18] ^ 37);
        data[4] = (char) (data[15] ^ 29);
        data[6] = (char) (data[4] ^ 3);
        data[27] = (char) (data[30] ^ 9);
        data[19] = (char) (data[14] ^ 21);

        return data;
    }

    private char[] stringPart5(int e) {
        char[] data = new char[28];
        data[7] = (char) (0x66d7 ^ e);
        data[3] = (char) (data[7] ^ 28);
        data[5] = (char) (data[7] ^ 26);
        data[15] = (char) (data[7] ^ 27);
        data[27] = (char) (data[15] ^ 11);
        data[18] = (char) (data[5] ^ 13);
        data[8] = (char) (data[15] ^ 6);
        data[21] = (char) (data[8] ^ 7);
        data[11] = (char) (data[3] ^ 11);
        data[23] = (char) (data[5] ^ 11);
        data[10] = (char) (data[18] ^ 10);
        data[26] = (char) (data[23] ^ 12);
        data[22] = (char) (data[15] ^ 1);
        data[6] = (char) (data[26] ^ 6);
        data[1] = (char) (data[15] ^ 26);
        data[19] = (char) (data[5] ^ 6);
        data[9] = (char) (data[5] ^ 8);
        data[2] = (char) (data[7] ^ 7);
        data[20] = (char) (data[18] ^ 2);
        data[16] = (char) (data[8] ^ 7);
        data[4] = (char) (data[21] ^ 64);
        data[14] = (char) (data[3] ^ 1);
        data[12] = (char) (data[8] ^ 8);
        data[24] = (char) (data[9] ^ 10);
        data[13] = (char) (data[12] ^ 21);
        data[17] = (char) (data[9] ^ 72);
        data[25] = (char) (data[7] ^ 90);
        data[0] = (char) (data[27] ^ 20);

        return data;
    }

    private char[] stringPart6(int e) {
        char[] data = new char[24];
        data[19] = (char) (0x19cc ^ e);
        data[8] = (char) (data[19] ^ 17);
        data[0] = (char) (data[19] ^ 1);
        data[18] = (char) (data[19] ^ 6);
        data[1] = (char) (data[19] ^ 6);
        data[15] = (char) (data[8] ^ 11);
        data[14] = (char) (data[8] ^ 17);
        data[16] = (char) (data[14] ^ 77);
        data[12] = (char) (data[1] ^ 0);
        data[13] = (char) (data[16] ^ 64);
        data[4] = (char) (data[12] ^ 10);
        data[10] = (char) (data[16] ^ 95);
        data[23] = (char) (data[18] ^ 22);
        data[20] = (char) (data[14] ^ 12);
        data[22] = (char) (data[16] ^ 74);
        data[5] = (char) (data[19] ^ 13);
        data[21] = (char) (data[22] ^ 10);
        data[2] = (char) (data[23] ^ 18);
        data[7] = (char) (data[2] ^ 7);
        data[17] = (char) (data[13] ^ 29);
        data[11] = (char) (data[17] ^ 6);
        data[9] = (char) (data[5] ^ 11);
        data[3] = (char) (data[14] ^ 0);
        data[6] = (char) (data[23] ^ 93);

        return data;
    }

    private char[] stringPart7(int e) {
        char[] data = new char[28];
        data[21] = (char) (0x6c22 ^ e);
        data[0] = (char) (data[21] ^ 8);
        data[4] = (char) (data[0] ^ 1);
        data[8] = (char) (data[4] ^ 9);
        data[18] = (char) (data[21] ^ 11);
        data[12] = (char) (data[18] ^ 9);
        data[13] = (char) (data[4] ^ 9);
        data[5] = (char) (data[4] ^ 9);
        data[22] = (char) (data[4] ^ 31);
        data[3] = (char) (data[18] ^ 7);
        data[24] = (char) (data[12] ^ 18);
        data[2] = (char) (data[18] ^ 12);
        data[23] = (char) (data[2] ^ 13);
        data[26] = (char) (data[8] ^ 6);
        data[20] = (char) (data[24] ^ 7);
        data[10] = (char) (data[24] ^ 6);
        data[1] = (char) (data[22] ^ 28);
        data[19] = (char) (data[22] ^ 93);
        data[17] = (char) (data[8] ^ 10);
        data[25] = (char) (data[26] ^ 17);
        data[14] = (char) (data[22] ^ 93);
        data[7] = (char) (data[13] ^ 8);
        data[15] = (char) (data[10] ^ 26);
        data[6] = (char) (data[18] ^ 64);
        data[16] = (char) (data[3] ^ 10);
        data[27] = (char) (data[2] ^ 7);
        data[9] = (char) (data[19] ^ 93);
        data[11] = (char) (data[5] ^ 4);

        return data;
    }

    private char[] stringPart8(int e) {
        char[] data = new char[28];
        // Slots 10 and 6 both copy slot 14 unchanged (XOR with 0), so all three always hold the
        // same character.
        data[14] = (char) (0xffffb5d4 ^ e);
        data[10] = (char) (data[14] ^ 0);
        data[9] = (char) (data[10] ^ 2);
        data[2] = (char) (data[9] ^ 14);
        data[25] = (char) (data[9] ^ 1);
        data[19] = (char) (data[9] ^ 67);
        data[21] = (char) (data[10] ^ 6);
        data[22] = (char) (data[9] ^ 30);
        data[18] = (char) (data[25] ^ 11);
        data[3] = (char) (data[9] ^ 12);
        data[27] = (char) (data[21] ^ 13);
        data[0] = (char) (data[25] ^ 0);
        data[11] = (char) (data[21] ^ 7);
        data[1] = (char) (data[2] ^ 12);
        data[17] = (char) (data[10] ^ 1);
        data[12] = (char) (data[18] ^ 14);
        data[16] = (char) (data[3] ^ 8);
        data[4] = (char) (data[17] ^ 26);
        data[6] = (char) (data[10] ^ 0);
        data[13] = (char) (data[27] ^ 16);
        data[8] = (char) (data[21] ^ 71);
        data[24] = (char) (data[16] ^ 11);
        data[15] = (char) (data[27] ^ 22);
        data[7] = (char) (data[21] ^ 7);
        data[20] = (char) (data[17] ^ 10);
        data[26] = (char) (data[13] ^ 17);
        data[5] = (char) (data[15] ^ 27);
        data[23] = (char) (data[5] ^ 8);

        return data;
    }

    private char[] stringPart9(int e) {
        char[] data = new char[1];
        // Single-character result; it is just the low 16 bits of the constant XOR e.
        data[0] = (char) (0xffffc2cb ^ e);

        return data;
    }

    private char[] stringPart10(int e) {
        char[] data = new char[9];
        // Slot 0 is the seed; slots 3 and 7 are both slot 0 XOR 13, so they always match.
        data[0] = (char) (0xffffc3c4 ^ e);
        data[3] = (char) (data[0] ^ 13);
        data[2] = (char) (data[0] ^ 18);
        data[5] = (char) (data[2] ^ 19);
        data[8] = (char) (data[5] ^ 1);
        data[6] = (char) (data[3] ^ 71);
        data[4] = (char) (data[8] ^ 7);
        data[1] = (char) (data[4] ^ 6);
        data[7] = (char) (data[0] ^ 13);

        return data;
    }

}
