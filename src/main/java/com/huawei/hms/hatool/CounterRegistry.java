/*
 * Keeps one lazily created registry that maps each string key to its own SessionManager2, creating
 * the entry on first use, and passes each update's long value to that entry's updateSession.
 */
package com.huawei.hms.hatool;

import java.util.HashMap;
import java.util.Map;

/**
 * Session counter registry
 */
public final class CounterRegistry {
    private static CounterRegistry instance;

    private volatile Map<String, SessionManager2> counters = new HashMap<>();

    private CounterRegistry() {
    }

    public static CounterRegistry getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new CounterRegistry();
        }
    }

    /**
     * Synchronized so that the check and the put for a new key happen under the registry's lock; a
     * repeated key returns the same SessionManager2 instead of replacing it.
     */
    private synchronized SessionManager2 getOrCreate(String str) {
        if (!counters.containsKey(str)) {
            SessionManager2 sessionManager2 = new SessionManager2();
            counters.put(str, sessionManager2);
        }
        return counters.get(str);
    }

    public SessionManager2 updateCounter(String str, long j) {
        SessionManager2 sessionManager2 = getOrCreate(str);
        sessionManager2.updateSession(j);
        return sessionManager2;
    }
}
