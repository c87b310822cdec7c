/*
 * Runs one upload pass for an app and an event type as a ReportTask. run loads cached events
 * grouped by a string key through EventCacheLoader, splits each key with HaUtil and hands each
 * group to an EventDispatcher2 aimed at serverUrl. Whatever happens during loading and sending, it
 * then calls PreferenceHelper.removeKeys under two names, either for one app-and-type segment or
 * with empty key arrays for the reset type. When ExpiryChecker reports the cache stale, the pass
 * switches to the reset type before loading and calls SecureKeyStore.refreshKey after cleanup.
 * That switch overwrites the type field, so later runs of the same instance keep the reset type.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * run reassigns type with no synchronization, so concurrent runs of one instance can observe each
 * other's change to it.
 */
public class EventUploadTask implements ReportTask {

    /**
     * Passed unchanged to EventCacheLoader and HaUtil.appendSegment, and used as a format argument
     * when nothing is cached.
     */
    private String appId;
    /**
     * Taken from SettingsStore when the task is built, not when it runs, so SettingsStore must
     * already hold a context at construction; the same context serves the expiry check, the cache
     * load and the key removal.
     */
    private Context context;
    /**
     * Destination handed to every EventDispatcher2 this task creates; nothing else in the class
     * reads it.
     */
    private String serverUrl;
    /**
     * Not final: run replaces it with the reset type when the cache is stale, and the finally
     * block compares against it to choose between the empty-array calls and the single-segment
     * calls.
     */
    private String type;

    /**
     * Stores the arguments as given with no null checks; a null type makes resetType.equals(type)
     * false, so cleanup then takes the single-segment branch.
     */
    public EventUploadTask(String appId, String type, String serverUrl) {
        context = SettingsStore.getContext();
        this.appId = appId;
        this.type = type;
        this.serverUrl = serverUrl;
    }

    /**
     * Sends one group of cached events: the group key is split into a pair whose two halves become
     * the dispatcher's second and third constructor arguments, next to the event list and
     * serverUrl.
     */
    private void uploadEvents(String str, List<CacheEvent> list) {
        Pair splitPair = HaUtil.splitPair(str);
        // A new dispatcher is built per group; any exception from the split or from dispatchEvents
        // propagates to run's catch blocks and stops the loop over the remaining groups.
        new EventDispatcher2(list, (String) splitPair.first, (String) splitPair.second, serverUrl).dispatchEvents();
    }

