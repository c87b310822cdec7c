/*
 * An unchecked exception whose constructor sets neither a message nor a cause.
 */
package com.ralderel.sdk.core.callback;

public class UnsupportedCollaborationServerVersionException extends RuntimeException {
    public UnsupportedCollaborationServerVersionException() {
    }
}
