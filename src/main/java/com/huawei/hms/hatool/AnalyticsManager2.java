/*
 * Sets up analytics identity, then routes events to background upload tasks, to local saving, or
 * to a log line only. One shared instance comes from getInstance. init must run first: it stores
 * the Context that reportEvent and sendOrCache check before doing anything, and it records the app
 * version, a previously stored version and a region in SdkCore and ServiceRegistry. reportEvent
 * and refreshSession both end in sendOrCache, which starts an EventUploadTask on the CPU executor
 * or only logs, depending on the network type and a RuleAccessor check. queueEvent and saveEvent
 * skip that check: the first runs an EventReportTask asynchronously, the second saves a
 * ReportTask2 on the calling thread.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class AnalyticsManager2 {

    /**
     * Lazily created shared instance. Only createInstance writes it, while holding the class lock,
     * so concurrent first calls to getInstance end up with one object.
     */
    private static AnalyticsManager2 instance;

    /**
     * Set only by init and null until then. reportEvent and sendOrCache log an error and return
     * early while it is null, so no event leaves before init has run.
     */
    private Context context;

    static {
        new HashMap<>();
    }

    /**
     * Delegates to the synchronized createInstance, so every call takes the class lock, not just
     * the first one.
     */
    public static AnalyticsManager2 getInstance() {
        return createInstance();
    }

    private static synchronized AnalyticsManager2 createInstance() {
        // The null check and the assignment sit inside one synchronized method, so two threads
        // cannot both see null and each build an instance.
        if (instance == null) {
            instance = new AnalyticsManager2();
        }
        return instance;
    }

    /**
     * Records the current app version in SdkCore. When UserUnlockState reports unlocked, it
     * compares the version saved by an earlier run with the current one, saves the current one for
     * the next run, and sends an event if they differ. When not unlocked, it only logs, and
     * SdkCore.setStoredId is not called.
     */
    private void initIdentity(Context applicationContext) {
        String appVersion = DeviceInfoUtil2.getAppVersionName(applicationContext);
        SdkCore.setAppVersion(appVersion);
        boolean isEncryptedRegion = UserUnlockState.getInstance().isUnlocked();
        // The six-character log tag is built by XOR. Index 2 comes from two constants, and every
        // other index comes from an index that is already set, so these assignments only work in
        // this order. The other tags and messages in this class are built the same way.
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0xffff88f9 ^ 0xffff888a);
        tagChars[0] = (char) (tagChars[2] ^ 0x1b);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        String logTag = new String(tagChars).intern();

        // Only this branch touches preferences. The other branch reads and writes nothing, so the
        // saved version stays as it was until a call happens while unlocked.
        if (isEncryptedRegion) {
            char[] fileChars = new char[9];
            fileChars[5] = (char) (0xffffd22b ^ 0xffffd247);
            fileChars[4] = (char) (fileChars[5] ^ 0xd);
            fileChars[0] = (char) (fileChars[5] ^ 0xb);
            fileChars[8] = (char) (fileChars[0] ^ 0x55);
            fileChars[1] = (char) (fileChars[4] ^ 0xd);
            fileChars[3] = (char) (fileChars[0] ^ 5);
            fileChars[2] = (char) (fileChars[8] ^ 0x5d);
            fileChars[7] = (char) (fileChars[4] ^ 0x17);
            fileChars[6] = (char) (fileChars[5] ^ 0x33);
            // The preference file name and, below, the key are assembled character by character
            // like the log tag. The same pair is used for both the read and the write that follow.
            String wiseOutPutFile = new String(fileChars).intern();
            char[] keyChars = new char[7];
            keyChars[1] = (char) (0xffffbc92 ^ 0xffffbce2);
            keyChars[5] = (char) (keyChars[1] ^ 0x15);
            keyChars[6] = (char) (keyChars[5] ^ 0x17);
            keyChars[3] = (char) (keyChars[5] ^ 0x3a);
            keyChars[2] = (char) (keyChars[5] ^ 0x15);
            keyChars[4] = (char) (keyChars[6] ^ 4);
            keyChars[0] = (char) (keyChars[4] ^ 0x17);
            String wiseOutPutFileKey = new String(keyChars).intern();
            // A string built from an empty char array. It serves as the default for the lookup and
            // is later passed as the first argument of sendOrCache.
            String keyUuid = new String(new char[]{}).intern();

            // The read must happen before the write on the next line. In the other order, the
            // lookup would return the current version, and a version change would never be
            // detected.
            String storedId = PreferenceHelper.getString(applicationContext, wiseOutPutFile, wiseOutPutFileKey, keyUuid);
            PreferenceHelper.putString(applicationContext, wiseOutPutFile, wiseOutPutFileKey, appVersion);
            // SdkCore receives the earlier value, not the current version. This is the lookup
            // default when nothing had been saved yet.
            SdkCore.setStoredId(storedId);
            // Three outcomes. With no saved value, only a log line is written. A saved value equal
            // to the current version does nothing. A different value logs and sends; for example,
            // saved 1.0 and current 1.1 sends with 1.0 as the source.
            if (!TextUtils.isEmpty(storedId)) {
                if (!storedId.equals(appVersion)) {
                    char[] msgChars = new char[26];
                    msgChars[14] = (char) (0x67ba ^ 0x67df);
                    msgChars[12] = (char) (msgChars[14] ^ 4);
                    msgChars[25] = (char) (msgChars[12] ^ 0x40);
                    msgChars[1] = (char) (msgChars[12] ^ 9);
                    msgChars[18] = (char) (msgChars[14] ^ 3);
                    msgChars[9] = (char) (msgChars[18] ^ 0x14);
                    msgChars[22] = (char) (msgChars[18] ^ 3);
                    msgChars[23] = (char) (msgChars[14] ^ 0xb);
                    msgChars[17] = (char) (msgChars[1] ^ 1);
                    msgChars[13] = (char) (msgChars[9] ^ 0);
                    msgChars[20] = (char) (msgChars[12] ^ 4);
                    msgChars[15] = (char) (msgChars[17] ^ 0x49);
                    msgChars[2] = (char) (msgChars[18] ^ 3);
                    msgChars[7] = (char) (msgChars[14] ^ 0x33);
                    msgChars[6] = (char) (msgChars[17] ^ 0x19);
                    msgChars[8] = (char) (msgChars[22] ^ 0);
                    msgChars[4] = (char) (msgChars[25] ^ 0x40);
                    msgChars[21] = (char) (msgChars[4] ^ 0x13);
                    msgChars[19] = (char) (msgChars[13] ^ 0x14);
                    msgChars[11] = (char) (msgChars[23] ^ 0x4e);
                    msgChars[24] = (char) (msgChars[13] ^ 6);
                    msgChars[5] = (char) (msgChars[2] ^ 0x15);
                    msgChars[16] = (char) (msgChars[11] ^ 0x44);
                    msgChars[10] = (char) (msgChars[16] ^ 0x17);
                    msgChars[3] = (char) (msgChars[6] ^ 0x50);
                    msgChars[0] = (char) (msgChars[8] ^ 0x11);
                    Logger2.info(logTag, new String(msgChars).intern());
                    // Goes through the shared instance. When init was entered on that instance,
                    // its context was assigned before initIdentity ran, so sendOrCache passes its
                    // null check.
                    AnalyticsManager2 analyticsManager = AnalyticsManager2.getInstance();
                    char[] typeChars = new char[7];
                    typeChars[1] = (char) (0x3e2a ^ 0x3e46);
                    typeChars[0] = (char) (typeChars[1] ^ 0xd);
                    typeChars[3] = (char) (typeChars[0] ^ 0x15);
                    typeChars[5] = (char) (typeChars[0] ^ 0x11);
                    typeChars[2] = (char) (typeChars[1] ^ 0);
                    typeChars[6] = (char) (typeChars[1] ^ 9);
                    typeChars[4] = (char) (typeChars[3] ^ 0xd);
                    String sendType = new String(typeChars).intern();
                    // The first argument is the empty-array string, the event name is a fixed
                    // string built just above, and the source is the earlier version. sendOrCache
                    // can still decide to only log, depending on network and rules.
                    analyticsManager.sendOrCache(keyUuid, sendType, storedId);
                }
            } else {
                // Nothing was saved before: only an info line is written and no event is sent. The
                // current version has already been written for the next run.
                char[] msgChars = new char[22];
                msgChars[14] = (char) (0xffffc0cf ^ 0xffffc0bc);
                msgChars[7] = (char) (msgChars[14] ^ 0x53);
                msgChars[18] = (char) (msgChars[14] ^ 0x12);
                msgChars[1] = (char) (msgChars[18] ^ 0x11);
                msgChars[9] = (char) (msgChars[18] ^ 0x12);
                msgChars[2] = (char) (msgChars[18] ^ 0x11);
                msgChars[10] = (char) (msgChars[7] ^ 0);
                msgChars[6] = (char) (msgChars[9] ^ 1);
                msgChars[13] = (char) (msgChars[6] ^ 0);
                msgChars[16] = (char) (msgChars[14] ^ 0x53);
                msgChars[15] = (char) (msgChars[18] ^ 0x15);
                msgChars[4] = (char) (msgChars[2] ^ 6);
                msgChars[5] = (char) (msgChars[16] ^ 0x45);
                msgChars[17] = (char) (msgChars[5] ^ 0x16);
                msgChars[8] = (char) (msgChars[9] ^ 0x1a);
                msgChars[3] = (char) (msgChars[16] ^ 0);
                msgChars[20] = (char) (msgChars[17] ^ 0x16);
                msgChars[0] = (char) (msgChars[13] ^ 0x13);
                msgChars[11] = (char) (msgChars[13] ^ 0x14);
                msgChars[21] = (char) (msgChars[20] ^ 0x44);
                msgChars[12] = (char) (msgChars[11] ^ 0xf);
                msgChars[19] = (char) (msgChars[11] ^ 0x10);
                Logger2.info(logTag, new String(msgChars).intern());
            }
        } else {
            // Not unlocked: the saved version is neither read nor updated, SdkCore keeps whatever
            // stored id it had, and only an info line is written.
            char[] msgChars = new char[37];
            msgChars[23] = (char) (0x450a ^ 0x4561);
            msgChars[27] = (char) (msgChars[23] ^ 0x42);
            msgChars[5] = (char) (msgChars[23] ^ 0xa);
            msgChars[3] = (char) (msgChars[27] ^ 0x5b);
            msgChars[17] = (char) (msgChars[3] ^ 0);
            msgChars[7] = (char) (msgChars[23] ^ 0xa);
            msgChars[12] = (char) (msgChars[27] ^ 0x40);
            msgChars[14] = (char) (msgChars[12] ^ 0x3c);
            msgChars[0] = (char) (msgChars[5] ^ 0x14);
            msgChars[1] = (char) (msgChars[23] ^ 0x18);
            msgChars[13] = (char) (msgChars[3] ^ 1);
            msgChars[32] = (char) (msgChars[7] ^ 7);
            msgChars[33] = (char) (msgChars[0] ^ 0x14);
            msgChars[8] = (char) (msgChars[3] ^ 0x15);
            msgChars[19] = (char) (msgChars[13] ^ 0x1d);
            msgChars[2] = (char) (msgChars[23] ^ 0xe);
            msgChars[22] = (char) (msgChars[13] ^ 0x10);
            msgChars[21] = (char) (msgChars[14] ^ 0x3a);
            msgChars[35] = (char) (msgChars[13] ^ 0);
            msgChars[26] = (char) (msgChars[21] ^ 0x47);
            msgChars[20] = (char) (msgChars[27] ^ 0x45);
            msgChars[11] = (char) (msgChars[7] ^ 0x4f);
            msgChars[36] = (char) (msgChars[5] ^ 4);
            msgChars[18] = (char) (msgChars[20] ^ 0x39);
            msgChars[15] = (char) (msgChars[23] ^ 0x18);
            msgChars[10] = (char) (msgChars[32] ^ 0x14);
            msgChars[4] = (char) (msgChars[0] ^ 0x38);
            msgChars[25] = (char) (msgChars[14] ^ 0x31);
            msgChars[28] = (char) (msgChars[27] ^ 9);
            msgChars[24] = (char) (msgChars[10] ^ 0x17);
            msgChars[34] = (char) (msgChars[23] ^ 7);
            msgChars[29] = (char) (msgChars[25] ^ 0x59);
            msgChars[9] = (char) (msgChars[2] ^ 0);
            msgChars[6] = (char) (msgChars[23] ^ 5);
            msgChars[31] = (char) (msgChars[2] ^ 0x45);
            msgChars[16] = (char) (msgChars[29] ^ 0x58);
            msgChars[30] = (char) (msgChars[8] ^ 0x5a);
            Logger2.info(logTag, new String(msgChars).intern());
        }
    }

    /**
     * The context must be assigned before initIdentity, because that call can reach sendOrCache,
     * which returns early on a null context. Calling init again overwrites the context and repeats
     * the version check. While unlocked with an unchanged version, the saved and current values
     * then match, so nothing is sent again.
     */
    public void init(Context applicationContext) {
        this.context = applicationContext;
        initIdentity(applicationContext);
        // The region read by DeviceInfoUtil2.getSystemProperty is stored after the identity step,
        // so anything that identity step sends runs before the region is set.
        String region = DeviceInfoUtil2.getSystemProperty();
        ServiceRegistry.getInstance().getStore().setRegion(region);
    }

    /**
     * Sends one event for the package. The event name comes from HaUtil.labelForIndex(screenOri)
     * and the source is the current session id. Before init, it only logs an error and sends
     * nothing.
     */
    public void reportEvent(String pkgName, int screenOri) {
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0x560d ^ 0x5669);
        tagChars[2] = (char) (tagChars[4] ^ 0x17);
        tagChars[0] = (char) (tagChars[4] ^ 0xc);
        tagChars[1] = (char) (tagChars[0] ^ 5);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        String logTag = new String(tagChars).intern();
        // This guard fires only when init has not run on this object, or was given a null context.
        if (context == null) {
            char[] msgChars = new char[44];
            msgChars[14] = (char) (0x79f8 ^ 0x7994);
            msgChars[4] = (char) (msgChars[14] ^ 0x1c);
            msgChars[22] = (char) (msgChars[4] ^ 4);
            msgChars[18] = (char) (msgChars[4] ^ 0x1e);
            msgChars[36] = (char) (msgChars[4] ^ 0x1f);
            msgChars[0] = (char) (msgChars[14] ^ 3);
            msgChars[1] = (char) (msgChars[0] ^ 1);
            msgChars[13] = (char) (msgChars[14] ^ 0);
            msgChars[35] = (char) (msgChars[4] ^ 0x1e);
            msgChars[37] = (char) (msgChars[22] ^ 0);
            msgChars[12] = (char) (msgChars[13] ^ 0x19);
            msgChars[42] = (char) (msgChars[37] ^ 0);
            msgChars[25] = (char) (msgChars[22] ^ 6);
            msgChars[40] = (char) (msgChars[42] ^ 0x1a);
            msgChars[33] = (char) (msgChars[14] ^ 0x1f);
            msgChars[17] = (char) (msgChars[18] ^ 1);
            msgChars[3] = (char) (msgChars[17] ^ 0xa);
            msgChars[16] = (char) (msgChars[17] ^ 0xc);
            msgChars[8] = (char) (msgChars[40] ^ 0x46);
            msgChars[6] = (char) (msgChars[1] ^ 0x1c);
            msgChars[20] = (char) (msgChars[25] ^ 0x17);
            msgChars[9] = (char) (msgChars[22] ^ 0x5d);
            msgChars[11] = (char) (msgChars[8] ^ 0x46);
            msgChars[24] = (char) (msgChars[6] ^ 0x1d);
            msgChars[23] = (char) (msgChars[4] ^ 0x50);
            msgChars[21] = (char) (msgChars[16] ^ 0x1b);
            msgChars[28] = (char) (msgChars[18] ^ 0x2a);
            msgChars[31] = (char) (msgChars[0] ^ 0x18);
            msgChars[10] = (char) (msgChars[6] ^ 0x52);
            msgChars[19] = (char) (msgChars[37] ^ 0);
            msgChars[39] = (char) (msgChars[13] ^ 5);
            msgChars[34] = (char) (msgChars[16] ^ 0x43);
            msgChars[38] = (char) (msgChars[33] ^ 0x53);
            msgChars[32] = (char) (msgChars[18] ^ 0xf);
            msgChars[5] = (char) (msgChars[19] ^ 0x1b);
            msgChars[43] = (char) (msgChars[1] ^ 0x40);
            msgChars[30] = (char) (msgChars[21] ^ 0x58);
            msgChars[7] = (char) (msgChars[8] ^ 0x5c);
            msgChars[29] = (char) (msgChars[18] ^ 0x25);
            msgChars[15] = (char) (msgChars[29] ^ 0x6b);
            msgChars[41] = (char) (msgChars[25] ^ 0x1b);
            msgChars[2] = (char) (msgChars[12] ^ 0x27);
            msgChars[27] = (char) (msgChars[34] ^ 0x73);
            msgChars[26] = (char) (msgChars[38] ^ 0);
            Logger2.error(logTag, new String(msgChars).intern());
            return;
        }
        char[] msgChars = new char[41];
        msgChars[23] = (char) (0xffff86a5 ^ 0xffff86c2);
        msgChars[37] = (char) (msgChars[23] ^ 2);
        msgChars[14] = (char) (msgChars[23] ^ 0x15);
        msgChars[34] = (char) (msgChars[37] ^ 0xb);
        msgChars[33] = (char) (msgChars[34] ^ 0xf);
        msgChars[9] = (char) (msgChars[23] ^ 0x47);
        msgChars[36] = (char) (msgChars[33] ^ 0xd);
        msgChars[31] = (char) (msgChars[36] ^ 7);
        msgChars[19] = (char) (msgChars[31] ^ 7);
        msgChars[15] = (char) (msgChars[9] ^ 0x45);
        msgChars[20] = (char) (msgChars[15] ^ 9);
        msgChars[17] = (char) (msgChars[20] ^ 0xf);
        msgChars[18] = (char) (msgChars[17] ^ 2);
        msgChars[11] = (char) (msgChars[37] ^ 0);
        msgChars[30] = (char) (msgChars[17] ^ 0x10);
        msgChars[27] = (char) (msgChars[31] ^ 5);
        msgChars[16] = (char) (msgChars[19] ^ 0x4c);
        msgChars[10] = (char) (msgChars[34] ^ 0x2c);
        msgChars[28] = (char) (msgChars[27] ^ 0x1a);
        msgChars[5] = (char) (msgChars[34] ^ 1);
        msgChars[13] = (char) (msgChars[28] ^ 0x1b);
        msgChars[40] = (char) (msgChars[18] ^ 0x48);
        msgChars[0] = (char) (msgChars[33] ^ 0xe);
        msgChars[22] = (char) (msgChars[23] ^ 9);
        msgChars[2] = (char) (msgChars[40] ^ 0x7b);
        msgChars[32] = (char) (msgChars[37] ^ 0xd);
        msgChars[21] = (char) (msgChars[31] ^ 2);
        msgChars[3] = (char) (msgChars[16] ^ 0x45);
        msgChars[8] = (char) (msgChars[13] ^ 0x55);
        msgChars[7] = (char) (msgChars[3] ^ 0x11);
        msgChars[1] = (char) (msgChars[2] ^ 0x3c);
        msgChars[26] = (char) (msgChars[34] ^ 0x1b);
        msgChars[4] = (char) (msgChars[23] ^ 0x17);
        msgChars[29] = (char) (msgChars[34] ^ 0xf);
        msgChars[24] = (char) (msgChars[13] ^ 0x4f);
        msgChars[38] = (char) (msgChars[19] ^ 0x1e);
        msgChars[12] = (char) (msgChars[18] ^ 7);
        msgChars[6] = (char) (msgChars[27] ^ 0x1c);
        msgChars[35] = (char) (msgChars[31] ^ 0xf);
        msgChars[25] = (char) (msgChars[30] ^ 1);
        msgChars[39] = (char) (msgChars[23] ^ 0x4f);
        Logger2.info(logTag, new String(msgChars).intern());
        // Whether an upload happens is decided inside sendOrCache, which repeats the context check
        // and then applies the network and rule tests.
        sendOrCache(pkgName, HaUtil.labelForIndex(screenOri), SdkCore.getSessionId());
    }

    /**
     * Stamps the event with the current time and hands it to an EventReportTask on the CPU
     * executor, so the method returns before the task runs. Unlike reportEvent, it checks neither
     * the context, the network nor RuleAccessor.
     */
    public void queueEvent(String eventId, int versionCode, String versionName, JSONObject signature) {
        long startTime = System.currentTimeMillis();
        // Only versionCode 2 has its time adjusted by HaUtil.normalizeTime, keyed by a name that
        // makeKeyChars produces. Every other code keeps the raw currentTimeMillis value.
        if (2 == versionCode) {
            String wiseOutPutFile = new String(makeKeyChars(-42 - 480295791 ^ 0xf433b372)).intern();
            startTime = HaUtil.normalizeTime(wiseOutPutFile, startTime);
        }
        // The task's arguments come in a different order from the method's parameters:
        // versionName, signature, eventId, the label for versionCode, then the time.
        EventReportTask task = new EventReportTask(versionName, signature, eventId, HaUtil.labelForIndex(versionCode), startTime);
        TaskExecutor.getCpuInstance().execute(task);
    }

    /**
     * Saves synchronously on the calling thread, with no context or network check. The JSON array
     * is flattened with toString, so a null eventArray throws NullPointerException before anything
     * is saved. startTime is passed through unchanged.
     */
    public void saveEvent(String pkgName, int versionCode, String versionName, JSONObject eventArray, long startTime) {
        ReportTask2 task = new ReportTask2(pkgName, HaUtil.labelForIndex(versionCode), versionName, eventArray.toString(), startTime);
        task.save();
    }

    /**
     * Limits sends for each eventId and eventName pair to at most one every 30 seconds, and only
     * for pairs that RuleAccessor.isAllowed accepts. A pair that is not allowed only produces an
     * info line.
     */
    public void refreshSession(String eventId, String eventName) {
        boolean isWhiteOrBlack = RuleAccessor.isAllowed(eventId, eventName);
        char[] tagChars = new char[6];
        tagChars[2] = (char) (0xffffce02 ^ 0xffffce71);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[1] = (char) (tagChars[2] ^ 0x1e);
        tagChars[3] = (char) (tagChars[1] ^ 0x3e);
        String logId = new String(tagChars).intern();
        if (isWhiteOrBlack) {
            // The time last stored for this pair by setTimestamp in the send branch below. The
            // 30-second window is measured from that value.
            long expiredTime = RuleAccessor.getExpireTime(eventId, eventName);
            // Example: last stamp 100000 ms and now 125000 gives a difference of 25000, which is
            // not above 30000, so a warning is logged. At 130001 the event is sent. A difference
            // of exactly 30000 does not send.
            long nowTime = System.currentTimeMillis();
            //如果距离上次记录时间已经超过30秒则上报
            if (nowTime - expiredTime > 30 * 1000) {
                char[] msgChars = new char[23];
                msgChars[18] = (char) (0x1c32 ^ 0x1c42);
                msgChars[4] = (char) (msgChars[18] ^ 0x1e);
                msgChars[9] = (char) (msgChars[4] ^ 0xd);
                msgChars[6] = (char) (msgChars[9] ^ 0x17);
                msgChars[7] = (char) (msgChars[9] ^ 0xc);
                msgChars[1] = (char) (msgChars[18] ^ 0x15);
                msgChars[15] = (char) (msgChars[7] ^ 1);
                msgChars[2] = (char) (msgChars[6] ^ 0x13);
                msgChars[0] = (char) (msgChars[9] ^ 1);
                msgChars[5] = (char) (msgChars[9] ^ 0x43);
                msgChars[22] = (char) (msgChars[7] ^ 0x4e);
                msgChars[10] = (char) (msgChars[22] ^ 0x40);
                msgChars[17] = (char) (msgChars[7] ^ 0xa);
                msgChars[12] = (char) (msgChars[15] ^ 2);
                msgChars[20] = (char) (msgChars[6] ^ 6);
                msgChars[16] = (char) (msgChars[22] ^ 0x73);
                msgChars[14] = (char) (msgChars[16] ^ 0x3d);
                msgChars[11] = (char) (msgChars[22] ^ 0x4d);
                msgChars[21] = (char) (msgChars[9] ^ 0x17);
                msgChars[13] = (char) (msgChars[4] ^ 0x4e);
                msgChars[19] = (char) (msgChars[1] ^ 0xa);
                msgChars[3] = (char) (msgChars[11] ^ 5);
                msgChars[8] = (char) (msgChars[2] ^ 0x47);
                Logger2.debug(logId, new String(msgChars).intern());
                // The timestamp is updated before sending, whether or not sendOrCache actually
                // uploads. A send that sendOrCache turns into a log line still starts a new
                // 30-second window.
                RuleAccessor.setTimestamp(eventId, eventName, nowTime);
                sendOrCache(eventId, eventName, SdkCore.getSessionId());
            } else {
                // Inside the window, no timestamp is written, so repeated calls do not push the
                // window forward. It stays anchored to the last send.
                char[] msgChars = new char[35];
                msgChars[13] = (char) (0x2bab ^ 0x2bc6);
                msgChars[30] = (char) (msgChars[13] ^ 0x4d);
                msgChars[6] = (char) (msgChars[30] ^ 0x50);
                msgChars[0] = (char) (msgChars[13] ^ 0xc);
                msgChars[20] = (char) (msgChars[13] ^ 4);
                msgChars[28] = (char) (msgChars[6] ^ 0x50);
                msgChars[32] = (char) (msgChars[20] ^ 0x59);
                msgChars[17] = (char) (msgChars[13] ^ 0x19);
                msgChars[24] = (char) (msgChars[17] ^ 6);
                msgChars[7] = (char) (msgChars[0] ^ 0xe);
                msgChars[8] = (char) (msgChars[28] ^ 0x52);
                msgChars[29] = (char) (msgChars[0] ^ 0x5d);
                msgChars[16] = (char) (msgChars[6] ^ 5);
                msgChars[5] = (char) (msgChars[29] ^ 0x59);
                msgChars[11] = (char) (msgChars[0] ^ 0x15);
                msgChars[10] = (char) (msgChars[30] ^ 0);
                msgChars[18] = (char) (msgChars[0] ^ 0x4f);
                msgChars[19] = (char) (msgChars[29] ^ 0x1c);
                msgChars[2] = (char) (msgChars[18] ^ 0x5a);
                msgChars[31] = (char) (msgChars[10] ^ 0x13);
                msgChars[27] = (char) (msgChars[20] ^ 5);
                msgChars[4] = (char) (msgChars[24] ^ 0x20);
                msgChars[21] = (char) (msgChars[24] ^ 0x1c);
                msgChars[25] = (char) (msgChars[4] ^ 0x24);
                msgChars[12] = (char) (msgChars[25] ^ 0x1f);
                msgChars[3] = (char) (msgChars[18] ^ 0x41);
                msgChars[1] = (char) (msgChars[25] ^ 3);
                msgChars[26] = (char) (msgChars[1] ^ 0x14);
                msgChars[23] = (char) (msgChars[4] ^ 0x37);
                msgChars[33] = (char) (msgChars[32] ^ 0x43);
                msgChars[9] = (char) (msgChars[11] ^ 0);
                msgChars[15] = (char) (msgChars[8] ^ 0x1d);
                msgChars[14] = (char) (msgChars[19] ^ 0x45);
                msgChars[22] = (char) (msgChars[24] ^ 6);
                msgChars[34] = (char) (msgChars[13] ^ 0x4d);
                Logger2.warn(logId, new String(msgChars).intern());
            }
        } else {
            // Pair not allowed: an info line with eventId appended, and nothing is stored or sent.
            char[] msgChars = new char[26];
            msgChars[8] = (char) (0xffffe32d ^ 0xffffe342);
            msgChars[25] = (char) (msgChars[8] ^ 0x55);
            msgChars[1] = (char) (msgChars[8] ^ 0x1a);
            msgChars[17] = (char) (msgChars[8] ^ 0);
            msgChars[21] = (char) (msgChars[8] ^ 0x4f);
            msgChars[20] = (char) (msgChars[8] ^ 0xb);
            msgChars[5] = (char) (msgChars[21] ^ 0x52);
            msgChars[22] = (char) (msgChars[20] ^ 0x10);
            msgChars[11] = (char) (msgChars[1] ^ 0x55);
            msgChars[18] = (char) (msgChars[22] ^ 7);
            msgChars[16] = (char) (msgChars[20] ^ 8);
            msgChars[9] = (char) (msgChars[21] ^ 0x52);
            msgChars[3] = (char) (msgChars[21] ^ 0x4f);
            msgChars[10] = (char) (msgChars[8] ^ 0x1b);
            msgChars[13] = (char) (msgChars[18] ^ 0);
            msgChars[12] = (char) (msgChars[18] ^ 0x1a);
            msgChars[23] = (char) (msgChars[9] ^ 0x13);
            msgChars[15] = (char) (msgChars[12] ^ 0xa);
            msgChars[7] = (char) (msgChars[25] ^ 0x4a);
            msgChars[14] = (char) (msgChars[8] ^ 0x4f);
            msgChars[0] = (char) (msgChars[7] ^ 0x11);
            msgChars[4] = (char) (msgChars[15] ^ 0x43);
            msgChars[24] = (char) (msgChars[0] ^ 6);
            msgChars[6] = (char) (msgChars[17] ^ 0xa);
            msgChars[2] = (char) (msgChars[0] ^ 0x15);
            msgChars[19] = (char) (msgChars[24] ^ 2);
            Logger2.info(logId, new String(msgChars).intern() + eventId);
        }
    }

    /**
     * Final step for reportEvent, refreshSession and the version-change event. It either starts an
     * EventUploadTask or only writes a log line. Which one depends on the network type from
     * NetworkUtil2 and RuleAccessor.isCached for the pair.
     */
    public void sendOrCache(String pkgName, String eventName, String source) {
        char[] tagChars = new char[6];
        tagChars[4] = (char) (0x2944 ^ 0x2920);
        tagChars[5] = (char) (tagChars[4] ^ 0xf);
        tagChars[2] = (char) (tagChars[5] ^ 0x18);
        tagChars[3] = (char) (tagChars[4] ^ 0x37);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        String logTag = new String(tagChars).intern();
        // Without a context, the network type cannot be read, so the method logs an error and
        // returns without deciding anything.
        if (context == null) {
            char[] msgChars = new char[44];
            msgChars[33] = (char) (0x1895 ^ 0x18e6);
            msgChars[19] = (char) (msgChars[33] ^ 7);
            msgChars[29] = (char) (msgChars[19] ^ 0x3f);
            msgChars[10] = (char) (msgChars[29] ^ 0x6b);
            msgChars[34] = (char) (msgChars[29] ^ 0x6b);
            msgChars[11] = (char) (msgChars[19] ^ 0x1a);
            msgChars[4] = (char) (msgChars[19] ^ 4);
            msgChars[36] = (char) (msgChars[33] ^ 0x1c);
            msgChars[7] = (char) (msgChars[11] ^ 0x1a);
            msgChars[40] = (char) (msgChars[33] ^ 0x1d);
            msgChars[32] = (char) (msgChars[33] ^ 0x12);
            msgChars[35] = (char) (msgChars[19] ^ 0x1a);
            msgChars[2] = (char) (msgChars[19] ^ 0x26);
            msgChars[16] = (char) (msgChars[10] ^ 0x43);
            msgChars[3] = (char) (msgChars[2] ^ 0x37);
            msgChars[14] = (char) (msgChars[19] ^ 0x18);
            msgChars[24] = (char) (msgChars[4] ^ 0x1f);
            msgChars[9] = (char) (msgChars[4] ^ 0x59);
            msgChars[20] = (char) (msgChars[36] ^ 0xa);
            msgChars[13] = (char) (msgChars[16] ^ 0xf);
            msgChars[39] = (char) (msgChars[4] ^ 0x19);
            msgChars[5] = (char) (msgChars[32] ^ 0xe);
            msgChars[38] = (char) (msgChars[36] ^ 0x4f);
            msgChars[26] = (char) (msgChars[19] ^ 0x54);
            msgChars[31] = (char) (msgChars[19] ^ 3);
            msgChars[30] = (char) (msgChars[9] ^ 9);
            msgChars[0] = (char) (msgChars[30] ^ 0x4f);
            msgChars[27] = (char) (msgChars[7] ^ 0x27);
            msgChars[18] = (char) (msgChars[40] ^ 0);
            msgChars[37] = (char) (msgChars[34] ^ 0x54);
            msgChars[1] = (char) (msgChars[5] ^ 1);
            msgChars[41] = (char) (msgChars[5] ^ 6);
            msgChars[43] = (char) (msgChars[26] ^ 0xe);
            msgChars[28] = (char) (msgChars[7] ^ 0x30);
            msgChars[15] = (char) (msgChars[41] ^ 0x49);
            msgChars[25] = (char) (msgChars[7] ^ 6);
            msgChars[23] = (char) (msgChars[13] ^ 0x4c);
            msgChars[21] = (char) (msgChars[16] ^ 0x1b);
            msgChars[42] = (char) (msgChars[30] ^ 0x54);
            msgChars[6] = (char) (msgChars[18] ^ 0x1c);
            msgChars[12] = (char) (msgChars[37] ^ 1);
            msgChars[8] = (char) (msgChars[3] ^ 0x4d);
            msgChars[22] = (char) (msgChars[25] ^ 6);
            msgChars[17] = (char) (msgChars[11] ^ 1);
            Logger2.error(logTag, new String(msgChars).intern());
            return;
        }
        // The network type as a string; it may be empty. It is compared below against two fixed
        // strings built in place.
        String netWorkInfo = NetworkUtil2.getNetworkType(context);
        // Rule check for this pair. Together with the network test below, it decides whether an
        // upload is tried.
        boolean isCached = RuleAccessor.isCached(pkgName, eventName);
        char[] netChars = new char[4];
        netChars[1] = (char) (0x1e51 ^ 0x1e18);
        netChars[3] = (char) (netChars[1] ^ 0);
        netChars[0] = (char) (netChars[1] ^ 0x1e);
        netChars[2] = (char) (netChars[0] ^ 0x11);
        // True whenever the network type differs from the fixed four-character string built just
        // above, including when the type is empty.
        boolean isMobileNet = !new String(netChars).intern().equals(netWorkInfo);
        // Case table: when isCached is false, or the network equals that four-character string, an
        // upload is tried. Only when isCached is true and the network differs from it does the
        // method log the network type and return without uploading.
        if (!isCached || !isMobileNet) {
            char[] noneChars = new char[2];
            noneChars[0] = (char) (0xffffc7d6 ^ 0xffffc7e4);
            noneChars[1] = (char) (noneChars[0] ^ 0x75);
            // An upload also needs a non-empty network type that differs from a second,
            // two-character fixed string. Otherwise control falls through to the error line at the
            // end of the method.
            if (!TextUtils.isEmpty(netWorkInfo) && !new String(noneChars).intern().equals(netWorkInfo)) {
                // Runs on the CPU executor, so this call returns at once. The source is passed
                // through unchanged: a session id or, from initIdentity, the earlier app version.
                EventUploadTask task = new EventUploadTask(pkgName, eventName, source);
                TaskExecutor.getCpuInstance().execute(task);
                return;
            }
        } else {
            char[] msgChars = new char[19];
            msgChars[17] = (char) (0xfffffc11 ^ 0xfffffc31);
            msgChars[15] = (char) (msgChars[17] ^ 0x49);
            msgChars[18] = (char) (msgChars[15] ^ 0x53);
            msgChars[6] = (char) (msgChars[15] ^ 0x1e);
            msgChars[1] = (char) (msgChars[18] ^ 0x4e);
            msgChars[11] = (char) (msgChars[18] ^ 0x43);
            msgChars[5] = (char) (msgChars[18] ^ 0x4e);
            msgChars[9] = (char) (msgChars[11] ^ 0x12);
            msgChars[2] = (char) (msgChars[18] ^ 0x48);
            msgChars[7] = (char) (msgChars[18] ^ 0x55);
            msgChars[4] = (char) (msgChars[17] ^ 0x45);
            msgChars[12] = (char) (msgChars[9] ^ 0x1b);
            msgChars[8] = (char) (msgChars[18] ^ 0x48);
            msgChars[3] = (char) (msgChars[18] ^ 0x74);
            msgChars[0] = (char) (msgChars[15] ^ 0x1a);
            msgChars[16] = (char) (msgChars[15] ^ 0x1a);
            msgChars[14] = (char) (msgChars[16] ^ 0x53);
            msgChars[13] = (char) (msgChars[4] ^ 0);
            msgChars[10] = (char) (msgChars[13] ^ 0x31);
            Logger2.info(logTag, new String(msgChars).intern() + netWorkInfo);
            return;
        }
        // Reached only from the upload branch, when the network type is empty or equals the
        // two-character string. No task is started for the event.
        char[] msgChars = new char[19];
        msgChars[8] = (char) (0xbc2 ^ 0xbad);
        msgChars[1] = (char) (msgChars[8] ^ 7);
        msgChars[15] = (char) (msgChars[1] ^ 0xa);
        msgChars[2] = (char) (msgChars[15] ^ 7);
        msgChars[11] = (char) (msgChars[1] ^ 0x48);
        msgChars[13] = (char) (msgChars[11] ^ 0x53);
        msgChars[10] = (char) (msgChars[13] ^ 0x18);
        msgChars[4] = (char) (msgChars[15] ^ 0xc);
        msgChars[14] = (char) (msgChars[2] ^ 0x45);
        msgChars[5] = (char) (msgChars[1] ^ 0xd);
        msgChars[18] = (char) (msgChars[4] ^ 0x40);
        msgChars[17] = (char) (msgChars[14] ^ 0x44);
        msgChars[9] = (char) (msgChars[1] ^ 0x1a);
        msgChars[0] = (char) (msgChars[5] ^ 0x31);
        msgChars[6] = (char) (msgChars[8] ^ 0x1b);
        msgChars[7] = (char) (msgChars[6] ^ 3);
        msgChars[12] = (char) (msgChars[17] ^ 0xd);
        msgChars[3] = (char) (msgChars[14] ^ 0);
        msgChars[16] = (char) (msgChars[14] ^ 0x41);
        Logger2.error(logTag, new String(msgChars).intern());
    }

    /**
     * Pure function of childId. result[1] is 0xfffff76c XOR childId, cut to its low 16 bits by the
     * char cast, and every other position is that char XOR a fixed amount, so the same childId
     * always gives the same ten chars. Tracing the chain: positions 0, 2 and 3 equal position 1,
     * and position 4 equals position 7.
     */
    private static char[] makeKeyChars(int childId) {
        char[] result = new char[10];
        result[1] = (char) (0xfffff76c ^ childId);
        result[7] = (char) (result[1] ^ 84);
        result[2] = (char) (result[1] ^ 0);
        result[3] = (char) (result[7] ^ 84);
        result[8] = (char) (result[3] ^ 29);
        result[6] = (char) (result[2] ^ 52);
        result[9] = (char) (result[6] ^ 41);
        result[5] = (char) (result[8] ^ 41);
        result[0] = (char) (result[1] ^ 0);
        result[4] = (char) (result[0] ^ 84);
        return result;
    }
}
