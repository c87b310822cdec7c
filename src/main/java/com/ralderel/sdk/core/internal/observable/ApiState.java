/*
 * Pairs a client state with the state before it. Both are set only in the constructor, and only
 * the current state has a getter.
 */
package com.ralderel.sdk.core.internal.observable;

import com.ralderel.sdk.core.internal.model.ERalderelClientState;

public class ApiState {

    private ERalderelClientState previousState;
    private ERalderelClientState currentState;

    public ApiState(ERalderelClientState previousState, ERalderelClientState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    public ERalderelClientState getCurrentState() {
        return this.currentState;
    }
}
