/*
 * Base class for turning one Result type into a PendingResult, with subclasses supplying the
 * success path through onSuccess. onFailed picks the status to report: it passes a failing status
 * through unchanged and replaces a status whose code is 0 with Status.CoreException.
 * newFailedPendingResult accepts only a non-success status and wraps it in a FailPendingResult
 * whose result is set as soon as it is built.
 */
package com.huawei.hms.support.api.client;

import com.huawei.hms.common.internal.Preconditions;

public abstract class ResultConvert<R extends Result, S extends Result> {
    /**
     * Inner, non-static class, so each instance belongs to an enclosing ResultConvert. Its result
     * comes from the given status in the constructor rather than from any later work.
     */
    public class FailPendingResult extends EmptyPendingResult {
        public FailPendingResult(Status status) {
            setResult(status);
        }
    }

    /**
     * Abstract: each subclass decides how a successful result becomes the next PendingResult.
     */
    public abstract PendingResult onSuccess(Result result);

    /**
     * Example: a status with code 8 comes back unchanged, while a status with code 0 yields
     * Status.CoreException instead. A null status goes to Preconditions.checkNotNull before its
     * code is read.
     */
    public Status onFailed(Status status) {
        // Builds the checkNotNull message one char at a time. cs[1] is two constants XORed
        // together, and every later entry is XORed from an entry already set, so reordering these
        // assignments would read unset zero chars and change the text.
        char[] cs = new char[31];
        cs[1] = (char) (0xffffb09a ^ 0xffffb0f2);
        cs[9] = (char) (cs[1] ^ 0x48);
        cs[0] = (char) (cs[1] ^ 0x3c);
        cs[27] = (char) (cs[9] ^ 0x4e);
        cs[13] = (char) (cs[27] ^ 0x1a);
        cs[3] = (char) (cs[9] ^ 0);
        cs[20] = (char) (cs[13] ^ 0x1a);
        cs[5] = (char) (cs[9] ^ 0x4e);
        cs[24] = (char) (cs[9] ^ 0x42);
        cs[8] = (char) (cs[1] ^ 0x1c);
        cs[25] = (char) (cs[3] ^ 0x45);
        cs[6] = (char) (cs[20] ^ 0x1e);
        cs[14] = (char) (cs[8] ^ 1);
        cs[23] = (char) (cs[25] ^ 0x45);
        cs[28] = (char) (cs[14] ^ 0);
        cs[7] = (char) (cs[14] ^ 0);
        cs[11] = (char) (cs[28] ^ 1);
        cs[16] = (char) (cs[13] ^ 0x54);
        cs[4] = (char) (cs[6] ^ 0x19);
        cs[29] = (char) (cs[5] ^ 2);
        cs[30] = (char) (cs[13] ^ 0x18);
        cs[22] = (char) (cs[16] ^ 0x54);
        cs[21] = (char) (cs[30] ^ 3);
        cs[10] = (char) (cs[14] ^ 6);
        cs[18] = (char) (cs[0] ^ 0x35);
        cs[15] = (char) (cs[6] ^ 3);
        cs[2] = (char) (cs[9] ^ 0x45);
        cs[19] = (char) (cs[18] ^ 0xf);
        cs[12] = (char) (cs[6] ^ 0x11);
        cs[26] = (char) (cs[4] ^ 0x49);
        cs[17] = (char) (cs[8] ^ 0x17);
        Preconditions.checkNotNull(status, new String(cs).intern());
        // Only code 0 is replaced; any other code, negative ones included, is returned as the
        // failure to report.
        if (status.getStatusCode() != 0) {
            return status;
        }
        return Status.CoreException;
    }

