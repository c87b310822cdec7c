/*
 * Works like the success chain, but runs on every completion of the source task. The continuation
 * receives the whole finished task, whatever its outcome, and must return a new task whose outcome
 * is then copied into taskSource. An exception from the continuation, or a null task, fails
 * taskSource directly. Since only try methods are used, a taskSource already finished elsewhere
 * keeps its first outcome.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * 链式监听通道
 */
final class ContinuationChainListener implements OnCompleteListener<Object> {
    /**
     * Called with the finished task. Its return value is cast to Task, so a non-Task return raises
     * ClassCastException, which the catch below turns into a failure.
     */
    Continuation continuation;
    /**
     * 任务原件
     */
    CompletableTask taskSource;

    @Override
    public final void onComplete(Task<Object> task) {
        Task newTask;
        try {
            newTask = (Task) continuation.then(task);
        } catch (Exception e) {
            taskSource.trySetException(e);
            return;
        }

        // A null task fails taskSource with a NullPointerException carrying a message assembled
        // from character constants.
        if (newTask == null) {
            char[] chars = new char[26];
            chars[4] = (char) (0x612c ^ 0x6145);
            chars[22] = (char) (chars[4] ^ 7);
            chars[0] = (char) (chars[22] ^ 0x2d);
            chars[8] = (char) (chars[22] ^ 0x1a);
            chars[19] = (char) (chars[0] ^ 0x26);
            chars[7] = (char) (chars[4] ^ 8);
            chars[25] = (char) (chars[19] ^ 9);
            chars[12] = (char) (chars[7] ^ 0x41);
            chars[5] = (char) (chars[7] ^ 0xf);
            chars[9] = (char) (chars[12] ^ 0x49);
            chars[21] = (char) (chars[8] ^ 0x54);
            chars[3] = (char) (chars[5] ^ 0x1a);
            chars[15] = (char) (chars[4] ^ 0x1d);
            chars[18] = (char) (chars[4] ^ 7);
            chars[1] = (char) (chars[9] ^ 6);
            chars[23] = (char) (chars[1] ^ 0x1a);
            chars[6] = (char) (chars[5] ^ 0x1b);
            chars[24] = (char) (chars[22] ^ 2);
            chars[20] = (char) (chars[4] ^ 0xd);
            chars[10] = (char) (chars[3] ^ 0x1b);
            chars[2] = (char) (chars[3] ^ 0x1a);
            chars[17] = (char) (chars[24] ^ 0x1e);
            chars[11] = (char) (chars[23] ^ 0x1b);
            chars[16] = (char) (chars[0] ^ 0x36);
            chars[14] = (char) (chars[22] ^ 0xb);
            chars[13] = (char) (chars[10] ^ 0x1d);
            String message = new String(chars).intern();
            taskSource.trySetException(new NullPointerException(message));
            return;
        }
        // Copies the new task's outcome: success first, then cancellation, else its exception.
        newTask.addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override
            public final void onComplete(Task<Object> t) {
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
