/*
 * Helpers for working with tasks. They read a finished task's result through a checked exception,
 * guard against use on the Android main thread, run a Callable on an executor behind a task, and
 * provide a listener that counts down a latch on any outcome so a thread can wait for a task.
 */
package com.huawei.hmf.tasks.impl;

import android.os.Looper;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * 任务相关工具
 *
 */
public final class TaskUtils {

    /**
     * 获取Task的结果，未成功时抛出ExecutionException
     */
    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {

        // Only a successful task returns its result. A failed, canceled or still pending one
        // throws ExecutionException with getException() as cause, which may be null for a canceled
        // task.
        if (task.isSuccessful()) {
            return task.getResult();
        }

        throw new ExecutionException(task.getException());
    }

    /**
     * 不能在主线程使用
     */
    public static void checkNotMainThread(String message) {
        // Looper.myLooper() is null on a thread without a looper, and null never equals the main
        // looper, so only the main thread throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * 异步调用Callable
     */
    public final <TResult> Task<TResult> callAsync(Executor executor, final Callable<TResult> callable) {
        // The task is returned immediately and completes later on an executor thread.
        final TaskCompletionSource<TResult> completionSource = new TaskCompletionSource<>();
        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // The Callable's result and any exception it throws both go to the
                        // completion source.
                        completionSource.setResult(callable.call());
                    } catch (Exception e) {
                        completionSource.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            // If the executor itself throws, for example by rejecting the runnable, the task fails
            // at once instead of never completing.
            completionSource.setException(e);
        }
        return completionSource.getTask();
    }

    /**
     * 任务结束的监听类
     */
    public static final class BlockingCompletionListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
        /**
         * 计数器
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        /**
         * 取消
         */
        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        /**
         * 失败
         */
        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult tResult) {
            latch.countDown();
        }
    }
}
