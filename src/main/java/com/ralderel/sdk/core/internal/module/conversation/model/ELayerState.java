/*
 * Layer states; isActive holds for ACTIVATING and ACTIVE only.
 */
package com.ralderel.sdk.core.internal.module.conversation.model;

public enum ELayerState {
    INITIAL, APPROVING, ACTIVATING, ACTIVE;

    public boolean isActive() {
        return this == ACTIVATING || this == ACTIVE;
    }
}
