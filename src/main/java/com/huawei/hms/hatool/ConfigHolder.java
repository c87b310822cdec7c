/*
 * Keeps four EventListener slots and hands one out by a string key through getConfig. getConfig
 * rebuilds each candidate key from character codes on every call and tests them in a fixed order:
 * session, event, report, cache. The first match returns the slot's current value. A key that
 * matches nothing is logged through Logger.f together with the key itself, and the method returns
 * null. The slots start as null, and only the session and event slots are written by the setters
 * here, so a getter can return null until its slot has been assigned.
 */
package com.huawei.hms.hatool;

/**
 * 配置持有者, 缓存所有配置
 */
public class ConfigHolder {
    /**
     * Returned by getConfig for the first key it tests; null until setSessionConfig stores a
     * listener.
     */
    private EventListener sessionConfig;

    /**
     * Returned by getConfig for the second key tested; null until setEventConfig stores a
     * listener.
     */
    private EventListener eventConfig;

    /**
     * Returned by getConfig for the third key tested; it holds the Java default of null unless
     * something assigns it.
     */
    private EventListener reportConfig;

    /**
     * Returned by getConfig for the fourth and last key tested; it holds the Java default of null
     * unless assigned.
     */
    private EventListener cacheConfig;

    public ConfigHolder(String url) {
    }

    public EventListener getReportConfig() {
        return reportConfig;
    }

    public EventListener getEventConfig() {
        return eventConfig;
    }

    public EventListener getSessionConfig() {
        return sessionConfig;
    }

    public EventListener getCacheConfig() {
        return cacheConfig;
    }

