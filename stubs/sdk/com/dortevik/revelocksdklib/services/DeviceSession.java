/*
 * Stand-in for DeviceSession of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

/**
 * The session id the app set last, for the sensor rows.
 */
final class DeviceSession {
    private static volatile String sessionId;

    private DeviceSession() {
    }

    static String sessionId() {
        return sessionId;
    }

    static void setSessionId(String id) {
        sessionId = id;
    }
}
