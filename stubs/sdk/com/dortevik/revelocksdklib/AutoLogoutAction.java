/*
 * Stand-in for AutoLogoutAction of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib;

/**
 * Run on the main thread when the fraud server flags the session. The result only chooses what is
 * logged.
 */
public interface AutoLogoutAction {
    boolean logout();
}