    /**
     * Declared final, so subclasses cannot change the null check, the non-success check or the
     * wrapper type returned.
     */
    public final PendingResult newFailedPendingResult(Status status) {
        // Uses the same XOR scheme as in onFailed to build the null-check message; each entry
        // depends on one set earlier, so the order must hold.
        char[] cs = new char[31];
        cs[28] = (char) (0xffff9d6a ^ 0xffff9d1f);
        cs[12] = (char) (cs[28] ^ 0x14);
        cs[26] = (char) (cs[12] ^ 0x41);
        cs[14] = (char) (cs[12] ^ 0x14);
        cs[4] = (char) (cs[12] ^ 8);
        cs[5] = (char) (cs[12] ^ 0xf);
        cs[10] = (char) (cs[26] ^ 0x53);
        cs[6] = (char) (cs[5] ^ 0x1e);
        cs[27] = (char) (cs[5] ^ 0);
        cs[20] = (char) (cs[27] ^ 0);
        cs[11] = (char) (cs[20] ^ 0x1a);
        cs[9] = (char) (cs[28] ^ 0x55);
        cs[3] = (char) (cs[5] ^ 0x4e);
        cs[7] = (char) (cs[10] ^ 6);
        cs[25] = (char) (cs[20] ^ 0xb);
        cs[18] = (char) (cs[26] ^ 0x41);
        cs[30] = (char) (cs[25] ^ 9);
        cs[19] = (char) (cs[9] ^ 0x4e);
        cs[1] = (char) (cs[19] ^ 6);
        cs[21] = (char) (cs[25] ^ 0xa);
        cs[15] = (char) (cs[10] ^ 0);
        cs[23] = (char) (cs[3] ^ 0);
        cs[24] = (char) (cs[10] ^ 0x11);
        cs[0] = (char) (cs[26] ^ 0x74);
        cs[13] = (char) (cs[25] ^ 0x11);
        cs[2] = (char) (cs[20] ^ 0xb);
        cs[29] = (char) (cs[9] ^ 0x4c);
        cs[16] = (char) (cs[15] ^ 0x53);
        cs[17] = (char) (cs[0] ^ 0x37);
        cs[8] = (char) (cs[29] ^ 0x18);
        cs[22] = (char) (cs[5] ^ 0x1a);
        Preconditions.checkNotNull(status, new String(cs).intern());
        // z is true only when the status is not a success. It is the condition passed to
        // checkArgument, together with a message built the same way in cArr.
        boolean z = !status.isSuccess();
        char[] cArr = new char[49];
        cArr[13] = (char) (0xffffc236 ^ 0xffffc242);
        cArr[10] = (char) (cArr[13] ^ 7);
        cArr[5] = (char) (cArr[10] ^ 0x1d);
        cArr[31] = (char) (cArr[10] ^ 0x1a);
        cArr[43] = (char) (cArr[13] ^ 7);
        cArr[32] = (char) (cArr[43] ^ 7);
        cArr[3] = (char) (cArr[10] ^ 0x53);
        cArr[4] = (char) (cArr[43] ^ 0x1a);
        cArr[28] = (char) (cArr[13] ^ 0x18);
        cArr[18] = (char) (cArr[10] ^ 6);
        cArr[22] = (char) (cArr[13] ^ 0x16);
        cArr[15] = (char) (cArr[31] ^ 0x1a);
        cArr[17] = (char) (cArr[4] ^ 4);
        cArr[9] = (char) (cArr[43] ^ 0x53);
        cArr[8] = (char) (cArr[31] ^ 0x1d);
        cArr[11] = (char) (cArr[10] ^ 7);
        cArr[48] = (char) (cArr[32] ^ 7);
        cArr[40] = (char) (cArr[48] ^ 0);
        cArr[26] = (char) (cArr[8] ^ 0x15);
        cArr[37] = (char) (cArr[5] ^ 0xd);
        cArr[44] = (char) (cArr[8] ^ 0);
        cArr[47] = (char) (cArr[40] ^ 6);
        cArr[39] = (char) (cArr[40] ^ 0x16);
        cArr[7] = (char) (cArr[11] ^ 1);
        cArr[42] = (char) (cArr[3] ^ 0);
        cArr[2] = (char) (cArr[39] ^ 0);
        cArr[27] = (char) (cArr[13] ^ 0x18);
        cArr[24] = (char) (cArr[42] ^ 0);
        cArr[45] = (char) (cArr[42] ^ 0x41);
        cArr[1] = (char) (cArr[11] ^ 0x1c);
        cArr[46] = (char) (cArr[43] ^ 7);
        cArr[14] = (char) (cArr[47] ^ 0);
        cArr[34] = (char) (cArr[40] ^ 0x53);
        cArr[16] = (char) (cArr[48] ^ 0x53);
        cArr[30] = (char) (cArr[46] ^ 3);
        cArr[0] = (char) (cArr[43] ^ 0x27);
        cArr[38] = (char) (cArr[47] ^ 0x16);
        cArr[20] = (char) (cArr[43] ^ 7);
        cArr[41] = (char) (cArr[11] ^ 7);
        cArr[23] = (char) (cArr[2] ^ 0);
        cArr[29] = (char) (cArr[2] ^ 0x45);
        cArr[12] = (char) (cArr[22] ^ 3);
        cArr[35] = (char) (cArr[2] ^ 0x16);
        cArr[36] = (char) (cArr[17] ^ 0x18);
        cArr[25] = (char) (cArr[1] ^ 0xb);
        cArr[21] = (char) (cArr[34] ^ 0);
        cArr[6] = (char) (cArr[37] ^ 0x13);
        cArr[33] = (char) (cArr[21] ^ 0x48);
        cArr[19] = (char) (cArr[26] ^ 0x12);
        Preconditions.checkArgument(z, new String(cArr).intern());
        // The returned object already holds the status through setResult in the FailPendingResult
        // constructor.
        return new FailPendingResult(status);
    }
}
