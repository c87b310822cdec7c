/*
 * Accepts batches of custom events, filters and converts them into EventRecord2 objects, and
 * passes them to a ReportHandler. reportEvents first checks the global enabled flag and the
 * FlagRegistry switch. It keeps only events whose package matches the host context's package. Two
 * specific event keys are renamed and their params reduced by sanitize. Each event then goes to
 * the handler at once, or is gathered for a single saveParams call when the shared config field is
 * set, and that call clears the field. A ReportState records each batch's result through
 * ApiEventReporter, and the private static helpers build every log tag, message and key constant
 * from one int seed.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * As a ReportCallback, reportEvents is the entry point for each batch; it returns 0 when the batch
 * was processed and -1 when it was refused or failed.
 */
public final class EventReporter extends CustomEventCallback.ReportCallback
{
    /**
     * Shared between calls and set from outside this class. While non-null, the next processed
     * batch is collected and saved with it and then the field is cleared. While null and the
     * FlagRegistry switch is off, batches are refused.
     */
    IConfig config;
    /**
     * A null handler is allowed here, but then every batch with events falls to the final failure
     * path and returns -1.
     */
    private ReportHandler uploader;

    /**
     * Only stores the handler; config stays null until something outside sets it.
     */
    public EventReporter(final ReportHandler uploader) {
        this.uploader = uploader;
    }
    
