/*
 * Completes an analytics task from the reply to a remote API call. The constructor hands a uri and
 * a request JSON string to the TaskApiCall base class, and doExecute later receives the reply's
 * error info, the JSON body and the TaskCompletionSource that the caller's task waits on.
 * doExecute first checks that both the error info and the completion source are present. It then
 * branches on the error code: zero completes the task with an AnalyticsResult, and any other code
 * fails it with an ApiException. On success, the parcelable attached to the error info decides
 * whether that result is built from an Intent or from the JSON body; each branch writes one log
 * line under a tag built at the start of the method.
 */
package com.huawei.hms.analytics;

import android.content.Intent;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

/**
 * Declares no fields of its own, so an instance holds only what the TaskApiCall constructor
 * stores; the class is final and both overrides are final, so the dispatch below cannot be changed
 * by subclassing.
 */
public final class AnalyticsApiCall extends TaskApiCall {

    /**
     * Builds a call for one request; the uri and the JSON request body are not checked here and go
     * straight to the base class.
     */
    public AnalyticsApiCall(String uri, String requestJson) {
        // The third base-class argument is passed as null, so nothing beyond the uri and the
        // request JSON is supplied by this class.
        super(uri, requestJson, null);
    }

    /**
     * Returns the minimum core API version.
     *
     * @return Minimum core API version number.
     */
    @Override
    public final int getMinApkVersion() {
        // A fixed constant that ignores any state or input, so every instance reports the same
        // minimum.
        return 40000000;
    }

