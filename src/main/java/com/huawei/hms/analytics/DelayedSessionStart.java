/*
 * Ends the shared session manager's current session at a stored time, as a deferred task, but only
 * while that manager is enabled. The constructor captures the manager, an activity and a time.
 * Later, run checks the manager's enabled flag, logs, and calls endSession with the captured time.
 * endSession clears enabled once it reaches its report, so any later run against the same manager
 * does nothing. Failures from endSession are logged and passed to CrashReporter instead of
 * propagating.
 */
package com.huawei.hms.analytics;

import android.app.Activity;

import com.huawei.hms.analytics.core.log.HiLog;

final class DelayedSessionStart implements Runnable {
    /**
     * Read twice in run: its enabled flag decides whether anything happens, and its endSession
     * receives time. A null manager makes run throw at the flag check, which is outside the try
     * block.
     */
    final SessionManager2 sessionManager;

    final Activity activity;

    /**
     * End timestamp handed unchanged to endSession, which subtracts the current session's start
     * time from it.
     */
    final long time;

    
    /**
     * Stores the three values as given, without checks; no work happens until run is called.
     */
    DelayedSessionStart(SessionManager2 sessionManager, Activity activity, long time) {
        this.sessionManager = sessionManager;
        this.activity = activity;
        this.time = time;
    }

    @Override
    public final void run() {
        // When the flag is false, run returns without logging and without touching the session.
        if (this.sessionManager.enabled) {
            // The log text is built one char at a time: slot 9 is seeded from two XORed constants,
            // and every other slot is XORed from a slot filled earlier, so the assignment order
            // must be kept. tagChars and errorChars below follow the same scheme.
            char[] messageChars = new char[20];
            messageChars[9] = (char)(0xffffe428 ^ 0xffffe449);
            messageChars[19] = (char)(messageChars[9] ^ 0x4);
            messageChars[16] = (char)(messageChars[9] ^ 0x15);
            messageChars[1] = (char)(messageChars[16] ^ 0x7);
            messageChars[4] = (char)(messageChars[19] ^ 0xc);
            messageChars[3] = (char)(messageChars[9] ^ 0x19);
            messageChars[5] = (char)(messageChars[3] ^ 0xc);
            messageChars[18] = (char)(messageChars[3] ^ 0xd);
            messageChars[6] = (char)(messageChars[4] ^ 0x2d);
            messageChars[11] = (char)(messageChars[6] ^ 0x21);
            messageChars[13] = (char)(messageChars[5] ^ 0x54);
            messageChars[17] = (char)(messageChars[11] ^ 0x17);
            messageChars[2] = (char)(messageChars[18] ^ 0x30);
            messageChars[12] = (char)(messageChars[18] ^ 0x11);
            messageChars[15] = (char)(messageChars[1] ^ 0x53);
            messageChars[10] = (char)(messageChars[16] ^ 0xd);
            messageChars[0] = (char)(messageChars[19] ^ 0xc);
            messageChars[8] = (char)(messageChars[5] ^ 0x18);
            messageChars[7] = (char)(messageChars[8] ^ 0x9);
            messageChars[14] = (char)(messageChars[17] ^ 0x4f);
            // intern returns the pooled instance, so repeated runs share one String for this text.
            String message = new String(messageChars).intern();
            char[] tagChars = new char[21];
            tagChars[1] = (char)(0x52c ^ 0x54f);
            tagChars[10] = (char)(tagChars[1] ^ 0x2);
            tagChars[14] = (char)(tagChars[10] ^ 0xc);
            tagChars[19] = (char)(tagChars[1] ^ 0x6);
            tagChars[8] = (char)(tagChars[19] ^ 0x36);
            tagChars[9] = (char)(tagChars[14] ^ 0x19);
            tagChars[20] = (char)(tagChars[14] ^ 0x1f);
            tagChars[12] = (char)(tagChars[9] ^ 0x37);
            tagChars[13] = (char)(tagChars[19] ^ 0xa);
            tagChars[5] = (char)(tagChars[12] ^ 0x2a);
            tagChars[6] = (char)(tagChars[19] ^ 0x11);
            tagChars[17] = (char)(tagChars[1] ^ 0xd);
            tagChars[4] = (char)(tagChars[20] ^ 0x4);
            tagChars[15] = (char)(tagChars[14] ^ 0x0);
            tagChars[7] = (char)(tagChars[17] ^ 0x17);
            tagChars[16] = (char)(tagChars[5] ^ 0x8);
            tagChars[18] = (char)(tagChars[7] ^ 0x1d);
            tagChars[2] = (char)(tagChars[9] ^ 0x0);
            tagChars[11] = (char)(tagChars[6] ^ 0x0);
            tagChars[3] = (char)(tagChars[1] ^ 0xa);
            tagChars[0] = (char)(tagChars[13] ^ 0x2e);
            String logTag = new String(tagChars).intern();
            HiLog.i(logTag, message);
            try {
                // Any exception or error from ending the session, such as a null reporter inside
                // endSession, is caught below so it never leaves run.
                this.sessionManager.endSession(this.time);
            } catch (Throwable th) {
                char[] errorChars = new char[20];
                errorChars[4] = (char)(0x6daa ^ 0x6dd8);
                errorChars[15] = (char)(errorChars[4] ^ 0x0);
                errorChars[5] = (char)(errorChars[4] ^ 0x17);
                errorChars[19] = (char)(errorChars[15] ^ 0x52);
                errorChars[12] = (char)(errorChars[19] ^ 0x0);
                errorChars[18] = (char)(errorChars[4] ^ 0x48);
                errorChars[9] = (char)(errorChars[19] ^ 0x58);
                errorChars[8] = (char)(errorChars[4] ^ 0x37);
                errorChars[2] = (char)(errorChars[8] ^ 0x16);
                errorChars[10] = (char)(errorChars[18] ^ 0x53);
                errorChars[11] = (char)(errorChars[4] ^ 0x6);
                errorChars[13] = (char)(errorChars[10] ^ 0xc);
                errorChars[3] = (char)(errorChars[11] ^ 0x17);
                errorChars[1] = (char)(errorChars[8] ^ 0x2b);
                errorChars[0] = (char)(errorChars[1] ^ 0x1);
                errorChars[14] = (char)(errorChars[9] ^ 0xa);
                errorChars[7] = (char)(errorChars[15] ^ 0x1c);
                errorChars[6] = (char)(errorChars[14] ^ 0x17);
                errorChars[16] = (char)(errorChars[15] ^ 0x1d);
                errorChars[17] = (char)(errorChars[9] ^ 0xa);
                String errorPrefix = new String(errorChars).intern();
                // If the Throwable has no message, StringBuilder appends the text null after the
                // prefix.
                HiLog.w(logTag, new StringBuilder(errorPrefix).append(th.getMessage()).toString());
                // Forwarded for crash reporting only after the warning has been logged.
                CrashReporter.reportThrowable(th);
            }
        }
    }
}