    /**
     * Returns -1 in five cases: disabled, switch off with no config, null or empty list, null
     * uploader, or a RuntimeException while processing. Otherwise it returns 0, even if every
     * event was skipped for package mismatch or failed parsing.
     */
    @Override
    public final int reportEvents(final List<CustomEvent> list) {
        // First of the two special event keys that trigger renaming; the seed expression is
        // constant, so the same string comes back on every call.
        final String intern = new String(xorCharsA((0x655f03be ^ 0x277d742c) + 40)).intern();
        // Read from the AnalyticsInstance singleton before anything else, so a disabled instance
        // exits without logging a start or building a ReportState.
        final boolean enabled = AnalyticsInstance.getInstance().config.enabled;
        // Log tag used by every HiLog call in this method.
        final String intern2 = new String(xorCharsF(1769769511 - 1462762089 - 3)).intern();
        // This early exit happens before the ReportState exists, so no ApiEventReporter report is
        // sent for a disabled instance.
        if (!enabled) {
            HiLog.w(intern2, new String(xorCharsE((0x65ee352 ^ 0x11a045a5) + 94)).intern());
            return -1;
        }
        // Both conditions must hold to refuse. With the switch on, a batch goes ahead without a
        // config and is delivered directly; with it off, only a pending config lets it through.
        if (!FlagRegistry.isSwitchOn() && this.config == null) {
            HiLog.w(intern2, new String(xorCharsI((0x43d4b377 ^ 0x738b05d2) - 88)).intern());
            return -1;
        }
        // The same string serves as the ReportState name and as its initial resultMessage.
        final String intern3 = new String(xorCharsB(85 - 2083126507 ^ 0xf6ed6dc1)).intern();
        // Created before validation so that every later exit, whether success, exception or empty
        // input, reports it.
        final ReportState eventInfo = ApiEventReporter.createEventInfo(intern3);
        eventInfo.resultMessage = intern3;
        // A null list, an empty list or a null uploader skips the whole block and ends at the
        // warning near the bottom.
        if (list != null && !list.isEmpty() && this.uploader != null) {
            HiLog.i(intern2, new String(xorCharsM(986764859 - -879862788 - 82)).intern());
            try {
                // without a pending config every event is handed over at once, otherwise they are collected
                final boolean direct = this.config == null;
                // Keyed by the original event key, not the renamed one. A repeated key in one
                // batch overwrites the earlier record, so only the last one per key reaches
                // saveParams.
                final Map<String, EventRecord2> records = new HashMap<>();
                final Iterator<CustomEvent> iterator = list.iterator();
                while (iterator.hasNext()) {
                    final CustomEvent customEvent = iterator.next();
                    // Events from another package are dropped without any log. The host package
                    // name is fetched again for each event, and a null packageName throws
                    // NullPointerException, which the catch below turns into -1.
                    if (!customEvent.packageName.equals(AnalyticsInstance.getInstance().config.context.getPackageName())) {
                        continue;
                    }
                    final String key = customEvent.key;
                    Bundle params = customEvent.params;
                    // Keys that match neither special constant keep their name and their full
                    // params. A match changes both the name and the params.
                    final boolean equals = intern.equals(key);
                    final String intern5 = new String(xorCharsH(-63 - 1740439023 ^ 0xd7d4a2ab)).intern();
                    // Starts as null, but every path assigns it: the else branch is reached only
                    // when key equals one of the two constants, so one of its inner tests always
                    // succeeds.
                    String intern4 = null;
                    if (!equals && !intern5.equals(key)) {
                        intern4 = key;
                    }
                    else {
                        if (intern.equals(key)) {
                            // A key equal to the first constant is renamed to the string from
                            // xorCharsL.
                            intern4 = new String(xorCharsL(713300087 + 1095628714 - 41)).intern();
                        }
                        else if (intern5.equals(key)) {
                            // A key equal to the second constant is renamed to the string from
                            // xorCharsO.
                            intern4 = new String(xorCharsO((0x720356bc ^ 0x66f7989d) + 9)).intern();
                        }
                        // Only the renamed events have their params passed through sanitize, which
                        // keeps just two recognised entries.
                        params = sanitize(params);
                    }
                    // Built under the renamed name with the flag false; its contents come from
                    // loadParams below.
                    final EventRecord2 eventRecord2 = new EventRecord2(intern4, false);
                    // A record whose params fail to load is logged and skipped. It is neither
                    // delivered nor stored, and the batch still counts as a success.
                    if (!eventRecord2.loadParams(params)) {
                        HiLog.w(intern2, new String(xorCharsK((0x50ead986 ^ 0x2580e11f) - 9)).intern());
                        continue;
                    }
                    if (direct) {
                        // In direct mode each event gets its own timestamp taken at the moment of
                        // delivery, not one per batch.
                        this.uploader.onEventValue(intern4, eventRecord2, System.currentTimeMillis());
                        continue;
                    }
                    // Stored under the original key, so the map's keys can differ from the names
                    // inside the records.
                    records.put(key, eventRecord2);
                }
                // saveParams is called once per collected batch, even when the map is empty
                // because every event was filtered out.
                if (!direct) {
                    this.uploader.saveParams(this.config, records);
                    // Clearing after saveParams makes the config apply to one batch only. If
                    // saveParams throws, this line is skipped and the config stays set for the
                    // next call.
                    this.config = null;
                }
            }
            catch (RuntimeException ex) {
                // Events already passed to onEventValue before the exception stay delivered. Only
                // the return value and the report show the failure, with separator left as
                // createEventInfo set it.
                HiLog.w(intern2, new String(xorCharsN(690459085 + 1453020928 - 13)).intern());
                ApiEventReporter.reportEvent(eventInfo);
                return -1;
            }
            // separator is set only on this success path before the report is sent.
            eventInfo.separator = new String(xorCharsD(12 - 1121864719 ^ 0xf613ec22)).intern();
            ApiEventReporter.reportEvent(eventInfo);
            return 0;
        }
        // Reached for a null or empty list or a null uploader. The report is sent with the values
        // createEventInfo gave it.
        HiLog.w(intern2, new String(xorCharsJ(66 - 489208943 ^ 0xf1d6590f)).intern());
        ApiEventReporter.reportEvent(eventInfo);
        return -1;
    }
    