    /**
     * Maps a key to one of the four slots by comparing it against each key in turn and returning
     * the matching getter's value, which may itself be null. An unknown key produces a log entry
     * and a null result, so every caller must null-check what comes back.
     */
    public EventListener getConfig(String configType) {
        // Each char is an XOR of a constant or of an earlier char, so the assignments run in
        // dependency order rather than index order; reordering them would read a still-zero char
        // and change the key.
        char[] sessionKeyChars = new char[4];
        sessionKeyChars[1] = (char) (0x2e3b ^ 0x2e4b);
        sessionKeyChars[2] = (char) (sessionKeyChars[1] ^ 0x15);
        sessionKeyChars[3] = (char) (sessionKeyChars[2] ^ 0x17);
        sessionKeyChars[0] = (char) (sessionKeyChars[2] ^ 0xa);
        // equals is invoked on configType, so a null argument throws NullPointerException here,
        // before any slot is checked; intern only fetches the pooled copy and has no effect on the
        // comparison.
        if (configType.equals(new String(sessionKeyChars).intern())) {
            return getSessionConfig();
        }
        // Second candidate key, five chars, built the same way; reached only if the session key
        // did not match.
        char[] eventKeyChars = new char[5];
        eventKeyChars[3] = (char) (0x3a06 ^ 0x3a68);
        eventKeyChars[1] = (char) (eventKeyChars[3] ^ 0xf);
        eventKeyChars[0] = (char) (eventKeyChars[1] ^ 0xc);
        eventKeyChars[2] = (char) (eventKeyChars[0] ^ 4);
        eventKeyChars[4] = (char) (eventKeyChars[2] ^ 0x1d);
        if (configType.equals(new String(eventKeyChars).intern())) {
            return getEventConfig();
        }
        // Third candidate key, eleven chars; like the others it is rebuilt on each call rather
        // than cached in a field.
        char[] reportKeyChars = new char[11];
        reportKeyChars[0] = (char) (0x5ed8 ^ 0x5ebc);
        reportKeyChars[9] = (char) (reportKeyChars[0] ^ 7);
        reportKeyChars[7] = (char) (reportKeyChars[0] ^ 0x12);
        reportKeyChars[6] = (char) (reportKeyChars[9] ^ 0xa);
        reportKeyChars[10] = (char) (reportKeyChars[6] ^ 0x10);
        reportKeyChars[3] = (char) (reportKeyChars[6] ^ 0xf);
        reportKeyChars[2] = (char) (reportKeyChars[10] ^ 0x1f);
        reportKeyChars[5] = (char) (reportKeyChars[6] ^ 0x1b);
        reportKeyChars[4] = (char) (reportKeyChars[0] ^ 0x14);
        reportKeyChars[8] = (char) (reportKeyChars[7] ^ 0x17);
        reportKeyChars[1] = (char) (reportKeyChars[8] ^ 8);
        if (configType.equals(new String(reportKeyChars).intern())) {
            return getReportConfig();
        }
        // Fourth and last candidate key, six chars; a miss here falls through to the logging path
        // below.
        char[] cacheKeyChars = new char[6];
        cacheKeyChars[0] = (char) (0xffffe81c ^ 0xffffe86c);
        cacheKeyChars[4] = (char) (cacheKeyChars[0] ^ 0x1e);
        cacheKeyChars[5] = (char) (cacheKeyChars[0] ^ 3);
        cacheKeyChars[2] = (char) (cacheKeyChars[5] ^ 0x16);
        cacheKeyChars[1] = (char) (cacheKeyChars[2] ^ 0x17);
        cacheKeyChars[3] = (char) (cacheKeyChars[1] ^ 0x1b);
        if (configType.equals(new String(cacheKeyChars).intern())) {
            return getCacheConfig();
        }
        // Builds a fixed 49-char message prefix in the same dependency order, then appends
        // configType so the log names the key that matched nothing.
        char[] messageChars = new char[49];
        messageChars[6] = (char) (0xffffeed0 ^ 0xffffeea9);
        messageChars[1] = (char) (messageChars[6] ^ 0x10);
        messageChars[42] = (char) (messageChars[6] ^ 0x59);
        messageChars[47] = (char) (messageChars[42] ^ 0x1a);
        messageChars[32] = (char) (messageChars[6] ^ 9);
        messageChars[21] = (char) (messageChars[6] ^ 0x1c);
        messageChars[35] = (char) (messageChars[42] ^ 0x1a);
        messageChars[38] = (char) (messageChars[47] ^ 0x48);
        messageChars[13] = (char) (messageChars[35] ^ 0x49);
        messageChars[4] = (char) (messageChars[13] ^ 0x12);
        messageChars[14] = (char) (messageChars[42] ^ 0x54);
        messageChars[18] = (char) (messageChars[4] ^ 0);
        messageChars[46] = (char) (messageChars[14] ^ 0x11);
        messageChars[33] = (char) (messageChars[35] ^ 0x5f);
        messageChars[40] = (char) (messageChars[14] ^ 0x1a);
        messageChars[11] = (char) (messageChars[42] ^ 0x69);
        messageChars[8] = (char) (messageChars[13] ^ 0x1a);
        messageChars[36] = (char) (messageChars[35] ^ 0x1a);
        messageChars[7] = (char) (messageChars[18] ^ 0x15);
        messageChars[23] = (char) (messageChars[42] ^ 0x63);
        messageChars[31] = (char) (messageChars[42] ^ 0x59);
        messageChars[15] = (char) (messageChars[13] ^ 0x37);
        messageChars[16] = (char) (messageChars[6] ^ 0x18);
        messageChars[20] = (char) (messageChars[8] ^ 0xe);
        messageChars[0] = (char) (messageChars[13] ^ 0x3b);
        messageChars[34] = (char) (messageChars[23] ^ 0x6a);
        messageChars[28] = (char) (messageChars[47] ^ 0x5d);
        messageChars[45] = (char) (messageChars[13] ^ 3);
        messageChars[17] = (char) (messageChars[20] ^ 0x13);
        messageChars[25] = (char) (messageChars[45] ^ 0x1e);
        messageChars[24] = (char) (messageChars[35] ^ 0x55);
        messageChars[9] = (char) (messageChars[21] ^ 6);
        messageChars[2] = (char) (messageChars[36] ^ 0x61);
        messageChars[26] = (char) (messageChars[11] ^ 0x2f);
        messageChars[43] = (char) (messageChars[32] ^ 4);
        messageChars[48] = (char) (messageChars[35] ^ 0x1a);
        messageChars[22] = (char) (messageChars[15] ^ 0x30);
        messageChars[30] = (char) (messageChars[21] ^ 0x11);
        messageChars[44] = (char) (messageChars[46] ^ 0x1c);
        messageChars[5] = (char) (messageChars[31] ^ 0x15);
        messageChars[12] = (char) (messageChars[31] ^ 0x17);
        messageChars[3] = (char) (messageChars[31] ^ 0x17);
        messageChars[41] = (char) (messageChars[11] ^ 0x2e);
        messageChars[10] = (char) (messageChars[28] ^ 0x14);
        messageChars[39] = (char) (messageChars[17] ^ 0x1b);
        messageChars[19] = (char) (messageChars[17] ^ 0x5a);
        messageChars[29] = (char) (messageChars[38] ^ 0x5a);
        messageChars[27] = (char) (messageChars[48] ^ 0x49);
        messageChars[37] = (char) (messageChars[11] ^ 0x3e);
        String message = new String(messageChars).intern() + configType;
        // Log tag for the failure entry, six chars, assembled the same way as the keys.
        char[] tagChars = new char[6];
        tagChars[0] = (char) (0x378f ^ 0x37e7);
        tagChars[2] = (char) (tagChars[0] ^ 0x1b);
        tagChars[3] = (char) (tagChars[0] ^ 0x3b);
        tagChars[4] = (char) (tagChars[0] ^ 0xc);
        tagChars[5] = (char) (tagChars[0] ^ 3);
        tagChars[1] = (char) (tagChars[3] ^ 0x3e);
        Logger.f(new String(tagChars).intern(), message);
        // The same null is returned for an unknown key as for a known key whose slot is empty, so
        // a caller cannot tell the two cases apart from the result.
        return null;
    }

    /**
     * Replaces the listener that getConfig returns for the session key; passing null empties the
     * slot again.
     */
    public void setSessionConfig(EventListener eventListener) {
        this.sessionConfig = eventListener;
    }

    /**
     * Replaces the listener that getConfig returns for the event key; passing null empties the
     * slot again.
     */
    public void setEventConfig(EventListener eventListener) {
        this.eventConfig = eventListener;
    }
}