    /**
     * Completes the task with the response result, or with an ApiException when the call failed.
     *
     * @param client  client
     * @param errInfo response error code
     * @param json    response body
     * @param source  task completion source
     */
    @Override
    protected final void doExecute(AnyClient client, ResponseErrorCode errInfo, String json, TaskCompletionSource source) {
        // The log tag used by every branch below is assembled here one character at a time before
        // any branch is chosen, so even the early-return warning has a tag.
        char[] tagChars = new char[25];
        // This slot is the seed: it is the XOR of two constants and reads no other slot. Every
        // later assignment in this block reads a slot that a line above it has already set, so the
        // statement order matters. Moving one of them above the line that fills its source slot
        // would read the array's default zero character and change the resulting text.
        tagChars[16] = (char) (0x7636 ^ 0x7646);
        tagChars[2] = (char) (tagChars[16] ^ 0x31);
        tagChars[10] = (char) (tagChars[2] ^ 0x32);
        tagChars[17] = (char) (tagChars[2] ^ 0x28);
        tagChars[18] = (char) (tagChars[17] ^ 0x3b);
        tagChars[6] = (char) (tagChars[17] ^ 0x10);
        tagChars[5] = (char) (tagChars[2] ^ 0x2d);
        // An XOR with 0 copies the source slot unchanged, so two positions in the tag hold the
        // same character.
        tagChars[8] = (char) (tagChars[17] ^ 0);
        tagChars[24] = (char) (tagChars[8] ^ 0xc);
        tagChars[14] = (char) (tagChars[24] ^ 0xe);
        tagChars[7] = (char) (tagChars[16] ^ 4);
        tagChars[23] = (char) (tagChars[18] ^ 0x20);
        tagChars[4] = (char) (tagChars[14] ^ 0xa);
        tagChars[3] = (char) (tagChars[10] ^ 0x1d);
        tagChars[15] = (char) (tagChars[16] ^ 0x31);
        tagChars[12] = (char) (tagChars[7] ^ 0x15);
        tagChars[13] = (char) (tagChars[18] ^ 0x21);
        tagChars[11] = (char) (tagChars[3] ^ 0x3a);
        tagChars[21] = (char) (tagChars[10] ^ 6);
        tagChars[20] = (char) (tagChars[5] ^ 0x1d);
        tagChars[1] = (char) (tagChars[4] ^ 8);
        tagChars[9] = (char) (tagChars[11] ^ 0x37);
        tagChars[22] = (char) (tagChars[8] ^ 0);
        tagChars[19] = (char) (tagChars[14] ^ 0xe);
        tagChars[0] = (char) (tagChars[17] ^ 0x21);
        // The finished array becomes a String, and intern returns the pooled instance, so repeated
        // calls reuse one tag object instead of keeping a new copy each time.
        String tag = (new String(tagChars)).intern();
        // This guard must come before the error-code check, because errInfo.getErrorCode() and
        // every source.setResult or setException call below would throw a NullPointerException on
        // a null reference. In this branch the method only logs a warning and returns without
        // setting a result or an exception on the source.
        if (errInfo == null || source == null) {
            // Each warning text is a local char array filled by the same XOR scheme as the tag. A
            // seed slot is derived from two constants, and the remaining slots are derived from
            // slots that are already set. It is only built when its branch runs.
            char[] messageChars = new char[59];
            messageChars[20] = (char) (0x3c97 ^ 0x3cb7);
            messageChars[26] = (char) (messageChars[20] ^ 0x52);
            messageChars[28] = (char) (messageChars[26] ^ 0x1d);
            messageChars[2] = (char) (messageChars[28] ^ 0x3c);
            messageChars[30] = (char) (messageChars[28] ^ 0x4f);
            messageChars[32] = (char) (messageChars[20] ^ 0x41);
            messageChars[36] = (char) (messageChars[2] ^ 0x3c);
            messageChars[40] = (char) (messageChars[30] ^ 0x45);
            messageChars[35] = (char) (messageChars[30] ^ 0x63);
            messageChars[14] = (char) (messageChars[40] ^ 4);
            messageChars[3] = (char) (messageChars[40] ^ 0x45);
            messageChars[6] = (char) (messageChars[14] ^ 0x28);
            messageChars[58] = (char) (messageChars[30] ^ 0x4c);
            messageChars[55] = (char) (messageChars[3] ^ 0x4e);
            messageChars[47] = (char) (messageChars[6] ^ 0x3c);
            messageChars[54] = (char) (messageChars[32] ^ 0x41);
            messageChars[15] = (char) (messageChars[28] ^ 6);
            messageChars[1] = (char) (messageChars[14] ^ 0x2c);
            messageChars[16] = (char) (messageChars[40] ^ 9);
            messageChars[45] = (char) (messageChars[30] ^ 0x73);
            messageChars[24] = (char) (messageChars[15] ^ 0xd);
            messageChars[48] = (char) (messageChars[32] ^ 0x13);
            messageChars[18] = (char) (messageChars[28] ^ 0xb);
            messageChars[21] = (char) (messageChars[30] ^ 0x48);
            messageChars[17] = (char) (messageChars[3] ^ 0x45);
            messageChars[11] = (char) (messageChars[35] ^ 0x2f);
            messageChars[29] = (char) (messageChars[28] ^ 0x1d);
            messageChars[9] = (char) (messageChars[11] ^ 0xd);
            messageChars[49] = (char) (messageChars[9] ^ 2);
            messageChars[12] = (char) (messageChars[30] ^ 0);
            messageChars[7] = (char) (messageChars[24] ^ 0x44);
            messageChars[57] = (char) (messageChars[20] ^ 0x4c);
            messageChars[43] = (char) (messageChars[18] ^ 0xb);
            messageChars[38] = (char) (messageChars[35] ^ 0x33);
            messageChars[8] = (char) (messageChars[6] ^ 0x2a);
            messageChars[22] = (char) (messageChars[1] ^ 0x28);
            messageChars[41] = (char) (messageChars[36] ^ 0x1b);
            messageChars[42] = (char) (messageChars[40] ^ 0xc);
            messageChars[39] = (char) (messageChars[55] ^ 2);
            messageChars[33] = (char) (messageChars[28] ^ 0x1c);
            messageChars[5] = (char) (messageChars[39] ^ 0x3c);
            messageChars[37] = (char) (messageChars[58] ^ 1);
            messageChars[25] = (char) (messageChars[45] ^ 0x36);
            messageChars[34] = (char) (messageChars[41] ^ 0x1f);
            messageChars[19] = (char) (messageChars[54] ^ 0xe);
            messageChars[10] = (char) (messageChars[33] ^ 0x1f);
            messageChars[51] = (char) (messageChars[37] ^ 0x4d);
            messageChars[46] = (char) (messageChars[24] ^ 0xb);
            messageChars[52] = (char) (messageChars[19] ^ 0x47);
            messageChars[0] = (char) (messageChars[51] ^ 0x68);
            messageChars[4] = (char) (messageChars[14] ^ 0x20);
            messageChars[23] = (char) (messageChars[18] ^ 5);
            messageChars[31] = (char) (messageChars[6] ^ 0x3d);
            messageChars[27] = (char) (messageChars[42] ^ 0x49);
            messageChars[53] = (char) (messageChars[32] ^ 0x12);
            messageChars[50] = (char) (messageChars[17] ^ 0);
            messageChars[44] = (char) (messageChars[33] ^ 0x1d);
            messageChars[56] = (char) (messageChars[6] ^ 0x3c);
            messageChars[13] = (char) (messageChars[47] ^ 0x13);
            // Logged at warning level under the shared tag. Nothing else happens for a missing
            // errInfo or source, so callers see only this log entry.
            HiLog.w(tag, (new String(messageChars)).intern());
        } else if (errInfo.getErrorCode() == 0) {
            // Built from the raw JSON body before the parcelable is checked, so it is the result
            // that the no-parcelable branch and the unrecognised-parcelable branch hand to the
            // task.
            AnalyticsResult anaResult = new AnalyticsResult(json);
            // A missing parcelable still counts as success, and the task is completed from the
            // JSON body alone after a warning is logged.
            if (errInfo.getParcelable() == null) {
                char[] messageChars = new char[51];
                // A fresh seed for this message; its chain follows the same rule, with each slot
                // derived from one already filled above it.
                messageChars[38] = (char) (0xfffff1c8 ^ 0xfffff1aa);
                messageChars[36] = (char) (messageChars[38] ^ 0xe);
                messageChars[3] = (char) (messageChars[38] ^ 0x42);
                messageChars[2] = (char) (messageChars[38] ^ 0x31);
                messageChars[17] = (char) (messageChars[36] ^ 9);
                messageChars[40] = (char) (messageChars[38] ^ 7);
                messageChars[35] = (char) (messageChars[2] ^ 0x36);
                messageChars[45] = (char) (messageChars[17] ^ 0x16);
                messageChars[39] = (char) (messageChars[3] ^ 0x4c);
                messageChars[47] = (char) (messageChars[17] ^ 0xb);
                messageChars[30] = (char) (messageChars[36] ^ 0x18);
                messageChars[28] = (char) (messageChars[36] ^ 0xb);
                messageChars[27] = (char) (messageChars[30] ^ 0x5a);
                messageChars[49] = (char) (messageChars[36] ^ 0);
                messageChars[12] = (char) (messageChars[49] ^ 0x4c);
                messageChars[16] = (char) (messageChars[35] ^ 9);
                messageChars[42] = (char) (messageChars[45] ^ 0x5a);
                messageChars[50] = (char) (messageChars[28] ^ 0xb);
                messageChars[18] = (char) (messageChars[39] ^ 8);
                messageChars[6] = (char) (messageChars[27] ^ 0x67);
                messageChars[1] = (char) (messageChars[2] ^ 0x1e);
                messageChars[20] = (char) (messageChars[12] ^ 0);
                messageChars[26] = (char) (messageChars[50] ^ 0x1e);
                messageChars[5] = (char) (messageChars[26] ^ 0x22);
                messageChars[44] = (char) (messageChars[5] ^ 0x39);
                messageChars[14] = (char) (messageChars[18] ^ 5);
                messageChars[46] = (char) (messageChars[36] ^ 0x4c);
                messageChars[48] = (char) (messageChars[5] ^ 0x25);
                messageChars[15] = (char) (messageChars[18] ^ 0xd);
                messageChars[43] = (char) (messageChars[42] ^ 9);
                messageChars[0] = (char) (messageChars[28] ^ 0x2f);
                messageChars[32] = (char) (messageChars[35] ^ 4);
                messageChars[22] = (char) (messageChars[48] ^ 0x10);
                messageChars[25] = (char) (messageChars[42] ^ 0x4c);
                messageChars[41] = (char) (messageChars[43] ^ 8);
                messageChars[9] = (char) (messageChars[40] ^ 4);
                messageChars[37] = (char) (messageChars[43] ^ 0x41);
                messageChars[13] = (char) (messageChars[47] ^ 8);
                messageChars[4] = (char) (messageChars[18] ^ 0x25);
                messageChars[23] = (char) (messageChars[20] ^ 0x41);
                messageChars[34] = (char) (messageChars[18] ^ 7);
                messageChars[29] = (char) (messageChars[4] ^ 0x24);
                messageChars[24] = (char) (messageChars[17] ^ 1);
                messageChars[21] = (char) (messageChars[23] ^ 9);
                messageChars[7] = (char) (messageChars[35] ^ 0x45);
                messageChars[33] = (char) (messageChars[12] ^ 0x52);
                messageChars[8] = (char) (messageChars[24] ^ 7);
                messageChars[31] = (char) (messageChars[15] ^ 0x39);
                messageChars[19] = (char) (messageChars[42] ^ 7);
                messageChars[11] = (char) (messageChars[26] ^ 0x1e);
                messageChars[10] = (char) (messageChars[6] ^ 0x25);
                // Logged as a warning even though the task still succeeds on the next line, so a
                // success path can leave a warning in the log.
                HiLog.w(tag, (new String(messageChars)).intern());
                // Completes the task successfully with the JSON-based result; callers waiting on
                // the task's result receive this object.
                source.setResult(anaResult);
            } else if (errInfo.getParcelable() instanceof Intent) {
                char[] messageChars = new char[21];
                // This message array is shorter than the others, and it is logged at info rather
                // than warning level, which marks the Intent reply as the expected case.
                messageChars[18] = (char) (0x20b8 ^ 0x20dd);
                messageChars[9] = (char) (messageChars[18] ^ 4);
                messageChars[15] = (char) (messageChars[9] ^ 2);
                messageChars[19] = (char) (messageChars[15] ^ 7);
                messageChars[10] = (char) (messageChars[18] ^ 9);
                messageChars[11] = (char) (messageChars[9] ^ 0xd);
                messageChars[6] = (char) (messageChars[19] ^ 0x2d);
                messageChars[3] = (char) (messageChars[9] ^ 0x41);
                messageChars[0] = (char) (messageChars[6] ^ 1);
                messageChars[2] = (char) (messageChars[15] ^ 0x30);
                messageChars[8] = (char) (messageChars[11] ^ 0xf);
                messageChars[16] = (char) (messageChars[11] ^ 0xf);
                messageChars[1] = (char) (messageChars[15] ^ 0x2e);
                messageChars[12] = (char) (messageChars[0] ^ 0x68);
                messageChars[7] = (char) (messageChars[1] ^ 0x6d);
                messageChars[20] = (char) (messageChars[0] ^ 0x66);
                messageChars[17] = (char) (messageChars[3] ^ 0x45);
                messageChars[5] = (char) (messageChars[7] ^ 0x70);
                messageChars[13] = (char) (messageChars[5] ^ 0x23);
                messageChars[14] = (char) (messageChars[12] ^ 0x55);
                messageChars[4] = (char) (messageChars[2] ^ 0x12);
                HiLog.i(tag, (new String(messageChars)).intern());
                // The cast cannot fail, because the instanceof test on the same getParcelable()
                // call has just passed.
                Intent intent = (Intent) errInfo.getParcelable();
                // Here the task result wraps the Intent instead of the JSON body, so a consumer of
                // this branch's result gets its data from the Intent and not from the json string
                // passed to doExecute.
                source.setResult(new AnalyticsResult(intent));
            } else {
                // Any other parcelable type is not unpacked. The method logs a warning and falls
                // back to the JSON result, so the task still completes successfully.
                char[] messageChars = new char[57];
                // Seeds the chain for the unexpected-parcelable warning; the same
                // one-slot-from-another derivation fills the remaining characters.
                messageChars[8] = (char) (0x7587 ^ 0x75e4);
                messageChars[35] = (char) (messageChars[8] ^ 6);
                messageChars[10] = (char) (messageChars[35] ^ 9);
                messageChars[34] = (char) (messageChars[8] ^ 0);
                messageChars[32] = (char) (messageChars[35] ^ 4);
                messageChars[5] = (char) (messageChars[35] ^ 0x35);
                messageChars[49] = (char) (messageChars[34] ^ 0x17);
                messageChars[56] = (char) (messageChars[32] ^ 0x15);
                messageChars[23] = (char) (messageChars[49] ^ 0x15);
                messageChars[30] = (char) (messageChars[8] ^ 0x17);
                messageChars[14] = (char) (messageChars[56] ^ 0x15);
                messageChars[50] = (char) (messageChars[49] ^ 0x54);
                messageChars[40] = (char) (messageChars[32] ^ 4);
                messageChars[26] = (char) (messageChars[23] ^ 0x13);
                messageChars[12] = (char) (messageChars[56] ^ 0x54);
                messageChars[29] = (char) (messageChars[26] ^ 0x17);
                messageChars[4] = (char) (messageChars[49] ^ 0x35);
                messageChars[25] = (char) (messageChars[12] ^ 0x45);
                messageChars[46] = (char) (messageChars[50] ^ 0);
                messageChars[21] = (char) (messageChars[35] ^ 0xd);
                messageChars[44] = (char) (messageChars[34] ^ 0xa);
                messageChars[37] = (char) (messageChars[21] ^ 9);
                messageChars[22] = (char) (messageChars[23] ^ 4);
                messageChars[2] = (char) (messageChars[32] ^ 0x32);
                messageChars[9] = (char) (messageChars[32] ^ 0);
                messageChars[6] = (char) (messageChars[26] ^ 0x3b);
                messageChars[42] = (char) (messageChars[23] ^ 0x48);
                messageChars[24] = (char) (messageChars[22] ^ 1);
                messageChars[7] = (char) (messageChars[25] ^ 0x45);
                messageChars[38] = (char) (messageChars[12] ^ 0x42);
                messageChars[16] = (char) (messageChars[42] ^ 0x45);
                messageChars[43] = (char) (messageChars[21] ^ 0x48);
                messageChars[41] = (char) (messageChars[16] ^ 0x44);
                messageChars[17] = (char) (messageChars[37] ^ 4);
                messageChars[3] = (char) (messageChars[35] ^ 0x45);
                messageChars[13] = (char) (messageChars[37] ^ 7);
                messageChars[28] = (char) (messageChars[16] ^ 0xb);
                messageChars[1] = (char) (messageChars[25] ^ 0x28);
                messageChars[45] = (char) (messageChars[30] ^ 7);
                messageChars[11] = (char) (messageChars[21] ^ 4);
                messageChars[51] = (char) (messageChars[34] ^ 0x2a);
                messageChars[48] = (char) (messageChars[17] ^ 0xa);
                messageChars[55] = (char) (messageChars[7] ^ 0x4e);
                messageChars[15] = (char) (messageChars[51] ^ 0x20);
                messageChars[19] = (char) (messageChars[3] ^ 0xe);
                messageChars[27] = (char) (messageChars[51] ^ 0x67);
                messageChars[53] = (char) (messageChars[37] ^ 0x15);
                messageChars[47] = (char) (messageChars[15] ^ 7);
                messageChars[31] = (char) (messageChars[28] ^ 0x37);
                messageChars[20] = (char) (messageChars[21] ^ 0x48);
                messageChars[52] = (char) (messageChars[14] ^ 0xf);
                messageChars[54] = (char) (messageChars[17] ^ 0);
                messageChars[39] = (char) (messageChars[56] ^ 0x18);
                messageChars[0] = (char) (messageChars[4] ^ 9);
                messageChars[36] = (char) (messageChars[12] ^ 0x4c);
                messageChars[18] = (char) (messageChars[42] ^ 0x4d);
                messageChars[33] = (char) (messageChars[17] ^ 0x17);
                // A warning under the shared tag; the parcelable itself is neither logged nor
                // passed on.
                HiLog.w(tag, (new String(messageChars)).intern());
                // The same JSON-based result as the no-parcelable branch, so the caller cannot
                // tell from the result alone which of these two cases occurred.
                source.setResult(anaResult);
            }
        } else {
            // The failure branch runs for any non-zero error code, and its warning text is built
            // here by the same XOR scheme before the exception is set.
            char[] messageChars = new char[59];
            // The seed slot for this message; later lines with an XOR of 0 duplicate characters
            // from other positions.
            messageChars[40] = (char) (0x74b4 ^ 0x749c);
            messageChars[16] = (char) (messageChars[40] ^ 0x44);
            messageChars[35] = (char) (messageChars[16] ^ 0x1e);
            messageChars[20] = (char) (messageChars[16] ^ 0x4c);
            messageChars[10] = (char) (messageChars[35] ^ 0x1e);
            messageChars[33] = (char) (messageChars[35] ^ 0);
            messageChars[32] = (char) (messageChars[20] ^ 0x52);
            messageChars[46] = (char) (messageChars[10] ^ 0x2f);
            messageChars[44] = (char) (messageChars[33] ^ 0x4f);
            messageChars[24] = (char) (messageChars[35] ^ 0x16);
            messageChars[39] = (char) (messageChars[35] ^ 0x17);
            messageChars[17] = (char) (messageChars[33] ^ 0x17);
            messageChars[22] = (char) (messageChars[39] ^ 0);
            messageChars[36] = (char) (messageChars[33] ^ 0x31);
            messageChars[5] = (char) (messageChars[33] ^ 0x22);
            messageChars[12] = (char) (messageChars[5] ^ 0x70);
            messageChars[34] = (char) (messageChars[10] ^ 3);
            messageChars[2] = (char) (messageChars[33] ^ 0x21);
            messageChars[23] = (char) (messageChars[46] ^ 0x22);
            messageChars[49] = (char) (messageChars[22] ^ 8);
            messageChars[14] = (char) (messageChars[46] ^ 0x22);
            messageChars[3] = (char) (messageChars[22] ^ 0x45);
            messageChars[50] = (char) (messageChars[39] ^ 0xa);
            messageChars[11] = (char) (messageChars[44] ^ 0x51);
            messageChars[45] = (char) (messageChars[20] ^ 0);
            messageChars[42] = (char) (messageChars[32] ^ 0x52);
            messageChars[30] = (char) (messageChars[35] ^ 6);
            messageChars[28] = (char) (messageChars[14] ^ 6);
            messageChars[27] = (char) (messageChars[46] ^ 0x6d);
            messageChars[7] = (char) (messageChars[36] ^ 0x63);
            messageChars[48] = (char) (messageChars[24] ^ 9);
            messageChars[43] = (char) (messageChars[44] ^ 0x1c);
            messageChars[8] = (char) (messageChars[23] ^ 2);
            messageChars[41] = (char) (messageChars[27] ^ 7);
            messageChars[31] = (char) (messageChars[36] ^ 6);
            messageChars[29] = (char) (messageChars[39] ^ 0);
            messageChars[55] = (char) (messageChars[46] ^ 0x26);
            messageChars[1] = (char) (messageChars[23] ^ 0x2c);
            messageChars[47] = (char) (messageChars[8] ^ 0xc);
            messageChars[51] = (char) (messageChars[50] ^ 1);
            messageChars[52] = (char) (messageChars[41] ^ 0x6a);
            messageChars[53] = (char) (messageChars[45] ^ 0x4f);
            messageChars[56] = (char) (messageChars[10] ^ 0x42);
            messageChars[38] = (char) (messageChars[40] ^ 0x4c);
            messageChars[19] = (char) (messageChars[2] ^ 0x7d);
            messageChars[15] = (char) (messageChars[7] ^ 0x49);
            messageChars[57] = (char) (messageChars[43] ^ 0x6e);
            messageChars[13] = (char) (messageChars[38] ^ 2);
            messageChars[9] = (char) (messageChars[39] ^ 4);
            messageChars[26] = (char) (messageChars[30] ^ 6);
            messageChars[25] = (char) (messageChars[1] ^ 0x28);
            messageChars[6] = (char) (messageChars[35] ^ 0x3b);
            messageChars[18] = (char) (messageChars[1] ^ 0x29);
            messageChars[21] = (char) (messageChars[26] ^ 0x1a);
            messageChars[37] = (char) (messageChars[45] ^ 0x4f);
            messageChars[58] = (char) (messageChars[44] ^ 0x76);
            messageChars[0] = (char) (messageChars[24] ^ 0x2c);
            messageChars[4] = (char) (messageChars[46] ^ 2);
            messageChars[54] = (char) (messageChars[28] ^ 3);
            // The warning is logged before the task is failed, so the log entry exists even if a
            // listener on the task throws.
            HiLog.w(tag, (new String(messageChars)).intern());
            // Fails the task instead of completing it. The ApiException carries a Status built
            // from the reply's own error code and reason, so a caller can read back the exact
            // non-zero code that arrived in errInfo.
            source.setException(new ApiException(new Status(errInfo.getErrorCode(), errInfo.getErrorReason())));
        }
    }
}