    /**
     * Returns a new Bundle holding only the two recognised keys, each renamed, with its value read
     * as a String. Every other key is dropped, and a null input gives an empty Bundle.
     */
    private static Bundle sanitize(final Bundle bundle) {
        final Bundle bundle2 = new Bundle();
        if (bundle != null) {
            for (final String key : bundle.keySet()) {
                // The first recognised key is rebuilt on every loop pass. Each element is computed
                // from an element assigned earlier in the sequence, so reordering these statements
                // would read an unset zero char.
                final char[] chars = new char[10];
                chars[9] = (char)(0x41fd ^ 0x41b9);
                chars[7] = (char)(chars[9] ^ 0xc);
                chars[8] = (char)(chars[9] ^ 0xb);
                chars[6] = (char)(chars[9] ^ 0x10);
                chars[5] = (char)(chars[8] ^ 0xa);
                chars[0] = (char)(chars[8] ^ 0x6b);
                chars[3] = (char)(chars[9] ^ 0x1b);
                chars[4] = (char)(chars[3] ^ 0x12);
                chars[2] = (char)(chars[5] ^ 4);
                chars[1] = (char)(chars[4] ^ 5);
                String newKey;
                // A match on the first recognised key stores its value under the eight-char name
                // built in keyChars.
                if (new String(chars).intern().equals(key)) {
                    final char[] keyChars = new char[8];
                    keyChars[1] = (char)(0xfffff011 ^ 0xfffff052);
                    keyChars[5] = (char)(keyChars[1] ^ 0x2d);
                    keyChars[2] = (char)(keyChars[5] ^ 6);
                    keyChars[0] = (char)(keyChars[2] ^ 0x4c);
                    keyChars[6] = (char)(keyChars[5] ^ 0xb);
                    keyChars[4] = (char)(keyChars[6] ^ 0xb);
                    keyChars[3] = (char)(keyChars[4] ^ 0xf);
                    keyChars[7] = (char)(keyChars[1] ^ 0x2f);
                    newKey = new String(keyChars).intern();
                }
                else {
                    // The second recognised key is built the same way: one seeded element, then
                    // each later one derived from an already assigned element.
                    final char[] otherChars = new char[10];
                    otherChars[2] = (char)(0xffffa916 ^ 0xffffa957);
                    otherChars[7] = (char)(otherChars[2] ^ 0x14);
                    otherChars[4] = (char)(otherChars[7] ^ 7);
                    otherChars[8] = (char)(otherChars[4] ^ 0x1e);
                    otherChars[0] = (char)(otherChars[2] ^ 0x65);
                    otherChars[9] = (char)(otherChars[7] ^ 1);
                    otherChars[3] = (char)(otherChars[7] ^ 0xa);
                    otherChars[5] = (char)(otherChars[8] ^ 9);
                    otherChars[1] = (char)(otherChars[3] ^ 0x17);
                    otherChars[6] = (char)(otherChars[5] ^ 0x16);
                    // A key that matches neither recognised name is skipped, which is how all
                    // other params are removed.
                    if (!new String(otherChars).intern().equals(key)) {
                        continue;
                    }
                    // The replacement name for the second key; it differs in length from the first
                    // replacement, so the two never collide in bundle2.
                    final char[] keyChars = new char[10];
                    keyChars[9] = (char)(0xffffa9aa ^ 0xffffa9de);
                    keyChars[6] = (char)(keyChars[9] ^ 7);
                    keyChars[1] = (char)(keyChars[9] ^ 0x31);
                    keyChars[0] = (char)(keyChars[9] ^ 0x50);
                    keyChars[7] = (char)(keyChars[9] ^ 1);
                    keyChars[2] = (char)(keyChars[7] ^ 3);
                    keyChars[3] = (char)(keyChars[7] ^ 1);
                    keyChars[5] = (char)(keyChars[3] ^ 0x11);
                    keyChars[8] = (char)(keyChars[7] ^ 0x19);
                    keyChars[4] = (char)(keyChars[2] ^ 0x24);
                    newKey = new String(keyChars).intern();
                }
                // putString stores the value under the new key, and the original key is not
                // carried into bundle2.
                bundle2.putString(newKey, bundle.getString(key));
            }
        }
        return bundle2;
    }
    
    /**
     * Builds the first special event key. Element 4 is seeded by XOR with n, and the char cast
     * keeps only the low 16 bits of that XOR, so higher bits of n have no effect. Every other
     * element is derived from one set before it.
     */
    private static char[] xorCharsA(final int n) {
        final char[] chars = new char[9];
        chars[4] = (char)(0x77f6 ^ n);
        chars[6] = (char)(chars[4] ^ 0xb);
        chars[8] = (char)(chars[6] ^ 9);
        chars[5] = (char)(chars[4] ^ 3);
        chars[7] = (char)(chars[8] ^ 7);
        chars[2] = (char)(chars[4] ^ 0xd);
        chars[1] = (char)(chars[5] ^ 7);
        chars[3] = (char)(chars[8] ^ 0x11);
        chars[0] = (char)(chars[1] ^ 0x6c);
        return chars;
    }
    
