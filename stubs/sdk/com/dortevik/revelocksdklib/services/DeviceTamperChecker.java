/*
 * Stand-in for DeviceTamperChecker of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Stands for the SDK's environment check (hooking frameworks, debuggers): it reports no threat.
 */
@Injectable
class DeviceTamperChecker {
    public DeviceTamperChecker() {
    }

    boolean isSuspiciousEnvironment() {
        return false;
    }
}