    /**
     * Steps run in this order: log start, check expiry, maybe switch type, load and upload, always
     * clean up, then maybe refresh the key. Cleanup depends on the final value of type, and the
     * refresh on cacheStale, which is computed once near the start.
     */
    @Override
    public void run() {
        // Each string in run is assembled char by char: the first assignment XORs two constants
        // into a seed and every later entry XORs an entry already set, so reordering these lines
        // would read chars that are still zero and change the result.
        char[] secondPrefChars = new char[11];
        secondPrefChars[7] = (char) (0xffffd836 ^ 0xffffd840);
        secondPrefChars[3] = (char) (secondPrefChars[7] ^ 0x1e);
        secondPrefChars[4] = (char) (secondPrefChars[7] ^ 0x13);
        secondPrefChars[2] = (char) (secondPrefChars[4] ^ 6);
        secondPrefChars[8] = (char) (secondPrefChars[2] ^ 0x51);
        secondPrefChars[1] = (char) (secondPrefChars[3] ^ 9);
        secondPrefChars[6] = (char) (secondPrefChars[2] ^ 0x3c);
        secondPrefChars[9] = (char) (secondPrefChars[6] ^ 0);
        secondPrefChars[5] = (char) (secondPrefChars[7] ^ 0x12);
        secondPrefChars[0] = (char) (secondPrefChars[3] ^ 0xb);
        secondPrefChars[10] = (char) (secondPrefChars[9] ^ 0x6e);
        // Second name passed to PreferenceHelper.removeKeys; built before the try so the finally
        // block can use it on every path.
        String secondPrefName = new String(secondPrefChars).intern();
        char[] firstPrefChars = new char[9];
        firstPrefChars[1] = (char) (0xfffff60c ^ 0xfffff678);
        firstPrefChars[3] = (char) (firstPrefChars[1] ^ 0);
        firstPrefChars[6] = (char) (firstPrefChars[3] ^ 0x46);
        firstPrefChars[7] = (char) (firstPrefChars[1] ^ 0x2b);
        firstPrefChars[2] = (char) (firstPrefChars[3] ^ 0x15);
        firstPrefChars[5] = (char) (firstPrefChars[1] ^ 2);
        firstPrefChars[4] = (char) (firstPrefChars[7] ^ 0);
        firstPrefChars[0] = (char) (firstPrefChars[2] ^ 0x12);
        firstPrefChars[8] = (char) (firstPrefChars[6] ^ 3);
        // First name given to PreferenceHelper.removeKeys, paired with secondPrefName in both
        // cleanup branches.
        String firstPrefName = new String(firstPrefChars).intern();
        char[] startChars = new char[26];
        startChars[21] = (char) (0xffffc0ae ^ 0xffffc0c0);
        startChars[15] = (char) (startChars[21] ^ 0x4e);
        startChars[17] = (char) (startChars[21] ^ 0x1d);
        startChars[22] = (char) (startChars[17] ^ 0x1d);
        startChars[19] = (char) (startChars[15] ^ 0x52);
        startChars[18] = (char) (startChars[17] ^ 0x53);
        startChars[12] = (char) (startChars[15] ^ 0x41);
        startChars[9] = (char) (startChars[22] ^ 0x1c);
        startChars[6] = (char) (startChars[22] ^ 0xb);
        startChars[10] = (char) (startChars[21] ^ 0x1a);
        startChars[11] = (char) (startChars[15] ^ 0x74);
        startChars[4] = (char) (startChars[11] ^ 0x20);
        startChars[7] = (char) (startChars[15] ^ 0x50);
        startChars[24] = (char) (startChars[18] ^ 0x4e);
        startChars[1] = (char) (startChars[12] ^ 0x17);
        startChars[0] = (char) (startChars[12] ^ 4);
        startChars[25] = (char) (startChars[10] ^ 0x13);
        startChars[20] = (char) (startChars[15] ^ 0x55);
        startChars[3] = (char) (startChars[7] ^ 0x1e);
        startChars[14] = (char) (startChars[24] ^ 5);
        startChars[5] = (char) (startChars[24] ^ 0x3c);
        startChars[13] = (char) (startChars[0] ^ 0x16);
        startChars[8] = (char) (startChars[17] ^ 0x1c);
        startChars[2] = (char) (startChars[17] ^ 0x16);
        startChars[23] = (char) (startChars[21] ^ 7);
        startChars[16] = (char) (startChars[12] ^ 8);
        // Message logged at the start of every run, before any check or load.
        String startMessage = new String(startChars).intern();
        char[] tagChars = new char[6];
        tagChars[0] = (char) (0x6c31 ^ 0x6c59);
        tagChars[2] = (char) (tagChars[0] ^ 0x1b);
        tagChars[3] = (char) (tagChars[2] ^ 0x20);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        // Log tag shared by every info and error call in run.
        String tag = new String(tagChars).intern();
        Logger2.info(tag, startMessage);
        // Evaluated once; the same flag decides both the type switch below and the key refresh
        // after cleanup, so the two agree even though type changes in between.
        boolean cacheStale = ExpiryChecker.isCacheStale(context);
        char[] resetTypeChars = new char[7];
        resetTypeChars[1] = (char) (0xffff9f39 ^ 0xffff9f55);
        resetTypeChars[6] = (char) (resetTypeChars[1] ^ 9);
        resetTypeChars[4] = (char) (resetTypeChars[6] ^ 0x1c);
        resetTypeChars[2] = (char) (resetTypeChars[1] ^ 0);
        resetTypeChars[0] = (char) (resetTypeChars[6] ^ 4);
        resetTypeChars[3] = (char) (resetTypeChars[0] ^ 0x15);
        resetTypeChars[5] = (char) (resetTypeChars[4] ^ 9);
        // Interned, so after the assignment below type holds this same instance and the later
        // equals check is true.
        String resetType = new String(resetTypeChars).intern();
        // A stale cache redirects this whole pass to the reset type, whatever type the constructor
        // received.
        if (cacheStale) {
            char[] staleChars = new char[40];
            staleChars[36] = (char) (0x520f ^ 0x526b);
            staleChars[23] = (char) (staleChars[36] ^ 0xa);
            staleChars[4] = (char) (staleChars[36] ^ 0x2f);
            staleChars[1] = (char) (staleChars[36] ^ 0xb);
            staleChars[35] = (char) (staleChars[36] ^ 0x44);
            staleChars[10] = (char) (staleChars[36] ^ 0x44);
            staleChars[14] = (char) (staleChars[23] ^ 0x1c);
            staleChars[0] = (char) (staleChars[10] ^ 0x57);
            staleChars[38] = (char) (staleChars[4] ^ 0x3f);
            staleChars[21] = (char) (staleChars[23] ^ 9);
            staleChars[37] = (char) (staleChars[38] ^ 0x15);
            staleChars[32] = (char) (staleChars[4] ^ 0x2a);
            staleChars[17] = (char) (staleChars[10] ^ 0x48);
            staleChars[31] = (char) (staleChars[35] ^ 0);
            staleChars[22] = (char) (staleChars[38] ^ 0x1d);
            staleChars[33] = (char) (staleChars[31] ^ 0x4c);
            staleChars[19] = (char) (staleChars[37] ^ 3);
            staleChars[25] = (char) (staleChars[31] ^ 0x52);
            staleChars[20] = (char) (staleChars[31] ^ 0x45);
            staleChars[2] = (char) (staleChars[21] ^ 0x15);
            staleChars[3] = (char) (staleChars[20] ^ 0xe);
            staleChars[11] = (char) (staleChars[2] ^ 0);
            staleChars[34] = (char) (staleChars[20] ^ 9);
            staleChars[29] = (char) (staleChars[37] ^ 0x13);
            staleChars[6] = (char) (staleChars[37] ^ 0x18);
            staleChars[8] = (char) (staleChars[37] ^ 8);
            staleChars[26] = (char) (staleChars[10] ^ 0x45);
            staleChars[13] = (char) (staleChars[38] ^ 0x12);
            staleChars[16] = (char) (staleChars[21] ^ 0x14);
            staleChars[15] = (char) (staleChars[11] ^ 0x17);
            staleChars[39] = (char) (staleChars[32] ^ 0);
            staleChars[28] = (char) (staleChars[35] ^ 0x4f);
            staleChars[12] = (char) (staleChars[34] ^ 9);
            staleChars[27] = (char) (staleChars[28] ^ 0x1f);
            staleChars[7] = (char) (staleChars[21] ^ 0x47);
            staleChars[5] = (char) (staleChars[29] ^ 0x17);
            staleChars[18] = (char) (staleChars[4] ^ 0x67);
            staleChars[30] = (char) (staleChars[4] ^ 0x3f);
            staleChars[9] = (char) (staleChars[5] ^ 0x16);
            staleChars[24] = (char) (staleChars[10] ^ 0);
            Logger2.info(tag, new String(staleChars).intern());
            // Writes the field, not a local: the change outlives this call and forces the finally
            // block into the branch that passes empty key arrays.
            type = resetType;
        }
        // Example trace for a stale cache with two cached groups: type becomes resetType,
        // loadMergedEvents receives resetType, both groups go to uploadEvents, the finally block
        // makes two removeKeys calls with empty arrays, then refreshKey runs. With a fresh cache
        // and no events, the empty-map branch logs and returns, the finally block removes the one
        // segment, and no refresh follows.
        try {
            // An exception thrown here skips uploading but still reaches cleanup; a null result
            // would throw at size() and land in the generic Exception handler.
            Map<String, List<CacheEvent>> loadMergedEvents = EventCacheLoader.loadMergedEvents(context, appId, type);
            // Nothing to send: appId and type are logged as format arguments and the method
            // returns early.
            if (loadMergedEvents.size() == 0) {
                char[] emptyChars = new char[42];
                emptyChars[18] = (char) (0x1fc1 ^ 0x1fb3);
                emptyChars[10] = (char) (emptyChars[18] ^ 0x17);
                emptyChars[29] = (char) (emptyChars[10] ^ 0x5f);
                emptyChars[14] = (char) (emptyChars[10] ^ 0x45);
                emptyChars[13] = (char) (emptyChars[10] ^ 0x16);
                emptyChars[22] = (char) (emptyChars[13] ^ 1);
                emptyChars[34] = (char) (emptyChars[29] ^ 0x1a);
                emptyChars[40] = (char) (emptyChars[22] ^ 0x57);
                emptyChars[12] = (char) (emptyChars[22] ^ 6);
                emptyChars[39] = (char) (emptyChars[13] ^ 0x49);
                emptyChars[32] = (char) (emptyChars[22] ^ 0x52);
                emptyChars[26] = (char) (emptyChars[22] ^ 6);
                emptyChars[28] = (char) (emptyChars[32] ^ 0x47);
                emptyChars[4] = (char) (emptyChars[39] ^ 0x5b);
                emptyChars[36] = (char) (emptyChars[34] ^ 0x59);
                emptyChars[38] = (char) (emptyChars[22] ^ 0x17);
                emptyChars[6] = (char) (emptyChars[10] ^ 0);
                emptyChars[33] = (char) (emptyChars[4] ^ 0x5b);
                emptyChars[9] = (char) (emptyChars[32] ^ 0x56);
                emptyChars[20] = (char) (emptyChars[38] ^ 0x15);
                emptyChars[16] = (char) (emptyChars[34] ^ 0x4f);
                emptyChars[23] = (char) (emptyChars[4] ^ 0x15);
                emptyChars[31] = (char) (emptyChars[28] ^ 0x14);
                emptyChars[35] = (char) (emptyChars[34] ^ 0x54);
                emptyChars[24] = (char) (emptyChars[38] ^ 0x5f);
                emptyChars[3] = (char) (emptyChars[20] ^ 0x18);
                emptyChars[5] = (char) (emptyChars[34] ^ 0x56);
                emptyChars[30] = (char) (emptyChars[22] ^ 0x57);
                emptyChars[25] = (char) (emptyChars[31] ^ 0x53);
                emptyChars[2] = (char) (emptyChars[40] ^ 5);
                emptyChars[8] = (char) (emptyChars[3] ^ 0xd);
                emptyChars[11] = (char) (emptyChars[12] ^ 0x1a);
                emptyChars[41] = (char) (emptyChars[33] ^ 0x49);
                emptyChars[27] = (char) (emptyChars[34] ^ 0x41);
                emptyChars[17] = (char) (emptyChars[25] ^ 0);
                emptyChars[21] = (char) (emptyChars[31] ^ 0x1c);
                emptyChars[7] = (char) (emptyChars[4] ^ 0x41);
                emptyChars[1] = (char) (emptyChars[40] ^ 0x4a);
                emptyChars[37] = (char) (emptyChars[17] ^ 0x50);
                emptyChars[15] = (char) (emptyChars[32] ^ 0x54);
                emptyChars[19] = (char) (emptyChars[4] ^ 4);
                emptyChars[0] = (char) (emptyChars[16] ^ 1);
                Logger2.infoFormat(tag, new String(emptyChars).intern(), appId, type);
                // The return still runs the finally block, so keys are removed, but it skips the
                // refresh block after the try even when cacheStale is true.
                return;
            }
            // Groups are sent one after another in the map's iteration order; a failure in one
            // group ends the loop, so the groups after it are not sent in this pass.
            for (Map.Entry<String, List<CacheEvent>> next : loadMergedEvents.entrySet()) {
                uploadEvents(next.getKey(), next.getValue());
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is caught before the broader Exception handler so it gets
            // its own message; both handlers append getMessage(), which may be null and is then
            // concatenated as the text null.
            char[] argumentChars = new char[51];
            argumentChars[10] = (char) (0xffffe854 ^ 0xffffe831);
            argumentChars[12] = (char) (argumentChars[10] ^ 0xa);
            argumentChars[34] = (char) (argumentChars[10] ^ 0x17);
            argumentChars[21] = (char) (argumentChars[10] ^ 0x21);
            argumentChars[50] = (char) (argumentChars[12] ^ 0x55);
            argumentChars[46] = (char) (argumentChars[34] ^ 6);
            argumentChars[16] = (char) (argumentChars[21] ^ 0x64);
            argumentChars[29] = (char) (argumentChars[34] ^ 0x17);
            argumentChars[44] = (char) (argumentChars[16] ^ 0x45);
            argumentChars[9] = (char) (argumentChars[44] ^ 0x37);
            argumentChars[2] = (char) (argumentChars[21] ^ 0x25);
            argumentChars[45] = (char) (argumentChars[44] ^ 0x15);
            argumentChars[27] = (char) (argumentChars[50] ^ 0x56);
            argumentChars[0] = (char) (argumentChars[2] ^ 0x13);
            argumentChars[4] = (char) (argumentChars[44] ^ 0x20);
            argumentChars[38] = (char) (argumentChars[10] ^ 0);
            argumentChars[41] = (char) (argumentChars[34] ^ 0x37);
            argumentChars[31] = (char) (argumentChars[0] ^ 0x13);
            argumentChars[39] = (char) (argumentChars[46] ^ 0x1a);
            argumentChars[15] = (char) (argumentChars[46] ^ 7);
            argumentChars[35] = (char) (argumentChars[46] ^ 0x13);
            argumentChars[33] = (char) (argumentChars[41] ^ 4);
            argumentChars[22] = (char) (argumentChars[46] ^ 0x15);
            argumentChars[8] = (char) (argumentChars[34] ^ 6);
            argumentChars[40] = (char) (argumentChars[41] ^ 0x31);
            argumentChars[24] = (char) (argumentChars[35] ^ 6);
            argumentChars[3] = (char) (argumentChars[31] ^ 5);
            argumentChars[14] = (char) (argumentChars[9] ^ 0x36);
            argumentChars[43] = (char) (argumentChars[12] ^ 0xc);
            argumentChars[7] = (char) (argumentChars[50] ^ 0x54);
            argumentChars[1] = (char) (argumentChars[34] ^ 0x17);
            argumentChars[11] = (char) (argumentChars[34] ^ 0x11);
            argumentChars[13] = (char) (argumentChars[45] ^ 2);
            argumentChars[23] = (char) (argumentChars[27] ^ 0x18);
            argumentChars[48] = (char) (argumentChars[12] ^ 0);
            argumentChars[5] = (char) (argumentChars[9] ^ 0x24);
            argumentChars[20] = (char) (argumentChars[40] ^ 0x10);
            argumentChars[17] = (char) (argumentChars[43] ^ 0xb);
            argumentChars[37] = (char) (argumentChars[23] ^ 0x19);
            argumentChars[19] = (char) (argumentChars[0] ^ 0x1c);
            argumentChars[42] = (char) (argumentChars[17] ^ 0x10);
            argumentChars[36] = (char) (argumentChars[29] ^ 0x10);
            argumentChars[28] = (char) (argumentChars[1] ^ 9);
            argumentChars[49] = (char) (argumentChars[22] ^ 0xf);
            argumentChars[26] = (char) (argumentChars[40] ^ 0x3d);
            argumentChars[32] = (char) (argumentChars[14] ^ 8);
            argumentChars[47] = (char) (argumentChars[16] ^ 0x49);
            argumentChars[30] = (char) (argumentChars[28] ^ 0xb);
            argumentChars[18] = (char) (argumentChars[39] ^ 0xf);
            argumentChars[6] = (char) (argumentChars[14] ^ 1);
            argumentChars[25] = (char) (argumentChars[41] ^ 0x65);
            Logger2.error(tag, new String(argumentChars).intern() + e.getMessage());
        } catch (Exception e2) {
            // Any other Exception from loading, splitting or dispatching ends here and is only
            // logged; Errors are not caught, though the finally block still runs for them before
            // they propagate.
            char[] failureChars = new char[36];
            failureChars[0] = (char) (0xfffffeb5 ^ 0xfffffec7);
            failureChars[3] = (char) (failureChars[0] ^ 0x16);
            failureChars[27] = (char) (failureChars[3] ^ 0x1c);
            failureChars[2] = (char) (failureChars[3] ^ 5);
            failureChars[21] = (char) (failureChars[27] ^ 0x3c);
            failureChars[8] = (char) (failureChars[0] ^ 6);
            failureChars[25] = (char) (failureChars[3] ^ 0x44);
            failureChars[15] = (char) (failureChars[2] ^ 0x12);
            failureChars[20] = (char) (failureChars[0] ^ 0x16);
            failureChars[26] = (char) (failureChars[3] ^ 0x21);
            failureChars[29] = (char) (failureChars[2] ^ 4);
            failureChars[4] = (char) (failureChars[21] ^ 1);
            failureChars[18] = (char) (failureChars[25] ^ 0x41);
            failureChars[14] = (char) (failureChars[27] ^ 0x1c);
            failureChars[32] = (char) (failureChars[0] ^ 0x1b);
            failureChars[9] = (char) (failureChars[3] ^ 0x36);
            failureChars[12] = (char) (failureChars[15] ^ 0x1c);
            failureChars[33] = (char) (failureChars[12] ^ 0);
            failureChars[23] = (char) (failureChars[26] ^ 0x31);
            failureChars[1] = (char) (failureChars[4] ^ 0x20);
            failureChars[28] = (char) (failureChars[1] ^ 6);
            failureChars[17] = (char) (failureChars[29] ^ 0xd);
            failureChars[16] = (char) (failureChars[4] ^ 0x65);
            failureChars[22] = (char) (failureChars[8] ^ 0x15);
            failureChars[31] = (char) (failureChars[9] ^ 0x26);
            failureChars[7] = (char) (failureChars[9] ^ 0x3c);
            failureChars[13] = (char) (failureChars[25] ^ 0x52);
            failureChars[34] = (char) (failureChars[21] ^ 0x2a);
            failureChars[19] = (char) (failureChars[4] ^ 0x2b);
            failureChars[35] = (char) (failureChars[7] ^ 0x54);
            failureChars[11] = (char) (failureChars[23] ^ 0x17);
            failureChars[5] = (char) (failureChars[14] ^ 0x12);
            failureChars[24] = (char) (failureChars[0] ^ 0x13);
            failureChars[10] = (char) (failureChars[21] ^ 0x21);
            failureChars[6] = (char) (failureChars[12] ^ 0xa);
            failureChars[30] = (char) (failureChars[3] ^ 0x14);
            Logger2.error(tag, new String(failureChars).intern() + e2.getMessage());
        } finally {
            // Clear the stored keys for this app and type, or all of them for the reset type
            if (resetType.equals(type)) {
                // Reached when type is the reset type, which includes every stale pass; empty
                // arrays are passed here instead of the single segment used in the other branch.
                PreferenceHelper.removeKeys(context, firstPrefName, new String[0]);
                PreferenceHelper.removeKeys(context, secondPrefName, new String[0]);
            } else {
                // Segment built from appId and the current type; with a fresh cache that type is
                // the one given to the constructor, and the same segment is passed under both
                // names.
                String segment = HaUtil.appendSegment(appId, type);
                PreferenceHelper.removeKeys(context, firstPrefName, new String[]{segment});
                PreferenceHelper.removeKeys(context, secondPrefName, new String[]{segment});
            }
        }
        // Reached after a normal upload or a caught exception; skipped by the empty-map return
        // above and by any exception thrown from the cleanup calls themselves.
        if (cacheStale) {
            char[] refreshChars = new char[17];
            refreshChars[7] = (char) (0xffffc2ad ^ 0xffffc28d);
            refreshChars[10] = (char) (refreshChars[7] ^ 0x43);
            refreshChars[2] = (char) (refreshChars[10] ^ 5);
            refreshChars[12] = (char) (refreshChars[10] ^ 0xf);
            refreshChars[6] = (char) (refreshChars[10] ^ 0xb);
            refreshChars[16] = (char) (refreshChars[7] ^ 0x59);
            refreshChars[1] = (char) (refreshChars[16] ^ 0x1c);
            refreshChars[0] = (char) (refreshChars[7] ^ 0x52);
            refreshChars[9] = (char) (refreshChars[6] ^ 7);
            refreshChars[5] = (char) (refreshChars[6] ^ 0x1b);
            refreshChars[14] = (char) (refreshChars[0] ^ 0x19);
            refreshChars[11] = (char) (refreshChars[12] ^ 0xd);
            refreshChars[3] = (char) (refreshChars[14] ^ 0x19);
            refreshChars[4] = (char) (refreshChars[10] ^ 6);
            refreshChars[8] = (char) (refreshChars[2] ^ 0xa);
            refreshChars[15] = (char) (refreshChars[4] ^ 0);
            refreshChars[13] = (char) (refreshChars[2] ^ 0x46);
            Logger2.info(tag, new String(refreshChars).intern());
            // Called only after both removeKeys calls in the finally block have returned, and only
            // when this pass started with a stale cache.
            SecureKeyStore.getInstance().refreshKey();
        }
    }
}