    /**
     * Builds the 52-char string used as both the ReportState name and its initial resultMessage.
     * Element 37 is seeded from n; some steps XOR with 0 and only copy an earlier element.
     */
    private static char[] xorCharsB(final int n) {
        final char[] chars = new char[52];
        chars[37] = (char)(0x6edf ^ n);
        chars[42] = (char)(chars[37] ^ 0);
        chars[46] = (char)(chars[37] ^ 2);
        chars[35] = (char)(chars[42] ^ 0x1d);
        chars[23] = (char)(chars[35] ^ 0x1c);
        chars[34] = (char)(chars[37] ^ 0x38);
        chars[40] = (char)(chars[23] ^ 0);
        chars[3] = (char)(chars[34] ^ 0x3a);
        chars[8] = (char)(chars[3] ^ 0x17);
        chars[49] = (char)(chars[40] ^ 1);
        chars[7] = (char)(chars[49] ^ 0x37);
        chars[29] = (char)(chars[3] ^ 0);
        chars[14] = (char)(chars[23] ^ 0x1e);
        chars[4] = (char)(chars[49] ^ 0x1d);
        chars[47] = (char)(chars[42] ^ 0x11);
        chars[41] = (char)(chars[35] ^ 0x1a);
        chars[12] = (char)(chars[42] ^ 0x15);
        chars[38] = (char)(chars[49] ^ 0x48);
        chars[1] = (char)(chars[35] ^ 0xc);
        chars[22] = (char)(chars[35] ^ 0x2a);
        chars[43] = (char)(chars[7] ^ 0x2c);
        chars[6] = (char)(chars[23] ^ 0x10);
        chars[17] = (char)(chars[46] ^ 0x17);
        chars[28] = (char)(chars[47] ^ 0x20);
        chars[11] = (char)(chars[17] ^ 3);
        chars[10] = (char)(chars[23] ^ 0x19);
        chars[16] = (char)(chars[11] ^ 0xa);
        chars[19] = (char)(chars[43] ^ 0xb);
        chars[31] = (char)(chars[47] ^ 0xb);
        chars[51] = (char)(chars[8] ^ 0x48);
        chars[39] = (char)(chars[8] ^ 0x22);
        chars[44] = (char)(chars[31] ^ 3);
        chars[26] = (char)(chars[51] ^ 0x46);
        chars[2] = (char)(chars[46] ^ 4);
        chars[0] = (char)(chars[44] ^ 0x3e);
        chars[18] = (char)(chars[26] ^ 1);
        chars[48] = (char)(chars[44] ^ 3);
        chars[32] = (char)(chars[26] ^ 0x1b);
        chars[30] = (char)(chars[43] ^ 0xa);
        chars[20] = (char)(chars[0] ^ 0x3f);
        chars[36] = (char)(chars[31] ^ 0x1d);
        chars[5] = (char)(chars[42] ^ 0x17);
        chars[15] = (char)(chars[18] ^ 0x4d);
        chars[25] = (char)(chars[20] ^ 0x18);
        chars[45] = (char)(chars[23] ^ 0x30);
        chars[27] = (char)(chars[42] ^ 0x19);
        chars[50] = (char)(chars[6] ^ 0x5b);
        chars[24] = (char)(chars[43] ^ 0x1c);
        chars[33] = (char)(chars[0] ^ 0x7b);
        chars[9] = (char)(chars[10] ^ 0);
        chars[13] = (char)(chars[39] ^ 0x20);
        chars[21] = (char)(chars[9] ^ 9);
        return chars;
    }
    
    /**
     * Builds the one-char string written to separator on success; it is just the low 16 bits of
     * 0x5fef XOR n.
     */
    private static char[] xorCharsD(final int n) {
        return new char[]{(char)(0x5fef ^ n)};
    }
    
