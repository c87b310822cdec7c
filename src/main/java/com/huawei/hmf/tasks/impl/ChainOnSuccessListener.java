/*
 * Runs a success continuation on a task's result and mirrors the task it returns into taskSource,
 * so one asynchronous step can follow another. onSuccess passes the result to continuation. If
 * continuation throws or returns null, taskSource fails at once; otherwise an inner listener waits
 * for the returned task and copies its success, cancellation or failure across. Both fields must
 * be set before onSuccess runs, and because taskSource is completed only through its try methods,
 * the first outcome wins.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.SuccessContinuation;
import com.huawei.hmf.tasks.Task;

/**
 * 链式调用的关键类
 */
final class ChainOnSuccessListener implements OnSuccessListener<Object> {
    /**
     * Produces the next task from the previous result; must be non-null before onSuccess is
     * called.
     */
    SuccessContinuation continuation;
    /**
     * Task given to the caller of the chain; it finishes only when the continuation's task
     * finishes, or earlier on error.
     */
    CompletableTask taskSource;

    @Override
    public final void onSuccess(Object tResult) {
        Task nextTask;
        try {
            nextTask = continuation.then(tResult);
        } catch (Exception e) {
            // An exception from the continuation itself fails the chained task, and nothing
            // further runs.
            taskSource.trySetException(e);
            return;
        }

        // A continuation must return a task; null fails taskSource with a NullPointerException
        // whose message is built character by character below.
        if (nextTask == null) {
            char[] chars = new char[33];
            chars[22] = (char) (0x1846 ^ 0x1832);
            chars[6] = (char) (chars[22] ^ 7);
            chars[12] = (char) (chars[22] ^ 0x1a);
            chars[11] = (char) (chars[12] ^ 7);
            chars[5] = (char) (chars[6] ^ 0);
            chars[24] = (char) (chars[11] ^ 0x1b);
            chars[10] = (char) (chars[24] ^ 6);
            chars[13] = (char) (chars[10] ^ 1);
            chars[8] = (char) (chars[11] ^ 6);
            chars[32] = (char) (chars[22] ^ 0x18);
            chars[7] = (char) (chars[22] ^ 0x37);
            chars[29] = (char) (chars[10] ^ 0x1a);
            chars[0] = (char) (chars[29] ^ 0x3d);
            chars[17] = (char) (chars[0] ^ 0x3c);
            chars[19] = (char) (chars[13] ^ 0x55);
            chars[4] = (char) (chars[12] ^ 0xb);
            chars[3] = (char) (chars[13] ^ 0x16);
            chars[28] = (char) (chars[10] ^ 0x54);
            chars[9] = (char) (chars[3] ^ 0xd);
            chars[26] = (char) (chars[6] ^ 0x16);
            chars[27] = (char) (chars[13] ^ 0x11);
            chars[30] = (char) (chars[8] ^ 0x1a);
            chars[20] = (char) (chars[24] ^ 0);
            chars[18] = (char) (chars[26] ^ 0xb);
            chars[25] = (char) (chars[27] ^ 0xa);
            chars[31] = (char) (chars[8] ^ 3);
            chars[1] = (char) (chars[8] ^ 0x1a);
            chars[23] = (char) (chars[6] ^ 6);
            chars[14] = (char) (chars[10] ^ 0x15);
            chars[15] = (char) (chars[29] ^ 0x1a);
            chars[21] = (char) (chars[7] ^ 0x26);
            chars[2] = (char) (chars[24] ^ 0x11);
            chars[16] = (char) (chars[10] ^ 0x1d);
            String message = new String(chars).intern();
            taskSource.trySetException(new NullPointerException(message));
            return;
        }

        // Uses the overload without an executor, so the outcome is copied when the returned task
        // completes, or right away if it already has.
        nextTask.addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override
            public final void onComplete(Task<Object> t) {
                // Order matters: success is tested first, then cancellation, so getException is
                // read only for a task that neither succeeded nor was canceled.
                if (t.isSuccessful()) {
                    taskSource.trySetResult(t.getResult());
                } else if (t.isCanceled()) {
                    taskSource.trySetCanceled();
                } else {
                    taskSource.trySetException(t.getException());
                }
            }
        });
    }
}
