/*
 * Stand-in for BugFraudSdkException of the outside fraud SDK (buguroo), which no registry serves:
 * the base of the SDK's own exception.
 */
package com.buguroo.bugfraudsdklib;

public class BugFraudSdkException extends RuntimeException {
    public BugFraudSdkException(String message) {
        super(message);
    }
}