    /**
     * Builds the warning logged when the analytics instance is disabled, seeded at element 9.
     */
    private static char[] xorCharsE(final int n) {
        final char[] chars = new char[27];
        chars[9] = (char)(0xffffa736 ^ n);
        chars[12] = (char)(chars[9] ^ 0xd);
        chars[25] = (char)(chars[9] ^ 0x10);
        chars[1] = (char)(chars[9] ^ 0x10);
        chars[11] = (char)(chars[25] ^ 0x36);
        chars[0] = (char)(chars[25] ^ 0x1a);
        chars[16] = (char)(chars[11] ^ 0x20);
        chars[4] = (char)(chars[1] ^ 0x12);
        chars[5] = (char)(chars[25] ^ 0x1f);
        chars[10] = (char)(chars[9] ^ 0x10);
        chars[13] = (char)(chars[11] ^ 0x24);
        chars[14] = (char)(chars[9] ^ 1);
        chars[15] = (char)(chars[13] ^ 0xd);
        chars[21] = (char)(chars[16] ^ 0x45);
        chars[2] = (char)(chars[4] ^ 0x20);
        chars[22] = (char)(chars[14] ^ 4);
        chars[24] = (char)(chars[25] ^ 0x1f);
        chars[26] = (char)(chars[25] ^ 0x16);
        chars[23] = (char)(chars[26] ^ 4);
        chars[8] = (char)(chars[4] ^ 8);
        chars[20] = (char)(chars[15] ^ 0x1f);
        chars[19] = (char)(chars[23] ^ 8);
        chars[18] = (char)(chars[12] ^ 0x4e);
        chars[7] = (char)(chars[20] ^ 7);
        chars[3] = (char)(chars[11] ^ 0x2b);
        chars[6] = (char)(chars[20] ^ 0xa);
        chars[17] = (char)(chars[4] ^ 5);
        return chars;
    }
    
    /**
     * Builds the log tag shared by every message in reportEvents, seeded at element 11.
     */
    private static char[] xorCharsF(final int n) {
        final char[] chars = new char[15];
        chars[11] = (char)(0xffff8fd9 ^ n);
        chars[12] = (char)(chars[11] ^ 3);
        chars[3] = (char)(chars[11] ^ 0x14);
        chars[8] = (char)(chars[12] ^ 8);
        chars[13] = (char)(chars[11] ^ 1);
        chars[2] = (char)(chars[11] ^ 0x10);
        chars[7] = (char)(chars[3] ^ 0x24);
        chars[5] = (char)(chars[8] ^ 0xa);
        chars[10] = (char)(chars[11] ^ 5);
        chars[0] = (char)(chars[2] ^ 0x21);
        chars[9] = (char)(chars[11] ^ 0xc);
        chars[1] = (char)(chars[11] ^ 7);
        chars[6] = (char)(chars[12] ^ 4);
        chars[4] = (char)(chars[12] ^ 8);
        chars[14] = (char)(chars[12] ^ 0xa);
        return chars;
    }
    
    /**
     * Builds the second special event key, the one compared against each event key together with
     * the xorCharsA string.
     */
    private static char[] xorCharsH(final int n) {
        final char[] chars = new char[10];
        chars[2] = (char)(0xffffa338 ^ n);
        chars[7] = (char)(chars[2] ^ 0xe);
        chars[1] = (char)(chars[7] ^ 7);
        chars[5] = (char)(chars[2] ^ 0xe);
        chars[4] = (char)(chars[1] ^ 4);
        chars[9] = (char)(chars[2] ^ 0x15);
        chars[0] = (char)(chars[5] ^ 0x6b);
        chars[6] = (char)(chars[7] ^ 8);
        chars[8] = (char)(chars[4] ^ 0x19);
        chars[3] = (char)(chars[4] ^ 0x13);
        return chars;
    }
    
