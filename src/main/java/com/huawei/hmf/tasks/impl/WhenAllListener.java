/*
 * Collects the outcomes of a group of tasks into one CompletableTask<Void>. Each success, failure
 * or cancellation callback increments completed under lock and calls checkCompletion. Once
 * completed reaches total, result is settled with failure taking priority over cancellation, and
 * cancellation over success. Because result accepts only its first outcome, callbacks beyond total
 * leave it unchanged.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

/**
 * 判断所有tasks是否都完成了动作
 */
final class WhenAllListener<TResult>
        implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
    /**
     * 锁
     */
    private final Object lock = new Object();

    /**
     * 完成次数
     */
    private int completed;

    /**
     * 总次数
     */
    private int total;

    /**
     * 是否取消了
     */
    private boolean cancelled;

    /**
     * 异常信息
     */
    private Exception exception;

    /**
     * Task结果
     */
    private CompletableTask<Void> result;

    /**
     * 检查任务是否完成了所有动作
     */
    private void checkCompletion() {
        // Must be called with lock held. Example with total 3: a success, a cancel and a failure
        // give completed 3 on the last call, and since exception is set, result fails with an
        // ExecutionException even though one task was canceled.
        if (completed >= total) {
            if (exception != null) {
                char[] chars = new char[13];
                chars[6] = (char) (0x45f ^ 0x47f);
                chars[2] = (char) (chars[6] ^ 0x54);
                chars[9] = (char) (chars[6] ^ 0x49);
                chars[5] = (char) (chars[9] ^ 2);
                chars[8] = (char) (chars[2] ^ 0x15);
                chars[1] = (char) (chars[8] ^ 0x41);
                chars[4] = (char) (chars[6] ^ 0x53);
                chars[11] = (char) (chars[4] ^ 0x16);
                chars[3] = (char) (chars[11] ^ 4);
                chars[10] = (char) (chars[1] ^ 0x4c);
                chars[7] = (char) (chars[5] ^ 0xd);
                chars[0] = (char) (chars[5] ^ 0xa);
                chars[12] = (char) (chars[6] ^ 0x44);
                String message = new String(chars).intern();
                // The message is assembled from character constants above, and the recorded
                // failure becomes the cause.
                result.trySetException(new ExecutionException(
                        message, exception));
                return;
            }
            if (cancelled) {
                result.trySetCanceled();
                return;
            }
            // No failure and no cancellation: completes with a null Void result.
            result.trySetResult(null);
        }
    }

    /**
     * 任务失败
     */
    @Override
    public final void onFailure(Exception tmpException) {
        synchronized (lock) {
            completed++;
            // Only the most recent failure is kept; an earlier exception is overwritten here.
            this.exception = tmpException;
            checkCompletion();
        }
    }

    /**
     * 任务成功
     */
    @Override
    public final void onSuccess(TResult tResult) {
        synchronized (lock) {
            completed++;
            checkCompletion();
        }
    }

    /**
     * 任务取消
     */
    @Override
    public final void onCanceled() {
        synchronized (lock) {
            completed++;
            // Cancellation is remembered but yields to any recorded failure when the group
            // completes.
            cancelled = true;
            checkCompletion();
        }
    }
}
