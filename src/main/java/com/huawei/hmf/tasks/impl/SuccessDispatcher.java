/*
 * Wraps an OnSuccessListener for CompletableTask. On completion it returns early unless the task
 * succeeded, then posts the callback with task.getResult() to the given executor. cancel nulls the
 * listener under lock, so a callback still queued does nothing.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * 成功时候的调度类
 */
public final class SuccessDispatcher<TResult> implements ExecuteResult<TResult> {

    /**
     * 锁
     */
    private final Object lock = new Object();

    /**
     * 线程
     */
    private Executor executor;

    /**
     * 成功时候的监听器
     */
    private OnSuccessListener<TResult> listener;

    SuccessDispatcher(Executor tmpExecutor, OnSuccessListener<TResult> tmpListener) {
        listener = tmpListener;
        executor = tmpExecutor;
    }

    /**
     * 取消
     */
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if (!task.isSuccessful()) {
            return;
        }

        if (task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Holding lock while the listener runs makes cancel wait for a callback in
                // progress.
                synchronized (lock) {
                    if (listener != null) {
                        // getResult is read on the executor thread; because the task already
                        // succeeded, it returns the stored result rather than throwing.
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
