/*
 * Stand-in for CommandHandler of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

/**
 * A service that acts on a command of the fraud server: the secure-window flag or the
 * auto-logout. Each implements its own family of these.
 */
interface CommandHandler {
    default void enableSecureFlag() {
    }

    default void disableSecureFlag() {
    }

    default boolean isSecureFlagEnabled() {
        return false;
    }

    default void onSessionChanged() {
    }

    default void clearSession() {
    }

    default boolean isSessionCurrent() {
        return false;
    }
}
