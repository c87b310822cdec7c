/*
 * Wraps an OnFailureListener so CompletableTask can call it on completion. Only a task that is
 * neither successful nor canceled leads to a callback, which runs on the given executor with the
 * task's exception. cancel clears the listener, so a callback not yet run does nothing.
 */
package com.huawei.hmf.tasks.impl;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * 失败调度类
 *
 */
public final class FailureDispatcher<TResult> implements ExecuteResult<TResult> {
    /**
     * 锁
     */
    private final Object lock = new Object();

    /**
     * 指定线程启动
     */
    private Executor executor;

    /**
     * 失败的监听器
     */
    private OnFailureListener listener;

    FailureDispatcher(Executor tmpExecutor, OnFailureListener tmpListtener) {
        this.listener = tmpListtener;
        this.executor = tmpExecutor;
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
        if (task.isSuccessful()) {
            return;
        }

        if (task.isCanceled()) {
            return;
        }
        // This may be called while CompletableTask holds its own lock, so the executor decides
        // which thread the listener runs on.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Checking under the same lock as cancel means a cancel either waits until a
                // running callback finishes or prevents the callback entirely.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
