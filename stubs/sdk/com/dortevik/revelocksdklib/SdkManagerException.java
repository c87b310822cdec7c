/*
 * Stand-in for SdkManagerException of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib;

public class SdkManagerException extends RuntimeException {
    public SdkManagerException(String message) {
        super(message);
    }
}
