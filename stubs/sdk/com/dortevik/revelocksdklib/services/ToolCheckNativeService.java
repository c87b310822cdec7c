/*
 * Stand-in for ToolCheckNativeService of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

/**
 * Stands for the SDK's native root-tool check, whose library is not in the source: it never
 * loads, so RootDetector uses its Java checks only.
 */
class ToolCheckNativeService {
    boolean isLoaded() {
        return false;
    }

    void setLogDebugMessages(boolean enabled) {
    }

    int checkForPath(String[] paths) {
        return 0;
    }
}
