/*
 * Handles the outcome of configuring a camera2 capture session for a Camera2Session. Both
 * callbacks pack this and the session into an array and call dispatch, whose selector chooses
 * between storeSession and a failure branch. On success the session is stored and the preview
 * started while holding the owner's sessionLock. On failure a built string is passed with the
 * owner's TAG to IPLog.dispatch, and a CAMERA_ERROR is reported to the owner's listener.
 */
package com.jallelor.sdk.cameray;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

import com.jallelor.sdk.logging.IPLog;

final class SessionStateCallback extends CameraCaptureSession.StateCallback {

    /**
     * Set once in the constructor; both branches read its lock, device, listener or TAG, so it
     * must be non-null.
     */
    private Camera2Session owner;

    SessionStateCallback(Camera2Session owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession session) {
        Object[] args = new Object[] {
            this,
            session,
        };
        dispatch(args,543215909,-543215908,System.identityHashCode(this));
    }

    /**
     * Holding owner.sessionLock makes the device check, the session store and startPreview one
     * step against other code that takes that lock. If the owner's cameraDevice is already null,
     * the session is not stored and no preview starts.
     */
    private static Object storeSession(Object[] args) {
        SessionStateCallback sessionStateCallback = (SessionStateCallback)args[0];
        CameraCaptureSession cameraCaptureSession = (CameraCaptureSession)args[1];
        synchronized (sessionStateCallback.owner.sessionLock) {
            if (sessionStateCallback.owner.cameraDevice == null) {
                return null;
            }
            // The session is stored before startPreview is called, and it stays stored even if
            // startPreview throws.
            sessionStateCallback.owner.setCaptureSession(cameraCaptureSession);
            // A CameraAccessException from startPreview is reported to the owner's listener as a
            // CAMERA_ERROR.
            try {
                sessionStateCallback.owner.startPreview();
            } catch (CameraAccessException cameraAccessException) {
                sessionStateCallback.owner.listener.onError(new CameraError(
                        CameraError.Type.CAMERA_ERROR, cameraAccessException.toString()));
            }
        }
        return null;
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession session) {
        Object[] args = new Object[] {
            this,
            session,
        };
        dispatch(args,-1562069733,1562069733,System.identityHashCode(this));
    }

    /**
     * A selector of 1 runs storeSession; any other value takes the failure branch, which builds
     * and reports two strings and advances lastIndex.
     */
    public static Object dispatch(Object[] args, int key, int offset, int seed) {
        int inverted = ~key;
        Object result;
        if (key * -380 + offset * 382 + (offset | seed | inverted) * -381 + (~(key | offset) | (~(~seed | offset) | ~(~offset | inverted))) * 381
                + ~(inverted | offset) * 381 != 1) {
            SessionStateCallback sessionStateCallback = (SessionStateCallback) args[0];
            CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) args[1];
            Object[] logArgs = new Object[2];
            logArgs[0] = Camera2Session.TAG;
            // Each char is computed from one assigned earlier, so this assignment order must be
            // kept.
            char[] logChars = new char[25];
            logChars[22] = (char) (0xfffff6ed ^ 0xfffff681);
            logChars[10] = (char) (logChars[22] ^ 0x2f);
            logChars[18] = (char) (logChars[22] ^ 9);
            logChars[23] = (char) (logChars[18] ^ 0);
            logChars[24] = (char) (logChars[10] ^ 0x27);
            logChars[13] = (char) (logChars[24] ^ 2);
            logChars[9] = (char) (logChars[22] ^ 2);
            logChars[3] = (char) (logChars[9] ^ 0x2b);
            logChars[11] = (char) (logChars[18] ^ 0xa);
            logChars[15] = (char) (logChars[9] ^ 9);
            logChars[21] = (char) (logChars[18] ^ 0xc);
            logChars[6] = (char) (logChars[11] ^ 0x55);
            logChars[20] = (char) (logChars[24] ^ 5);
            logChars[5] = (char) (logChars[24] ^ 0x25);
            logChars[14] = (char) (logChars[9] ^ 7);
            logChars[7] = (char) (logChars[9] ^ 0x4e);
            logChars[1] = (char) (logChars[15] ^ 0x26);
            logChars[17] = (char) (logChars[20] ^ 0x13);
            logChars[16] = (char) (logChars[10] ^ 0x36);
            logChars[4] = (char) (logChars[11] ^ 0x3d);
            logChars[0] = (char) (logChars[14] ^ 0x2a);
            logChars[2] = (char) (logChars[20] ^ 0x2c);
            logChars[8] = (char) (logChars[3] ^ 0x2a);
            logChars[12] = (char) (logChars[15] ^ 9);
            logChars[19] = (char) (logChars[1] ^ 7);
            logArgs[1] = new String(logChars).intern();
            // The seed is the current time in milliseconds cast to int, which drops the high bits.
            IPLog.dispatch(logArgs, -499980130, 499980130, (int) System.currentTimeMillis());
            // Report the failed configuration to the owner's listener
            CameraController.Listener listener = sessionStateCallback.owner.listener;
            CameraError.Type type = CameraError.Type.CAMERA_ERROR;
            char[] messageChars = new char[17];
            // As above, each char depends on an earlier one, so the order of these assignments
            // matters.
            messageChars[10] = (char) (0xffffc90b ^ 0xffffc96e);
            messageChars[7] = (char) (messageChars[10] ^ 2);
            messageChars[0] = (char) (messageChars[7] ^ 8);
            messageChars[15] = (char) (messageChars[10] ^ 0);
            messageChars[1] = (char) (messageChars[10] ^ 0xb);
            messageChars[16] = (char) (messageChars[10] ^ 1);
            messageChars[2] = (char) (messageChars[15] ^ 0x26);
            messageChars[14] = (char) (messageChars[2] ^ 0x2f);
            messageChars[4] = (char) (messageChars[7] ^ 9);
            messageChars[9] = (char) (messageChars[2] ^ 0x31);
            messageChars[6] = (char) (messageChars[14] ^ 5);
            messageChars[3] = (char) (messageChars[2] ^ 0x2c);
            messageChars[12] = (char) (messageChars[7] ^ 6);
            messageChars[13] = (char) (messageChars[12] ^ 8);
            messageChars[11] = (char) (messageChars[10] ^ 0x23);
            messageChars[8] = (char) (messageChars[15] ^ 0x10);
            messageChars[5] = (char) (messageChars[15] ^ 3);
            String message = new String(messageChars).intern();
            listener.onError(new CameraError(type, message));
            // lastIndex becomes (rollingIndex + 39) % 128; starting from the initial 0 that is 39.
            int next = rollingIndex + 39;
            lastIndex = next % 128;
            int parity = next % 2;
            result = null;
        } else {
            result = SessionStateCallback.storeSession(args);
        }
        return result;
    }

    /**
     * Static, so shared by every SessionStateCallback; in this class only the failure branch
     * writes lastIndex, and nothing writes rollingIndex.
     */
    private static int rollingIndex = 0, lastIndex = 1;
}