    /**
     * Builds the warning logged when the switch is off and no config is pending, seeded at element
     * 22.
     */
    private static char[] xorCharsI(final int n) {
        final char[] chars = new char[29];
        chars[22] = (char)(0xffffb63e ^ n);
        chars[6] = (char)(chars[22] ^ 0);
        chars[4] = (char)(chars[6] ^ 0x1d);
        chars[17] = (char)(chars[4] ^ 0xb);
        chars[28] = (char)(chars[6] ^ 0x16);
        chars[2] = (char)(chars[6] ^ 0x16);
        chars[24] = (char)(chars[4] ^ 8);
        chars[19] = (char)(chars[17] ^ 0);
        chars[20] = (char)(chars[22] ^ 0x53);
        chars[18] = (char)(chars[22] ^ 7);
        chars[27] = (char)(chars[6] ^ 0);
        chars[15] = (char)(chars[18] ^ 4);
        chars[25] = (char)(chars[27] ^ 0x12);
        chars[8] = (char)(chars[19] ^ 0x2c);
        chars[16] = (char)(chars[25] ^ 0xd);
        chars[5] = (char)(chars[28] ^ 0);
        chars[14] = (char)(chars[28] ^ 8);
        chars[13] = (char)(chars[5] ^ 0xa);
        chars[11] = (char)(chars[25] ^ 0x15);
        chars[0] = (char)(chars[25] ^ 0xe);
        chars[3] = (char)(chars[25] ^ 0xf);
        chars[26] = (char)(chars[4] ^ 2);
        chars[7] = (char)(chars[8] ^ 0x3a);
        chars[12] = (char)(chars[15] ^ 0x33);
        chars[23] = (char)(chars[3] ^ 0x4e);
        chars[9] = (char)(chars[2] ^ 0xb);
        chars[10] = (char)(chars[18] ^ 0x1d);
        chars[21] = (char)(chars[25] ^ 8);
        chars[1] = (char)(chars[13] ^ 0x1f);
        return chars;
    }
    
    /**
     * Builds the warning logged when the list is null or empty or the uploader is null.
     */
    private static char[] xorCharsJ(final int n) {
        final char[] chars = new char[12];
        chars[10] = (char)(0x1aa8 ^ n);
        chars[4] = (char)(chars[10] ^ 0);
        chars[11] = (char)(chars[10] ^ 0xd);
        chars[2] = (char)(chars[11] ^ 0x1c);
        chars[3] = (char)(chars[10] ^ 0x1a);
        chars[6] = (char)(chars[11] ^ 0x59);
        chars[5] = (char)(chars[10] ^ 7);
        chars[8] = (char)(chars[6] ^ 0x4d);
        chars[9] = (char)(chars[5] ^ 3);
        chars[7] = (char)(chars[9] ^ 0x15);
        chars[1] = (char)(chars[5] ^ 5);
        chars[0] = (char)(chars[4] ^ 0x11);
        return chars;
    }
    
    /**
     * Builds the warning logged when loadParams rejects an event's params, seeded at element 17.
     */
    private static char[] xorCharsK(final int n) {
        final char[] chars = new char[25];
        chars[17] = (char)(0x38f9 ^ n);
        chars[8] = (char)(chars[17] ^ 8);
        chars[10] = (char)(chars[8] ^ 0);
        chars[4] = (char)(chars[17] ^ 5);
        chars[13] = (char)(chars[17] ^ 0x49);
        chars[20] = (char)(chars[13] ^ 0x41);
        chars[5] = (char)(chars[17] ^ 0xc);
        chars[1] = (char)(chars[5] ^ 0x10);
        chars[6] = (char)(chars[17] ^ 0x49);
        chars[2] = (char)(chars[1] ^ 0x1b);
        chars[11] = (char)(chars[1] ^ 0x18);
        chars[0] = (char)(chars[17] ^ 0xb);
        chars[9] = (char)(chars[10] ^ 0x13);
        chars[7] = (char)(chars[9] ^ 2);
        chars[22] = (char)(chars[2] ^ 7);
        chars[15] = (char)(chars[2] ^ 0x1d);
        chars[14] = (char)(chars[7] ^ 0x19);
        chars[3] = (char)(chars[13] ^ 0x44);
        chars[23] = (char)(chars[2] ^ 0xa);
        chars[19] = (char)(chars[23] ^ 0x12);
        chars[16] = (char)(chars[3] ^ 0x44);
        chars[12] = (char)(chars[0] ^ 0x11);
        chars[21] = (char)(chars[9] ^ 0x1e);
        chars[18] = (char)(chars[11] ^ 3);
        chars[24] = (char)(chars[22] ^ 0x47);
        return chars;
    }
    
