/*
 * Holds a status and a byte payload, both fixed at construction and exposed through getters;
 * isReady is true only when status is the very CharSource.READY instance.
 */
package com.jallelor.sdk.chars;

import androidx.annotation.NonNull;

import com.jallelor.sdk.config.ByteBuffer2;

public final class Task2 {

    @NonNull
    private final CharSource status;
    @NonNull
    private final ByteBuffer2 payload;

    public Task2(CharSource doStatus, ByteBuffer2 doPayload) {
        status = doStatus;
        payload = doPayload;
    }

    @NonNull
    public final CharSource getStatus() {
        return status;
    }

    @NonNull
    public final ByteBuffer2 getPayload() {
        return payload;
    }

    public final boolean isReady() {
        return status == CharSource.READY;
    }
}
