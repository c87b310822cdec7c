/*
 * Forwards each completed camera2 capture to the owning Camera2Session. onCaptureCompleted packs
 * the callback, session, request and result into an array and calls dispatch. dispatch wraps the
 * TotalCaptureResult in a new CameraCaptureData and passes it to the owner's requestCapture.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {

    /**
     * Set once in the constructor; every completed capture is passed through it, so it must be
     * non-null.
     */
    private Camera2Session owner;

    CaptureResultCallback(Camera2Session owner) {
        super();
        this.owner = owner;

    }

    @Override
    public final void onCaptureCompleted(
        @NonNull CameraCaptureSession session,
        @NonNull CaptureRequest request,
        @NonNull TotalCaptureResult result
    ) {
        Object[] args = new Object[] {
            this,
            session,
            request,
            result,
        };
        dispatch(args,-1994765248,1994765248,System.identityHashCode(this));
    }

    /**
     * Ignores key, offset and seed and reads args by position, so callers must pass callback,
     * session, request and result in that order.
     */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        CaptureResultCallback captureResultCallback = (CaptureResultCallback)args[0];
        CameraCaptureSession cameraCaptureSession = (CameraCaptureSession)args[1];
        CaptureRequest captureRequest = (CaptureRequest)args[2];
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult)args[3];
        captureResultCallback.owner.requestCapture(new CameraCaptureData(totalCaptureResult));
        int current = rollingIndex;
        int common = current & 0x2b;
        // Equals rollingIndex + 0x2b; starting from 0 it stores 43 in lastIndex.
        int next = ((current | 0x2b) & ~common) - ~-(-(common << 1)) - 1;
        lastIndex = next % 128;
        int parity = next % 2;
        return null;
    }

    private static int lastIndex = 1, rollingIndex = 0;
}