    /**
     * Builds the name given to events whose key equals the first special key.
     */
    private static char[] xorCharsL(final int n) {
        final char[] chars = new char[7];
        chars[1] = (char)(0xfab ^ n);
        chars[2] = (char)(chars[1] ^ 0x3a);
        chars[3] = (char)(chars[2] ^ 0xe);
        chars[0] = (char)(chars[1] ^ 0x77);
        chars[4] = (char)(chars[1] ^ 0x3d);
        chars[5] = (char)(chars[0] ^ 0x6d);
        chars[6] = (char)(chars[2] ^ 7);
        return chars;
    }
    
    /**
     * Builds the info message logged once when a non-empty batch starts processing.
     */
    private static char[] xorCharsM(final int n) {
        final char[] chars = new char[10];
        chars[9] = (char)(0x7999 ^ n);
        chars[4] = (char)(chars[9] ^ 0);
        chars[3] = (char)(chars[9] ^ 0x1a);
        chars[5] = (char)(chars[3] ^ 0x1d);
        chars[1] = (char)(chars[3] ^ 0x18);
        chars[7] = (char)(chars[1] ^ 0x11);
        chars[6] = (char)(chars[5] ^ 0x53);
        chars[2] = (char)(chars[4] ^ 0x11);
        chars[8] = (char)(chars[5] ^ 0x1c);
        chars[0] = (char)(chars[1] ^ 0x13);
        return chars;
    }
    
    /**
     * Builds the warning logged when a RuntimeException stops a batch, seeded at element 30.
     */
    private static char[] xorCharsN(final int n) {
        final char[] chars = new char[34];
        chars[30] = (char)(0xffffe8b4 ^ n);
        chars[12] = (char)(chars[30] ^ 0x31);
        chars[14] = (char)(chars[12] ^ 0x20);
        chars[27] = (char)(chars[12] ^ 0x26);
        chars[28] = (char)(chars[27] ^ 6);
        chars[25] = (char)(chars[30] ^ 0x31);
        chars[19] = (char)(chars[30] ^ 1);
        chars[26] = (char)(chars[14] ^ 0x1d);
        chars[32] = (char)(chars[12] ^ 0x2a);
        chars[3] = (char)(chars[12] ^ 0x21);
        chars[23] = (char)(chars[14] ^ 8);
        chars[5] = (char)(chars[32] ^ 0xa);
        chars[11] = (char)(chars[23] ^ 0);
        chars[31] = (char)(chars[28] ^ 0xc);
        chars[2] = (char)(chars[32] ^ 1);
        chars[29] = (char)(chars[26] ^ 8);
        chars[8] = (char)(chars[31] ^ 0x1a);
        chars[6] = (char)(chars[29] ^ 0x33);
        chars[7] = (char)(chars[30] ^ 1);
        chars[33] = (char)(chars[12] ^ 0x2b);
        chars[21] = (char)(chars[5] ^ 0x11);
        chars[22] = (char)(chars[30] ^ 0x1d);
        chars[10] = (char)(chars[8] ^ 0x1c);
        chars[20] = (char)(chars[3] ^ 0xa);
        chars[4] = (char)(chars[8] ^ 0x1f);
        chars[13] = (char)(chars[22] ^ 0x1f);
        chars[18] = (char)(chars[26] ^ 0x2a);
        chars[24] = (char)(chars[28] ^ 0);
        chars[9] = (char)(chars[4] ^ 0x18);
        chars[15] = (char)(chars[4] ^ 2);
        chars[17] = (char)(chars[10] ^ 0x4f);
        chars[1] = (char)(chars[19] ^ 0x14);
        chars[0] = (char)(chars[30] ^ 0x1c);
        chars[16] = (char)(chars[8] ^ 7);
        return chars;
    }
    
    /**
     * Builds the name given to events whose key equals the second special key, seeded at element
     * 5.
     */
    private static char[] xorCharsO(final int n) {
        final char[] chars = new char[8];
        chars[5] = (char)(0xffffce65 ^ n);
        chars[6] = (char)(chars[5] ^ 0x3a);
        chars[1] = (char)(chars[6] ^ 0x26);
        chars[7] = (char)(chars[1] ^ 0x27);
        chars[2] = (char)(chars[1] ^ 0x3a);
        chars[3] = (char)(chars[7] ^ 0x13);
        chars[4] = (char)(chars[6] ^ 0x1b);
        chars[0] = (char)(chars[2] ^ 0x4d);
        return chars;
    }
}
