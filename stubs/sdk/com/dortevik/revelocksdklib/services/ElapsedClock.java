/*
 * Stand-in for ElapsedClock of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

/**
 * The default clock of ServerTimeSync: the device's wall clock.
 */
class ElapsedClock implements ServerTimeSync.Clock {
    @Override
    public long getNow() {
        return System.currentTimeMillis();
    }
}
